/*
 * Shows the frames in a grid and, when one is tapped, decodes the image named by the incoming
 * extras into bitmaps for the editing screen. The tapped position goes to picture_menu_activity as
 * the "id" extra. A bounds-only pass first reads the image width so the full decode can be
 * downsampled to about the screen width. The image is then decoded twice from the same URI, once
 * as a working copy and once as an untouched original, and both are published through
 * CommonResources.bmA and bmA_original before the next activity starts.
 */
package com.me.insta.salmanjumme.hoarding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.FileNotFoundException;

public class frames_activity extends Activity
{
	/**
	 * Working and original decodes of the selected image, kept as fields of the activity.
	 */
	Bitmap																	bitmap,bitmap_original,bitmap_glow;
	private StartAppAd														startAppAd	= new StartAppAd(this);
	private Uri																imageUri;
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frames_activity_layout);
		StartAppSDK.init(this,getResources().getString(R.string.Strtapp_dev),getResources().getString(R.string.Strtapp_app),false);
		startAppAd.showAd();
		startAppAd.loadAd();
		GridView gridview = (GridView) findViewById(R.id.grid_view);
		// Each grid position maps to one frame drawable in ImageAdapter, and that position is what
		// gets forwarded.
		gridview.setAdapter(new ImageAdapter(this));
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View v, int position, long id)
			{
				Intent i = new Intent(getApplicationContext(), picture_menu_activity.class);
				i.putExtra("id", position);
				Bundle extras1 = getIntent().getExtras();
				if(extras1!=null)
				{
					// The gallery and camera checks are separate ifs, not else-if, so an intent
					// carrying both keys would decode and start the next screen twice.
					if(extras1.get("gallerychoose")!=null)
					{
						imageUri	=	Uri.parse(extras1.getString("gallerychoose"));
						Log.e("image uri in frame",""+imageUri);
						System.out.println("ImageUri = "+imageUri);
						BitmapFactory.Options bounds = new BitmapFactory.Options();
						// Bounds-only mode fills outWidth and outHeight without allocating pixel
						// memory.
						bounds.inJustDecodeBounds = true;
						try 
						{
							
							// The dimensions come from the file-system path, while the full decode
							// below reads through the content resolver.
							BitmapFactory.decodeFile(getRealPathFromURI(imageUri), bounds);
							Display display = getWindowManager().getDefaultDisplay();
							// Integer division happens before rounding: a 3000-pixel-wide image on
							// a 1080-pixel display gives 3000/1080 = 2, so the image is decoded at
							// half size.
							bounds.inSampleSize = Math.round(bounds.outWidth / display.getWidth());
							// A result of zero or one covers any image narrower than twice the
							// display width, and such images decode at full size.
							if (bounds.inSampleSize <= 1) 
							{
								bounds.inSampleSize = 1;
							}
				    		 // Bounds mode must be turned off, or decodeStream returns null
				    		 // instead of a bitmap.
				    		 bounds.inJustDecodeBounds = false;
				    		 bitmap =  BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri), null, bounds);
				    		 // A second stream is opened because the first was consumed, giving a
				    		 // separate bitmap that is kept as the unedited original.
				    		 bitmap_original	=	BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri), null, bounds);
				    		 CommonResources.bmA	=	bitmap;
							 CommonResources.bmA_original	=	bitmap_original;
							// Starts only after both bitmaps are published, so the next screen can
							// read them from CommonResources.
							startActivity(i);
						}
						catch (FileNotFoundException e)
						{
							e.printStackTrace();
							Toast.makeText(getApplicationContext(), "Image could not be opened", Toast.LENGTH_SHORT).show();
						}
					}
					if(extras1.get("camerachoose")!=null)
					{
						// The camera route ignores the extra's string value and reads the URI from
						// selectedImageUri instead.
						imageUri	=	CommonResources.selectedImageUri;
						Log.i("imageuriinframe",""+imageUri);
						System.out.println("ImageUri = "+imageUri);
						BitmapFactory.Options bounds = new BitmapFactory.Options();
						bounds.inJustDecodeBounds = true;
						try 
						{
							
							BitmapFactory.decodeFile(getRealPathFromURI(imageUri), bounds);
							Display display = getWindowManager().getDefaultDisplay();
							bounds.inSampleSize = Math.round(bounds.outWidth / display.getWidth());
							if (bounds.inSampleSize <= 1) 
							{
								bounds.inSampleSize = 1;
							}
				    		 bounds.inJustDecodeBounds = false;
				    		 bitmap =  BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri), null, bounds);
				    		 bitmap_original	=	BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri), null, bounds);
				    		 CommonResources.bmA	=	bitmap;
							 CommonResources.bmA_original	=	bitmap_original;
							startActivity(i);
						}
						catch (FileNotFoundException e)
						{
							e.printStackTrace();
							Toast.makeText(getApplicationContext(), "Image could not be opened", Toast.LENGTH_SHORT).show();
						}
					}
				}
				
				else
				{
					// With no extras, nothing is decoded and the next screen gets whatever bitmaps
					// CommonResources already holds.
					startActivity(i);
				}
				
			}
		});

	}
	@Override
	public void onBackPressed()
	{
		// Back returns to choose_option_activity and clears any activities above it.
		Intent back = new Intent(frames_activity.this,choose_option_activity.class);
        back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(back);
        super.onBackPressed();
	}
	/**
	 * Turns a content URI into a file path through the MediaStore DATA column, reading only the
	 * first row.
	 */
	private String getRealPathFromURI(Uri contentURI) 
	{
			Cursor cursor = getContentResolver().query(contentURI, null, null, null, null); 
			cursor.moveToFirst(); 
			int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA); 
			System.out.println("idx = "+idx);
			// A missing DATA column returns the literal text "null", not a null reference.
			String path = idx == -1 ? "null" : cursor.getString(idx); 
			cursor.close();
			return path;
	}

	MenuItem box;
}
