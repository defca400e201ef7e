/*
 * Holds static bitmaps and image URIs that activities write and read to pass the chosen picture
 * between screens.
 */
package com.me.insta.salmanjumme.hoarding;

import android.graphics.Bitmap;
import android.net.Uri;

public class CommonResources {
	public static Bitmap bmA = null;
	public static Bitmap bmA_original = null;
	public static Uri selectedImageUri = null;
	public static Bitmap lastcreateimage = null;
	public static Uri tempurl = null;
	public static Bitmap tempbitmap = null;
}
