/*
 * Covers the editor's picture sources and its save dialog. With a frame, frameimg shows the frame
 * resource and mainimg holds the very bitmap in CommonResources.bmA. With gallerywithout, the
 * picture itself sits in frameimg. OK writes one file sized like the composite layout and records
 * it in picture_menu_activity.f, and Cancel writes nothing. A save that cannot write toasts "Image
 * not saved" and starts no screen.
 */
package com.me.insta.salmanjumme.hoarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PictureMenuActivityTest {

    /**
     * Reads the bitmap behind an ImageView's drawable, which the editor sets as a BitmapDrawable.
     */
    private static Bitmap shown(picture_menu_activity editor, int view) {
        return ((BitmapDrawable) ((ImageView) editor.findViewById(view)).getDrawable()).getBitmap();
    }

    @Test
    public void aFramePutsItOverTheMovablePictureAndWithoutOneThePictureIsTheFrame() {
        picture_menu_activity framed = Screens.editor(Screens.picture(50, 50, Color.RED), 2);
        Bitmap frame = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(),
                R.drawable.hoarding3);
        // Position 2 shows hoarding3, the same off-by-one between grid position and resource seen
        // in FramesActivityTest.
        assertEquals(frame.getPixel(0, 0), shown(framed, R.id.frameimg).getPixel(0, 0));
        // assertSame: the view holds the exact bitmap decoded by the frames screen.
        assertSame(CommonResources.bmA, shown(framed, R.id.mainimg));

        Intent without = new Intent(RuntimeEnvironment.getApplication(), picture_menu_activity.class);
        without.putExtra("gallerywithout", Screens.picture(70, 30, Color.RED).toString());
        picture_menu_activity plain = Robolectric.buildActivity(picture_menu_activity.class, without).setup().get();
        // Without a frame, the 70 by 30 picture keeps its own size in frameimg.
        assertEquals(70, shown(plain, R.id.frameimg).getWidth());
        assertEquals(255, Color.red(shown(plain, R.id.frameimg).getPixel(35, 15)), 8);
    }

    @Test
    public void saveWritesTheCompositeOnOkAndNothingOnCancel() {
        picture_menu_activity editor = Screens.editor(Screens.picture(50, 50, Color.RED), 0);

        // Cancel must neither write a file nor open the share screen.
        Screens.tapSave(editor, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(0, Screens.savedFiles().length);
        assertNull(shadowOf(editor).getNextStartedActivity());

        Screens.save(editor);
        File[] saved = Screens.savedFiles();
        assertEquals(1, saved.length);
        // f points at the file just written, which the share screen later sends.
        assertEquals(saved[0], picture_menu_activity.f);
        FrameLayout composite = editor.findViewById(R.id.fl_lastimage);
        Bitmap written = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(composite.getWidth(), written.getWidth());
        assertEquals(composite.getHeight(), written.getHeight());
    }

    @Test
    public void aSaveThatWritesNoFileSaysSoAndOpensNoShareScreen() throws Exception {
        // fromedit makes the save use edit_image, which here names a file that does not exist.
        MainActivity.fromedit = true;
        Intent edited = new Intent(RuntimeEnvironment.getApplication(), picture_menu_activity.class);
        edited.putExtra("edit_image", Uri.fromFile(new File("/missing.jpg")));
        picture_menu_activity editor = Robolectric.buildActivity(picture_menu_activity.class, edited).setup().get();
        Screens.tapSave(editor, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());

        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/Hoarding");
        folder.getParentFile().mkdirs();
        // A plain file now takes the folder's path, so the folder cannot be made as a directory.
        // The save must still report failure and start nothing.
        folder.createNewFile();
        Screens.tapSave(editor, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }
}
