/*
 * Feeds hand-built one- and two-finger touches to the picture editor's composite layout and reads
 * the photo's image matrix to check that one finger moves the picture and two fingers turn it. The
 * touch helper sends events to the composite field, so that field must be set before the first
 * touch.
 */
package com.me.insta.salmanjumme.hoarding;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchWithRotateTest {

    private FrameLayout composite;

    /** Sends a touch to the editor's picture area; {@code xy} holds x and y of each finger. */
    private void touch(int action, float... xy) {
        // Pointer ids are 0 to fingers-1 and match their index; an odd trailing value in xy is
        // ignored.
        int fingers = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Precision 1 and zero meta, button, device, edge, source and flag values give a plain
        // finger event.
        composite.dispatchTouchEvent(MotionEvent.obtain(now, now, action, fingers, properties, coords,
                0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * The nine values are in Matrix row order, so Matrix.MSCALE_X and similar constants index
     * them.
     */
    private static float[] values(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values;
    }

    @Test
    public void oneFingerDragsAndTwoFingersTurnThePicture() {
        picture_menu_activity editor = Screens.editor(Screens.picture(80, 60, Color.RED), 0);
        composite = editor.findViewById(R.id.fl_lastimage);
        ImageView photo = editor.findViewById(R.id.mainimg);

        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 130, 140);
        touch(MotionEvent.ACTION_UP, 130, 140);
        float[] dragged = values(photo);
        // The finger moved from (100,100) to (130,140), so the picture is shifted by (30,40) and
        // its scale stays 1.
        assertEquals(30, dragged[Matrix.MTRANS_X], 0.01);
        assertEquals(40, dragged[Matrix.MTRANS_Y], 0.01);
        assertEquals(1, dragged[Matrix.MSCALE_X], 0.0001);

        // Puts pointer index 1 into the action's index bits, so the event says the second finger
        // just came down.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(secondDown, 100, 100, 200, 100);
        // The line between the fingers turns from (100,100)-(200,100) to (150,50)-(150,150): same
        // length 100 but a quarter turn. So the rotation matrix has cos 90° = 0 on the diagonal
        // and -1 and +1 for -sin and sin.
        touch(MotionEvent.ACTION_MOVE, 150, 50, 150, 150);
        float[] turned = values(photo);
        assertEquals(0, turned[Matrix.MSCALE_X], 0.001);
        assertEquals(-1, turned[Matrix.MSKEW_X], 0.001);
        assertEquals(1, turned[Matrix.MSKEW_Y], 0.001);
        assertEquals(0, turned[Matrix.MSCALE_Y], 0.001);
    }
}
