/*
 * Supplies a grid with a fixed set of frame drawables, one cell per array entry, each drawn
 * stretched to fill its cell.
 */
package com.me.insta.salmanjumme.hoarding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter 
{
    /**
     * Set once by the constructor and used to build each ImageView in getView.
     */
    private Context mContext;
    

   // references to our images
    public Integer[] mThumbIds = 
    	{
    		R.drawable.hoarding1, R.drawable.hoarding2,R.drawable.hoarding3, 
    		R.drawable.hoarding4,R.drawable.hoarding5,R.drawable.hoarding6,
    		R.drawable.hoarding7, R.drawable.hoarding8,R.drawable.hoarding9,
    		R.drawable.hoarding10, R.drawable.hoarding11,R.drawable.hoarding12,
    		R.drawable.hoarding13, R.drawable.hoarding14,R.drawable.hoarding15,
    		R.drawable.hoarding16, R.drawable.hoarding17,R.drawable.hoarding18,
    		R.drawable.hoarding19, R.drawable.hoarding20,R.drawable.hoarding21,
    		R.drawable.hoarding22, R.drawable.hoarding23,R.drawable.hoarding24,
    		R.drawable.hoarding25, R.drawable.hoarding26,R.drawable.hoarding27,
    		R.drawable.hoarding28, R.drawable.hoarding29,R.drawable.hoarding30,
    		R.drawable.hoarding31, R.drawable.hoarding32,R.drawable.hoarding33,
    		R.drawable.hoarding34, R.drawable.hoarding35,R.drawable.hoarding36,
    		R.drawable.hoarding37, R.drawable.hoarding38,R.drawable.hoarding39,
    		R.drawable.hoarding40 
    	};

    public ImageAdapter(Context c) 
    {
        mContext = c;
    }

    /**
     * The cell count equals the array length, 40 entries, so positions run from 0 to 39.
     */
    public int getCount() {
        return mThumbIds.length;
    }

    /**
     * Returns the drawable resource id boxed as an Integer; a position outside 0..39 throws
     * ArrayIndexOutOfBoundsException.
     */
    public Object getItem(int position) {
        return mThumbIds[position];
    }

    /**
     * Every position reports id 0, so callers must use the position, not the id, to tell items
     * apart.
     */
    public long getItemId(int position) {
        return 0;
    }

    // create a new ImageView for each item referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) 
    {
        // A fresh view is built on each call and convertView is not reused.
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(mThumbIds[position]);
        
        // FIT_XY stretches the drawable to the view's bounds without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // GridView children take AbsListView.LayoutParams, and both dimensions wrap the image
        // content.
        imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT,AbsListView.LayoutParams.WRAP_CONTENT));
        return imageView;
    }
}
