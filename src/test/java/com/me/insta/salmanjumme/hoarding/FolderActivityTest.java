/*
 * Opens the folder screen through the share screen's folder button and counts the grid cells. It
 * checks the count before any save and again after two saves from the same editor.
 */
package com.me.insta.salmanjumme.hoarding;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FolderActivityTest {

    private static int shownFrom(share_image_activity share) {
        share.findViewById(R.id.folder).performClick();
        folder_activity folder = Screens.open(share, folder_activity.class);
        return ((GridView) folder.findViewById(R.id.grid_view)).getAdapter().getCount();
    }

    @Test
    public void holdsEachSavedPictureAndNoneBeforeASave() {
        // Before any save, the grid must be empty.
        assertEquals(0, shownFrom(Robolectric.buildActivity(share_image_activity.class).setup().get()));

        picture_menu_activity editor = Screens.editor(Screens.picture(50, 50, Color.RED), 4);
        Screens.save(editor);
        // Each save writes its own file, so the count is 2. The grid is opened from the share
        // screen of the second save.
        assertEquals(2, shownFrom(Screens.save(editor)));
    }
}
