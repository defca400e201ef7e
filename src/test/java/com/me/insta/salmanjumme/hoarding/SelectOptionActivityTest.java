/*
 * Drives select_option_activity through Robolectric's shadow. It reads each request the buttons
 * start for a result, feeds back a fake result, and checks what the screen starts next. A gallery
 * OK passes the picked URI as data with EditMode, and a camera OK passes only the cameraimage
 * flag. A cancel from either picker starts nothing.
 */
package com.me.insta.salmanjumme.hoarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SelectOptionActivityTest {

    @Test
    public void galleryAndCameraHandTheirPictureToChooseOptionAndACancelStartsNothing() {
        select_option_activity home = Robolectric.buildActivity(select_option_activity.class).setup().get();
        ShadowActivity shadow = shadowOf(home);

        Uri picked = Screens.picture(40, 30, Color.GREEN);
        home.findViewById(R.id.tv_gallery).performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // receiveResult calls onActivityResult with the request code the screen used for this
        // intent.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent fromGallery = Screens.started(home, choose_option_activity.class);
        assertEquals(picked, fromGallery.getData());
        assertTrue(fromGallery.hasExtra("EditMode"));

        home.findViewById(R.id.tv_camera).performClick();
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        assertEquals(CommonResources.selectedImageUri, output);
        // The camera's output is a media store entry, created before capture starts.
        assertEquals(MediaStore.AUTHORITY, output.getAuthority());
        // The result data is null, which passes only because the camera path never reads it.
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(Screens.started(home, choose_option_activity.class).hasExtra("cameraimage"));

        for (int button : new int[] {R.id.tv_gallery, R.id.tv_camera}) {
            home.findViewById(button).performClick();
            Intent request = shadow.getNextStartedActivityForResult().intent;
            // Clears the picker request itself, so the null check below sees only what the cancel
            // started.
            shadow.clearNextStartedActivities();
            shadow.receiveResult(request, Activity.RESULT_CANCELED, null);
            assertNull(shadow.getNextStartedActivity());
        }
    }
}
