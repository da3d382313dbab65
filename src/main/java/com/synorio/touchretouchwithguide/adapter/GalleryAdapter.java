/*
 * Adapts a list of image file paths to grid cells, one per path, inflating itemLayout and loading
 * each path into the cell's iv_image view.
 */
package com.synorio.touchretouchwithguide.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.synorio.touchretouchwithguide.R;

import java.util.ArrayList;

/**
 * Grid items that show the saved pictures, by path.
 */
public class GalleryAdapter extends BaseAdapter {
    Context context;
    /**
     * The caller's list itself, not a copy, so removals made through it show after
     * notifyDataSetChanged.
     */
    ArrayList<String> imagegallary;
    /** The grid item's layout, with the picture in iv_image. */
    int itemLayout = R.layout.row_gallery;

    public GalleryAdapter(Context context, ArrayList<String> imagegallary) {
        this.context = context;
        this.imagegallary = imagegallary;
    }

    @Override
    public int getCount() {
        return imagegallary.size();
    }

    @Override
    public Object getItem(int position) {
        return imagegallary.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when an earlier item is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused as they are; the image is replaced on every call, so a stale
        // picture does not stay.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(itemLayout, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.iv_image)).setImageURI(Uri.parse(imagegallary.get(position)));
        return convertView;
    }
}
