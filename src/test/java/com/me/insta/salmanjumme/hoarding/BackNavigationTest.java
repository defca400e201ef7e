/*
 * Builds each screen, presses back, and checks which screen that started. Frames, the editor and
 * share must go back to choose_option_activity, and choose_option_activity must go home with
 * CLEAR_TOP set.
 */
package com.me.insta.salmanjumme.hoarding;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackNavigationTest {

    /**
     * Screens.started fails the test when the back press started nothing or a different screen.
     */
    private static Intent back(Class<? extends Activity> screen, Class<? extends Activity> to) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.onBackPressed();
        return Screens.started(activity, to);
    }

    @Test
    public void eachScreenGoesBackToTheOneBeforeIt() {
        back(frames_activity.class, choose_option_activity.class);
        back(picture_menu_activity.class, choose_option_activity.class);
        back(share_image_activity.class, choose_option_activity.class);
        Intent home = back(choose_option_activity.class, select_option_activity.class);
        // CLEAR_TOP makes returning home close the screens stacked above an existing home instead
        // of adding another one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
