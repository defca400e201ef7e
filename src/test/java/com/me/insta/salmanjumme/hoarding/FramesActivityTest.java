/*
 * Checks the frame grid's size and its last item. Then it checks that tapping frame 7 starts the
 * editor with id 7, after the gallery picture has been decoded into CommonResources.bmA at its
 * full 60 by 40 size.
 */
package com.me.insta.salmanjumme.hoarding;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FramesActivityTest {

    @Test
    public void gridHoldsTheFortyFramesAndAClickDecodesThePictureForTheEditor() {
        Uri picture = Screens.picture(60, 40, Color.BLUE);
        frames_activity frames = Screens.frames(picture);
        GridView grid = frames.findViewById(R.id.grid_view);
        assertEquals(40, grid.getAdapter().getCount());
        // Item 39, the last one, is hoarding40, so each resource's number runs one past its
        // zero-based position.
        assertEquals(R.drawable.hoarding40, grid.getAdapter().getItem(39));

        grid.performItemClick(null, 7, 0);
        Intent editor = Screens.started(frames, picture_menu_activity.class);
        assertEquals(7, editor.getIntExtra("id", -1));
        assertEquals(60, CommonResources.bmA.getWidth());
        assertEquals(40, CommonResources.bmA.getHeight());
        // Samples the middle pixel of the blue picture. The delta of 8 allows for JPEG loss in the
        // media store copy.
        assertEquals(255, Color.blue(CommonResources.bmA.getPixel(30, 20)), 8);
    }
}
