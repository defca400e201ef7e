/*
 * Shows the last composed picture from CommonResources.lastcreateimage and offers to share the
 * JPEG that picture_menu_activity wrote, which it reaches through the static
 * picture_menu_activity.f. Share sends that file with ACTION_SEND as image/jpeg, folder shows an
 * ad and opens folder_activity, and home and back lead to the option screens.
 */
package com.me.insta.salmanjumme.hoarding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class share_image_activity extends Activity {

    ImageView share, home, moreapps, folder,shareimage;
    Bitmap bitmap_last;
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_image_layout);
        StartAppSDK.init(this,
                getResources().getString(R.string.Strtapp_dev),
                getResources().getString(R.string.Strtapp_app), false);
        startAppAd.showAd();
        startAppAd.loadAd();
        shareimage=(ImageView) findViewById(R.id.shareimage);
        share = (ImageView) findViewById(R.id.share_image);

        // picture_menu_activity sets this before it starts this screen; if it is null, the
        // ImageView simply shows nothing.
        bitmap_last= CommonResources.lastcreateimage;

       shareimage.setImageBitmap(bitmap_last);

        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Attaches the file written by the last SaveImage; picture_menu_activity.f is null
                // until a save has run in this process, and then there is nothing to share.
                if (picture_menu_activity.f == null) {
                    Toast.makeText(getApplicationContext(), "No saved image to share", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("image/jpeg");
                Log.i("share", "share");
                // The attachment is a file Uri built from f, and the image/jpeg type set above
                // limits the offered apps to those accepting JPEG streams.
                sendIntent.putExtra(Intent.EXTRA_STREAM, Uri
                        .fromFile(picture_menu_activity.f));
                Log.i("share", "share");

                share_image_activity.this.startActivityForResult(sendIntent,0);
            }
        });


        folder = (ImageView) findViewById(R.id.folder);
        folder.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Shows an ad and asks for the next one to be loaded before each move to the
                // folder screen.
                startAppAd.showAd();
                startAppAd.loadAd();
                Intent i=new Intent
                        (share_image_activity.this,
                                folder_activity.class);
                startActivity(i);
            }
        });

        home=(ImageView) findViewById(R.id.home);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(share_image_activity.this, select_option_activity.class);
                // With CLEAR_TOP, an existing select_option_activity in the task is reused and the
                // screens above it are closed.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }

        });

    }

    @Override
    public void onBackPressed() {
        // Opens choose_option_activity, then lets the default back handling finish this screen.
        Intent i = new Intent(share_image_activity.this,
                choose_option_activity.class);
        startActivity(i);
        super.onBackPressed();
    }

}
