/*
 * Checks the share screen reached by saving. It must show CommonResources.lastcreateimage itself,
 * share the saved file as EXTRA_STREAM through ACTION_SEND, and go home with CLEAR_TOP. With
 * picture_menu_activity.f cleared, the share button must start nothing.
 */
package com.me.insta.salmanjumme.hoarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareImageActivityTest {

    @Test
    public void showsTheSavedPictureSharesItsFileAndGoesHome() {
        share_image_activity share = Screens.save(Screens.editor(Screens.picture(50, 50, Color.RED), 1));

        ImageView shown = share.findViewById(R.id.shareimage);
        // assertSame: the view holds the exact bitmap the save stored, not a decoded copy.
        assertSame(CommonResources.lastcreateimage, ((BitmapDrawable) shown.getDrawable()).getBitmap());

        share.findViewById(R.id.share_image).performClick();
        Intent send = shadowOf(share).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // savedFiles()[0] is the single file written by the save above.
        assertEquals(Uri.fromFile(Screens.savedFiles()[0]), send.getParcelableExtra(Intent.EXTRA_STREAM));

        share.findViewById(R.id.home).performClick();
        Intent home = Screens.started(share, select_option_activity.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void shareWithNoSaveInThisRunSharesNothing() {
        // f is static and could still hold a file from an earlier save in the same process.
        // Clearing it models a run with no save.
        picture_menu_activity.f = null;
        share_image_activity share = Robolectric.buildActivity(share_image_activity.class).setup().get();
        share.findViewById(R.id.share_image).performClick();
        assertNull(shadowOf(share).getNextStartedActivityForResult());
    }
}
