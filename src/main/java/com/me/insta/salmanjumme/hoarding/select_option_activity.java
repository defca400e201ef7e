/*
 * Starts one of two pickers for a result and, on RESULT_OK, opens choose_option_activity with a
 * marker of where the picture came from. A gallery pick travels as the result's data plus
 * EditMode. A camera shot travels only as the cameraimage flag, because its URI was created before
 * capture and kept in CommonResources.selectedImageUri for the next screen.
 */
package com.me.insta.salmanjumme.hoarding;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

/**
 * Home screen: takes a picture from the gallery or a new photo from the camera and hands it to
 * choose_option_activity.
 */
public class select_option_activity extends Activity {

    /**
     * These request codes tell onActivityResult which picker answered.
     */
    private static final int GALLERY_REQUEST = 1;
    private static final int CAMERA_REQUEST = 2;
    TextView gallery, camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_option_activity_layout);

        gallery = (TextView) findViewById(R.id.tv_gallery);
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pick, GALLERY_REQUEST);
            }
        });

        camera = (TextView) findViewById(R.id.tv_camera);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera writes into a new media store entry, so the next screens can query
                // and open it like a gallery picture.
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "Hoarding");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // onActivityResult reads nothing from the camera's result, so the next screen
                // finds the shot only through this field, set before capture.
                CommonResources.selectedImageUri = getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                capture.putExtra(MediaStore.EXTRA_OUTPUT, CommonResources.selectedImageUri);
                startActivityForResult(capture, CAMERA_REQUEST);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick starts nothing and leaves the user on this screen.
        if (resultCode != RESULT_OK) {
            return;
        }
        Intent intent = new Intent(select_option_activity.this, choose_option_activity.class);
        if (requestCode == GALLERY_REQUEST) {
            // data is read only on RESULT_OK, where a gallery pick supplies the chosen picture's
            // URI.
            intent.setData(data.getData());
            intent.putExtra("EditMode", true);
            startActivity(intent);
        } else if (requestCode == CAMERA_REQUEST) {
            intent.putExtra("cameraimage", true);
            startActivity(intent);
        }
    }
}
