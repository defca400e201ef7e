/*
 * Checks that choose_option_activity forwards its picture as a string extra whose key names both
 * the source, gallery or camera, and the path taken, frames or no frame. It covers three starts. A
 * gallery pick with EditMode; a camera start, which reads CommonResources.selectedImageUri; and a
 * start with neither, which falls back to the gallery URI remembered in CommonResources.tempurl.
 */
package com.me.insta.salmanjumme.hoarding;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChooseOptionActivityTest {

    private static final Uri GALLERY = Uri.parse("content://media/external/images/media/1");
    private static final Uri CAMERA = Uri.parse("content://media/external/images/media/2");

    private static choose_option_activity choose(Intent intent) {
        // Robolectric needs an explicit component, so the class is set on each test intent.
        intent.setClass(RuntimeEnvironment.getApplication(), choose_option_activity.class);
        return Robolectric.buildActivity(choose_option_activity.class, intent).setup().get();
    }

    /** Taps {@code button} and returns the extra {@code key} of the screen it started. */
    private static String tap(choose_option_activity choose, int button, Class<? extends android.app.Activity> screen,
            String key) {
        // performClick runs the listener synchronously, so the started intent can be read at once.
        choose.findViewById(button).performClick();
        return Screens.started(choose, screen).getStringExtra(key);
    }

    @Test
    public void bothButtonsSendThePictureOnUnderTheKeyOfWhereItCameFrom() {
        choose_option_activity gallery = choose(new Intent().setData(GALLERY).putExtra("EditMode", true));
        assertEquals(GALLERY.toString(), tap(gallery, R.id.tv_frame, frames_activity.class, "gallerychoose"));
        assertEquals(GALLERY.toString(), tap(gallery, R.id.tv_without, picture_menu_activity.class, "gallerywithout"));
        // The gallery start also remembers its URI in tempurl for later starts.
        assertEquals(GALLERY, CommonResources.tempurl);

        // Set before building, since the camera path reads the URI from this field and not from
        // the intent.
        CommonResources.selectedImageUri = CAMERA;
        choose_option_activity camera = choose(new Intent().putExtra("cameraimage", true));
        assertEquals(CAMERA.toString(), tap(camera, R.id.tv_frame, frames_activity.class, "camerachoose"));
        assertEquals(CAMERA.toString(), tap(camera, R.id.tv_without, picture_menu_activity.class, "camerawithout"));

        CommonResources.tempurl = GALLERY;
        // An intent with no data and no flags exercises the fallback to the tempurl set above.
        choose_option_activity again = choose(new Intent());
        assertEquals(GALLERY.toString(), tap(again, R.id.tv_frame, frames_activity.class, "gallerychoose"));
        assertEquals(GALLERY.toString(), tap(again, R.id.tv_without, picture_menu_activity.class, "gallerywithout"));
    }
}
