package com.me.insta.salmanjumme.hoarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;

import java.io.File;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test helpers: pictures in Robolectric's media store and the screens that the app starts. */
final class Screens {

    /** A picture of one colour, put into the media store as the phone's gallery would hold it. */
    static Uri picture(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // insertImage returns the new entry's content uri as a string. It is stored as JPEG, so
        // tests compare colours with a tolerance.
        return Uri.parse(MediaStore.Images.Media.insertImage(
                RuntimeEnvironment.getApplication().getContentResolver(), bitmap, "test", null));
    }

    /** The intent that {@code from} started last, which must be for {@code screen}. */
    static Intent started(Activity from, Class<? extends Activity> screen) {
        // getNextStartedActivity consumes the intent, so each start can be checked only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " was not started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Builds and shows the screen that {@code from} started, from the intent that it started. */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    /** The frames screen for a gallery picture, as choose_option_activity starts it. */
    static frames_activity frames(Uri picture) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), frames_activity.class);
        // Passed as a string under "gallerychoose", as choose_option_activity does for a gallery
        // picture.
        intent.putExtra("gallerychoose", picture.toString());
        return Robolectric.buildActivity(frames_activity.class, intent).setup().get();
    }

    /** The editor opened by a click on the frame at {@code position}. */
    static picture_menu_activity editor(Uri picture, int position) {
        frames_activity frames = frames(picture);
        GridView grid = frames.findViewById(R.id.grid_view);
        // Position n opens the editor with frame hoarding(n + 1).
        grid.performItemClick(null, position, 0);
        return open(frames, picture_menu_activity.class);
    }

    /** Taps save and then the dialog's button (AlertDialog.BUTTON_POSITIVE or BUTTON_NEGATIVE). */
    static void tapSave(picture_menu_activity editor, int button) {
        editor.findViewById(R.id.save).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Runs work posted to the main looper, so the save's toast and started screen are there
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves through the editor and opens the share screen that the save started. */
    static share_image_activity save(picture_menu_activity editor) {
        tapSave(editor, AlertDialog.BUTTON_POSITIVE);
        // The share screen is built from the intent that the save started, which this consumes.
        return open(editor, share_image_activity.class);
    }

    /** The files in the folder that the editor's save writes to. */
    static File[] savedFiles() {
        File[] files = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/Hoarding").listFiles();
        // listFiles gives null before the first save creates the folder.
        return files == null ? new File[0] : files;
    }

    private Screens() {
    }
}
