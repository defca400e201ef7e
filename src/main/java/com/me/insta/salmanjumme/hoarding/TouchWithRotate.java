/*
 * Keeps its own matrix, seeded from the view's image matrix on the first finger down. On every
 * move it rebuilds that matrix from savedMatrix, the state at the start of the gesture, plus the
 * total change since then, so small per-event steps never pile up. A second finger switches to
 * zoom, recording its starting spacing, angle and midpoint. Lifting any finger ends the gesture
 * until the next down, and after every event, even one that changes nothing, the matrix is written
 * back to the view.
 */
package com.me.insta.salmanjumme.hoarding;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Moves, zooms and turns the picture of the ImageView it listens to through its image matrix: one
 * finger drags, two fingers zoom by the change of their distance and turn by the change of their
 * angle, both about their midpoint.
 */
public class TouchWithRotate implements View.OnTouchListener {

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    private final Matrix matrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();
    private final PointF start = new PointF();
    private final PointF mid = new PointF();
    private int mode = NONE;
    private float oldDist;
    private float oldAngle;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The view's current matrix is copied in, so a new gesture continues from where
                // the picture sits rather than from identity.
                matrix.set(view.getImageMatrix());
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                oldAngle = angle(event);
                // Saves the matrix as it stands, including any drag so far, as the base that zoom
                // and rotation apply to.
                savedMatrix.set(matrix);
                mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                // Two fingers at the same point give a spacing of 0, which would divide by zero in
                // ACTION_MOVE. Mode NONE then ignores the moves.
                mode = oldDist > 0 ? ZOOM : NONE;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM && event.getPointerCount() > 1) {
                    // Ratio of the current spacing to the starting one. For example, fingers going
                    // from 100 to 150 px apart give a scale of 1.5.
                    float scale = spacing(event) / oldDist;
                    matrix.set(savedMatrix);
                    matrix.postScale(scale, scale, mid.x, mid.y);
                    // Turns by the angle changed since the second finger went down, about the same
                    // midpoint, after the scale.
                    matrix.postRotate(angle(event) - oldAngle, mid.x, mid.y);
                }
                break;
        }
        view.setImageMatrix(matrix);
        return true;
    }

    /**
     * Straight-line distance between the first two pointers. For example, (0,0) and (30,40) give
     * 50.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /** Angle in degrees of the line from the first finger to the second. */
    private float angle(MotionEvent event) {
        double radians = Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0));
        // Scales atan2's radians by HALF_CIRCLE_DEGREE over PI to get the degrees that postRotate
        // expects.
        return (float) (radians * picture_menu_activity.HALF_CIRCLE_DEGREE / picture_menu_activity.PI);
    }
}
