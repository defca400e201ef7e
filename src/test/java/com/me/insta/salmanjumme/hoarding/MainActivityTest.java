/*
 * Follows a picture through a round trip. The editor's effect button hands the composite to
 * MainActivity by URI, and sepia and grayscale change the shown bitmap. Done saves it and returns
 * to the editor, whose own save then writes that gray picture to the folder. Every check samples
 * the same coordinates, which works because each bitmap keeps the composite's size.
 */
package com.me.insta.salmanjumme.hoarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Gray means equal channels. Six levels of slack cover JPEG rounding.
     */
    private static void assertGray(int pixel) {
        assertEquals(Color.red(pixel), Color.green(pixel), 6);
        assertEquals(Color.green(pixel), Color.blue(pixel), 6);
    }

    @Test
    public void effectsTurnTheCompositeGrayAndTheEditorSavesThatPicture() throws Exception {
        picture_menu_activity editor = Screens.editor(Screens.picture(400, 400, Color.RED), 0);
        FrameLayout composite = editor.findViewById(R.id.fl_lastimage);
        // The centre of the composite layout, reused as the sample point in every bitmap below.
        int x = composite.getWidth() / 2;
        int y = composite.getHeight() / 2;

        editor.findViewById(R.id.img_picture_menu_effect).performClick();
        Intent toEffects = Screens.started(editor, MainActivity.class);
        Uri composed = toEffects.getParcelableExtra("imageUri");
        MainActivity effects = Robolectric.buildActivity(MainActivity.class, toEffects).setup().get();
        ImageView effectimg = effects.findViewById(R.id.effectimg);
        // The shown bitmap matches the composite's width, so the centre coordinates carry over.
        assertEquals(composite.getWidth(), ((BitmapDrawable) effectimg.getDrawable()).getBitmap().getWidth());
        assertEquals(255, Color.red(BitmapFactory.decodeStream(
                RuntimeEnvironment.getApplication().getContentResolver().openInputStream(composed)).getPixel(x, y)), 8);

        effects.findViewById(R.id.tv_sephia).performClick();
        int sepia = ((BitmapDrawable) effectimg.getDrawable()).getBitmap().getPixel(x, y);
        // Pure red grays to a dark level, then the tint keeps red highest and blue lowest. Red
        // below 200 shows the picture was desaturated, and red above blue shows the tint.
        assertTrue(Color.red(sepia) < 200 && Color.red(sepia) > Color.blue(sepia));

        // Grayscale applies on top of the sepia bitmap and makes the channels equal again.
        effects.findViewById(R.id.tv_grayscale).performClick();
        effects.findViewById(R.id.tv_done).performClick();
        Intent back = Screens.started(effects, picture_menu_activity.class);
        Uri edited = back.getParcelableExtra("edit_image");
        assertGray(BitmapFactory.decodeStream(
                RuntimeEnvironment.getApplication().getContentResolver().openInputStream(edited)).getPixel(x, y));
        // done sets fromedit, so the editor built from back saves the edited picture.
        assertTrue(MainActivity.fromedit);

        picture_menu_activity again = Robolectric.buildActivity(picture_menu_activity.class, back).setup().get();
        Screens.save(again);
        Bitmap written = BitmapFactory.decodeFile(Screens.savedFiles()[0].getPath());
        assertGray(written.getPixel(x, y));
        // The editor's save has cleared fromedit again.
        assertFalse(MainActivity.fromedit);
    }
}
