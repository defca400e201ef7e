/*
 * Loads the picture named by the "imageUri" extra into effectimg. The sepia and grayscale buttons
 * redraw that picture through colour matrices. The done button inserts the current bitmap into the
 * media store and starts picture_menu_activity with the new entry's URI. Effects stack: each
 * button filters whatever shown holds at that moment, so sepia then grayscale gives the gray of
 * the sepia picture.
 */
package com.me.insta.salmanjumme.hoarding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileNotFoundException;

/**
 * Effects screen: shows the composite from "imageUri", turns it sepia or gray, and hands the result
 * back to picture_menu_activity as "edit_image".
 */
public class MainActivity extends Activity {

    /** True while picture_menu_activity's save is to write the picture behind "edit_image". */
    public static boolean fromedit = false;

    ImageView effectimg;
    TextView done;
    /**
     * The picture currently displayed. Each effect replaces it with a filtered copy, and done
     * saves whatever it holds at the time.
     */
    Bitmap shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_layout);

        effectimg = (ImageView) findViewById(R.id.effectimg);
        Uri imageUri = getIntent().getParcelableExtra("imageUri");
        try {
            shown = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        effectimg.setImageBitmap(shown);

        // A saturation of 0 sets red, green and blue to the same weighted mix of the three
        // channels, which gives gray.
        ColorMatrix gray = new ColorMatrix();
        gray.setSaturation(0);
        // Copy of gray, so the postConcat below changes sepia only and gray stays a pure grayscale
        // matrix.
        ColorMatrix sepia = new ColorMatrix(gray);
        ColorMatrix tint = new ColorMatrix();
        // Sepia is the gray matrix followed by this scale, which keeps red and alpha and
        // multiplies green by 0.95 and blue by 0.82. A mid gray of 128 becomes about 128, 122,
        // 105, a warm brown.
        tint.setScale(1f, 0.95f, 0.82f, 1f);
        sepia.postConcat(tint);
        effectButton(R.id.tv_sephia, sepia);
        effectButton(R.id.tv_grayscale, gray);

        done = (TextView) findViewById(R.id.tv_done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // insertImage returns the new entry's URI as a string, which is parsed for the
                // extra.
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), shown, "Title", null);
                fromedit = true;
                Intent i = new Intent(MainActivity.this, picture_menu_activity.class);
                i.putExtra("edit_image", Uri.parse(path));
                startActivity(i);
            }
        });
    }

    /**
     * Makes {@code button} draw the shown picture through the colour matrix into a new bitmap and
     * show that.
     */
    private void effectButton(int button, final ColorMatrix colorMatrix) {
        findViewById(button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A colour filter applies only while drawing, so the filtered result is drawn into
                // a new ARGB_8888 bitmap of the same size. The old bitmap stays as the source
                // until shown is replaced.
                Bitmap result = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
                Paint paint = new Paint();
                paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                new Canvas(result).drawBitmap(shown, 0, 0, paint);
                shown = result;
                effectimg.setImageBitmap(shown);
            }
        });
    }
}
