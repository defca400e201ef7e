/*
 * Shows the splash layout without a title bar, then after SPLASH_TIME_OUT opens
 * select_option_activity and finishes itself. The pending move is posted on handler, which
 * onDestroy empties.
 */
package com.me.insta.salmanjumme.hoarding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class splash_screen_activity extends Activity {

    private static int SPLASH_TIME_OUT = 3000; // The number is in
    // milliseconds
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash_screen_activity_layout);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(splash_screen_activity.this,
                        select_option_activity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                // finish removes the splash from the back stack, so pressing back on the option
                // screen does not return here.
                finish();
            }
        }, SPLASH_TIME_OUT);

    }

    /** Leaving the splash early, with back, cancels the move to the option screen. */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
