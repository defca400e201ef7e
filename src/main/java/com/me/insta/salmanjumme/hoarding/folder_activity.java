/*
 * Lists the saved-picture folder once in onCreate and backs a GridView with that fixed array.
 * Pictures saved while this screen is open therefore show only when it is created again. Each cell
 * loads its file by URI, center-cropped to the grid's width and 300 px high.
 */
package com.me.insta.salmanjumme.hoarding;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows the pictures that picture_menu_activity's save wrote into DCIM/Camera/Hoarding, one grid
 * cell each; a folder that does not exist yet gives an empty grid.
 */
public class folder_activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folder_activity_layout);

        File dir = new File(Environment.getExternalStorageDirectory().toString() + "/DCIM/Camera/Hoarding/");
        File[] listed = dir.listFiles();
        // listFiles returns null when the folder is missing or not a directory. The empty array
        // keeps getCount at 0 in that case.
        final File[] files = listed == null ? new File[0] : listed;

        GridView gridview = (GridView) findViewById(R.id.grid_view);
        gridview.setAdapter(new BaseAdapter() {
            public int getCount() {
                return files.length;
            }

            public Object getItem(int position) {
                return files[position];
            }

            public long getItemId(int position) {
                // The position doubles as the id, since the array never changes while the screen
                // lives.
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                // convertView is ignored, so every call builds a fresh view and decodes the file
                // again.
                ImageView imageView = new ImageView(folder_activity.this);
                imageView.setImageURI(Uri.fromFile(files[position]));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 300));
                return imageView;
            }
        });
    }
}
