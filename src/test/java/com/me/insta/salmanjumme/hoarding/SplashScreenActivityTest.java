/*
 * Checks, by stepping Robolectric's paused main looper, that the splash screen waits three
 * seconds, then opens select_option_activity with FLAG_ACTIVITY_CLEAR_TOP and finishes itself.
 */
package com.me.insta.salmanjumme.hoarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void opensTheHomeScreenAfterThreeSecondsAndFinishes() {
        splash_screen_activity splash = Robolectric.buildActivity(splash_screen_activity.class).setup().get();

        // Moving the looper clock 2900 ms on runs only tasks due by then, so a start delayed by
        // 3000 ms must still be waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // The extra 100 ms brings the clock to exactly 3000 ms, which releases the delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent home = Screens.started(splash, select_option_activity.class);
        // Masking keeps only this one flag, so any other flags on the intent do not fail the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(splash.isFinishing());
    }
}
