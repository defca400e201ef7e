/*
 * Offers two routes for a picked picture: add a frame, or continue without one. On creation it
 * starts the StartApp SDK and shows an ad. Each tap works out the image URI from the launching
 * intent's extras and forwards it to the next screen. With an "EditMode" extra the URI comes from
 * the intent data, with a "cameraimage" extra it comes from CommonResources.selectedImageUri, and
 * with no extras the stored CommonResources.tempurl is reused. Each forwarded URI is written back
 * to tempurl, so a later launch without extras can find it.
 */
package com.me.insta.salmanjumme.hoarding;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class choose_option_activity extends Activity
{
	/**
	 * Built with this activity as its context and shared by onCreate and the frame button's
	 * handler.
	 */
	private StartAppAd	startAppAd	= new StartAppAd(this);
	private Uri			imageUri	=	null;
	TextView choose,without;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_option);
		// The SDK is initialised with the developer and app ids from string resources before the
		// ad object is shown or loaded.
		StartAppSDK.init(this,getResources().getString(R.string.Strtapp_dev),getResources().getString(R.string.Strtapp_app),false);
		startAppAd.showAd();
		startAppAd.loadAd();
		choose = (TextView)findViewById(R.id.tv_frame);
		without = (TextView)findViewById(R.id.tv_without);
		choose.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					
					startAppAd.showAd();
					startAppAd.loadAd();
					// The extras are read again on each tap, so they always come from the intent
					// that started this activity.
					Bundle extras1 = getIntent().getExtras();
					// If extras exist but carry neither EditMode nor cameraimage, the tap starts
					// nothing.
					if(extras1!=null)
					{
						// EditMode is checked first, so an intent that carries both keys takes the
						// gallery route.
						if(extras1.get("EditMode")!=null)
						{
							imageUri = getIntent().getData();
							Intent intent	=	new Intent(choose_option_activity.this, frames_activity.class);
							intent.putExtra("gallerychoose", imageUri.toString());
							Log.e("uri",""+imageUri);
							// Stored so that a later launch of this screen without extras can
							// still forward the same image.
							CommonResources.tempurl=imageUri;
							startActivity(intent);
							
						}
						else if(extras1.get("cameraimage")!=null)
						{
							Log.i("incameraframe","cameraframe");
							imageUri = CommonResources.selectedImageUri;
							Intent intent	=	new Intent(choose_option_activity.this, frames_activity.class);
							intent.putExtra("camerachoose", imageUri.toString());
							Log.e("uri",""+imageUri);
							CommonResources.tempurl=imageUri;
							startActivity(intent);
						}
					}
					else
					{
						Intent intent	=	new Intent(choose_option_activity.this, frames_activity.class);
						// The stored URI is sent under the gallery key even when it first came
						// from the camera route.
						intent.putExtra("gallerychoose", CommonResources.tempurl.toString());
						startActivity(intent);
					}
				}
			});
		// Follows the same extras logic as the frame button but opens picture_menu_activity with
		// the "without" keys, and shows no ad.
		without.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Bundle extras1 = getIntent().getExtras();
				if(extras1!=null)
				{
					if(extras1.get("EditMode")!=null)
					{
						imageUri = getIntent().getData();
						Intent intent	=	new Intent(choose_option_activity.this, picture_menu_activity.class);
						intent.putExtra("gallerywithout",imageUri.toString());
						Log.e("uri",""+imageUri);
						CommonResources.tempurl=imageUri;
						startActivity(intent);
					}
					else if(extras1.get("cameraimage")!=null)
					{
						imageUri = CommonResources.selectedImageUri;
						Intent intent	=	new Intent(choose_option_activity.this, picture_menu_activity.class);
						intent.putExtra("camerawithout", imageUri.toString());
						Log.e("uri",""+imageUri);
						CommonResources.tempurl=imageUri;
						startActivity(intent);
					}
				}
				else
				{
					Intent intent	=	new Intent(choose_option_activity.this, picture_menu_activity.class);
					intent.putExtra("gallerywithout",CommonResources.tempurl.toString());
					startActivity(intent);
				}
				
			}
		});
	}
	@Override
    public void onBackPressed()
    {
            // CLEAR_TOP removes any activities above an existing select_option_activity instance
            // before this one finishes.
            Intent back = new Intent(choose_option_activity.this,select_option_activity.class);
            back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(back);
            super.onBackPressed();
    }
}
