/*
 * Builds the picture composing screen: a frame image (frameimg) and a movable picture (mainimg)
 * sit inside the fl_lastimage layout, and what that layout draws is what gets saved, shared or
 * sent on for effects. onCreate fills the views from intent extras (an edit_image Uri, a gallery
 * or camera Uri decoded at reduced size, or a frame index with the picture already held in
 * CommonResources.bmA) and then wires the buttons. Save and effects both snapshot lastimage into
 * CommonResources.lastcreateimage. Save then writes a JPEG through SaveImage, records the file in
 * the static f and opens the share screen, which reads both.
 */
package com.me.insta.salmanjumme.hoarding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class picture_menu_activity extends Activity {

    /**
     * Created with this activity as its context when the field is initialised; the SDK itself is
     * set up in onCreate before the first showAd.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    private static final int CAMERA_REQUEST = 1888;
    ImageView done,frameimg,effects,frame,reflaction;
    /**
     * Static, so a single view and bitmap are shared across instances; each onCreate or decode
     * overwrites them.
     */
    static ImageView mainimg;
    public static final double PI = 3.14159;
    public static final double HALF_CIRCLE_DEGREE = 180.0;
    public static final double FULL_CIRCLE_DEGREE = 360.0;
    public static final double RANGE = 256.0;
    static Bitmap bitmap;
    Button btn_sephia_ok, btn_sephia_cancel, btn_saturation_ok, btn_posterize_ok, btn_contrast_ok, btn_Grayscale_ok, btn_Grayscale_cancel, btn_reflection_apply,
            btn_reflection_cancel, btn_color_ok, btn_bri_ok, btn_blur_ok;
    LinearLayout layout_sephia, layout_hue, layout_posterize, layout_contrast, layout_Grayscale, layout_reflection, layout_color, layout_bri, layout_blur;
    TextView sephia, grayscale, color_change, saturation, posterize;
    SeekBar seekBar_sephia, seekBar_saturation, seekBar_posterize, seekBar_contrast, seekBar_Grayscale, seekBar_color, seekBar_bri, seekBar_blur;
    ImageView blur, brigtness, contrast,home,save;
    String fieName;
    static File sddir;
    LinearLayout effectviewmenu,editmenu;
    String curentDateandTime;
    /**
     * Set by each SaveImage that reaches the write to the JPEG it created; share_image_activity
     * builds its share intent from it, and it stays null until the first save in the process.
     */
    static File f;




    @Override
    @SuppressLint({"NewApi", "ShowToast"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.picture_menu_activity_layout);

        // Runs before the ad calls below so that they use the developer and app ids read from
        // resources.
        StartAppSDK.init(this,
                getResources().getString(R.string.Strtapp_dev),
                getResources().getString(R.string.Strtapp_app), false);

        startAppAd.showAd();
        startAppAd.loadAd();

        frameimg=(ImageView) findViewById(R.id.frameimg);

        if(getIntent() != null) {

            // A missing extra gives a null Uri, and setImageURI(null) leaves frameimg without an
            // image.
            Uri myuri = getIntent().getParcelableExtra("edit_image");

            frameimg.setImageURI(myuri);
        }

        editmenu=(LinearLayout) findViewById(R.id.editmenu);
        lastimage = (FrameLayout)findViewById(R.id.fl_lastimage);
        effects = (ImageView) findViewById(R.id.img_picture_menu_effect);

        effects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Snapshots whatever the frame layout currently draws, the frame plus the
                // positioned picture, and hands it both to CommonResources and, through
                // getImageUri, to MainActivity.
                lastimage.setDrawingCacheEnabled(true);
                lastimage.buildDrawingCache();
                Bitmap bm = lastimage.getDrawingCache();
                CommonResources.lastcreateimage = bm;
                getImageUri(picture_menu_activity.this, bm);



            }
        });


        mainimg = (ImageView) findViewById(R.id.mainimg);
        // The touch handling for the picture lives in TouchWithRotate; this screen only attaches
        // it.
        mainimg.setOnTouchListener(new TouchWithRotate());


        // Three extras are checked in order: gallerywithout or camerawithout carry a Uri string to
        // decode, and id carries a frame index handled in the next block.
        Bundle extras = getIntent().getExtras();


        if (extras != null) {
            if(extras.get("gallerywithout")!= null) {

                imageUri = Uri.parse(extras.getString("gallerywithout"));
                BitmapFactory.Options options = new BitmapFactory.Options();

                options.inJustDecodeBounds = true;
                try {
                    String imgpath = getRealPathFromURI(imageUri);
                    // With inJustDecodeBounds true this only fills outWidth and outHeight; no
                    // pixels are allocated.
                    BitmapFactory.decodeFile(imgpath, options);
                    Display display = getWindowManager().getDefaultDisplay();
                    // Integer division happens before rounding: a 4000-pixel-wide image on a
                    // 1080-pixel display gives 4000/1080 = 3, so every third pixel is kept. A
                    // narrower image gives 0, and a failed bounds decode sets outWidth to -1,
                    // which also gives 0; both are clamped to 1 below.
                    options.inSampleSize = Math.round(options.outWidth / display.getWidth());
                    if (options.inSampleSize <= 1) {
                        options.inSampleSize = 1;
                    }
                    options.inJustDecodeBounds = false;
                    // Each decode opens a fresh stream because decoding consumes it, so the two
                    // calls produce two separate bitmaps: one is displayed and the other is kept
                    // in bitmap_original.
                    bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri), null, options);
                    bitmap_original = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri), null, options);
                    frameimg.setImageBitmap(bitmap);
                    CommonResources.tempbitmap = bitmap;

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

            } else if (extras.get("camerawithout") != null) {
                // Same downsampled load as the gallery branch, for a Uri passed in as
                // camerawithout.
                imageUri = Uri.parse(extras.getString("camerawithout"));
                BitmapFactory.Options options = new BitmapFactory.Options();

                options.inJustDecodeBounds = true;
                try {
                    String imgpath = getRealPathFromURI(imageUri);
                    BitmapFactory.decodeFile(imgpath, options);
                    Display display = getWindowManager().getDefaultDisplay();
                    options.inSampleSize = Math.round(options.outWidth / display.getWidth());
                    if (options.inSampleSize <= 1) {
                        options.inSampleSize = 1;
                    }
                    options.inJustDecodeBounds = false;
                    bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri), null, options);
                    bitmap_original = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri), null, options);

                    frameimg.setImageBitmap(bitmap);

                    CommonResources.tempbitmap = bitmap;

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

            }

        }


        if(extras!=null)
        {
            // A frame chosen by index: the drawable comes from ImageAdapter's mThumbIds and the
            // picture is the bitmap already stored in CommonResources.bmA. This block runs after
            // the Uri branches, so its frame replaces any image set on frameimg above.
            if(extras.get("id")!=null)
            {
                int position=extras.getInt("id");

                Log.i("pos", ""+position);
                ImageAdapter adapter = new ImageAdapter(picture_menu_activity.this);

                frameimg.setImageResource(adapter.mThumbIds[position]);
                Log.i("frameset", "frame");
                bitmapA = CommonResources.bmA;
                mainimg.setImageBitmap(bitmapA);

            }
        }


        save=(ImageView) findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onClick(View v) {



                // The snapshot is taken when the button is pressed, before the dialog opens, so
                // the saved image is the layout as it looked at that moment.
                lastimage.setDrawingCacheEnabled(true);
                lastimage.buildDrawingCache();
                Bitmap bm = lastimage.getDrawingCache();
                CommonResources.lastcreateimage = bm;


                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        picture_menu_activity.this);

                // set title
                alertDialogBuilder.setTitle("Save");

                // set dialog message
                alertDialogBuilder
                        .setMessage("Would you like to save?")
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                fieName = UUID.randomUUID().toString();
                                Bitmap mysave = null;
                                boolean saved;

                                // When MainActivity.fromedit is set, the file saved is the image
                                // decoded again from the edit_image Uri rather than the layout
                                // snapshot. The flag is then cleared, so the next save uses the
                                // snapshot.
                                if(MainActivity.fromedit)
                                {
                                    Uri myuri = getIntent().getParcelableExtra("edit_image");
                                    Log.e("url from edit",""+myuri);


                                    try {
                                        mysave = BitmapFactory.decodeStream(getContentResolver().openInputStream(myuri));
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    }

                                    // The 50 passed here is ignored by SaveImage, which always
                                    // writes at quality 40. An edit image that could not be
                                    // decoded leaves mysave null, and nothing is saved.
                                    saved = mysave != null && SaveImage(fieName,50,mysave);
                                    Toast.makeText(getApplicationContext(), saved ? "Image saved" : "Image not saved", Toast.LENGTH_SHORT).show();
                                    MainActivity.fromedit = false;
                                }
                                else
                                {
                                    // This is the snapshot taken when save was pressed.
                                    mysave = CommonResources.lastcreateimage;
                                    saved = SaveImage(fieName,50,mysave);
                                    Toast.makeText(getApplicationContext(), saved ? "Image saved" : "Image not saved", Toast.LENGTH_SHORT).show();
                                }

                                // Only a written file leads on to the share screen, which depends
                                // on f pointing at it.
                                if (saved) {
                                    Intent intent = new Intent(picture_menu_activity.this, share_image_activity.class);
                                    startActivity(intent);
                                }


                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();

                alertDialog.show();


            }
        });


        home = (ImageView) findViewById(R.id.home);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(picture_menu_activity.this, select_option_activity.class);
                // With CLEAR_TOP, if select_option_activity is already in the task, the activities
                // above it, this one included, are closed.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }

        });
    }

    /**
     * Writes the bitmap to DCIM/Camera/Hoarding under the name in fieName and leaves the File in
     * the static f so the share screen can attach it; returns false when the file could not be
     * written.
     */
    private boolean SaveImage(String name,int quant,Bitmap mymap) {
        // mkdirs creates the folder when it is absent. If the folder still cannot be made,
        // createNewFile throws an IOException and the method returns false.
        String SCREENSHOTS_LOCATIONS = Environment.getExternalStorageDirectory().toString() + "/DCIM/Camera/Hoarding/";

        try {
            sddir = new File(SCREENSHOTS_LOCATIONS);
            if (!sddir.exists()) {
                sddir.mkdirs();
            }
            // The JPEG is compressed into memory first and then written to the file in one call.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The media scan broadcast goes out once the file has been written.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The name comes from the fieName field, which is given a fresh random UUID before
            // each save, so each save creates a new <uuid>.jpg.
            f = new File(SCREENSHOTS_LOCATIONS, fieName + ".jpg");
            Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f,true);
            mymap.compress(Bitmap.CompressFormat.JPEG,  40 , bytes);
            fo.write(bytes.toByteArray());
            fo.close();
            sendBroadcast(mediaScanIntent);
            return true;
        }catch (FileNotFoundException e) {
            e.printStackTrace();
        }catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Looks up the file path for a content Uri through the MediaStore DATA column. When that
     * column is absent, the literal string "null" is returned; decodeFile then finds no such file,
     * and the sample size falls back to 1.
     */
    private String getRealPathFromURI(Uri contentURI) {
        Cursor cursor = getContentResolver().query(contentURI, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        System.out.println("idx = " + idx);
        String pathUrl =  idx == -1? "null" : cursor.getString(idx);
        cursor.close();
        return pathUrl;
    }

    Bitmap bitmap_grow, bitmapA;
    FrameLayout lastimage;
    static Bitmap sharebitmap;


    /**
     * Inserts the bitmap into the device's MediaStore images with insertImage, starts MainActivity
     * with the resulting content Uri in the imageUri extra, and returns the same Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);

        Intent i = new Intent(picture_menu_activity.this, MainActivity.class);
        i.putExtra("imageUri",Uri.parse(path));
        startActivity(i);

        return Uri.parse(path);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request 1888 is handled. The bitmap in the result's data
        // extra becomes mainimg, and the bitmap behind that view is kept in bit_origional. Any
        // exception, such as missing extras, is swallowed and leaves the views as they were.
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            try {

                selectimgflg = true;
                Bitmap photo = (Bitmap) data.getExtras().get("data");

                mainimg.setImageBitmap(photo);
                Drawable mydrawableA = mainimg.getDrawable();
                this.bit_origional = ((BitmapDrawable) mydrawableA).getBitmap();
            } catch (Exception e) {
            }
        }
    }

    Uri imageUri;
    Uri mImageCaptureUri;
    Bitmap bit_origional;
    Bitmap bitmap_original;
    static Boolean for_reflection = false;
    Boolean selectimgflg = false;


    /**
     * Opens choose_option_activity and then lets the default back handling finish this screen.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(picture_menu_activity.this, choose_option_activity.class);
        startActivity(i);
        super.onBackPressed();
    }

}
