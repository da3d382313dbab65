package com.synorio.touchretouchwithguide.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.synorio.touchretouchwithguide.R;

import java.io.File;
import java.util.ArrayList;

/**
 * GalleryAdapter's grid items, each with a delete control. The context is told
 * through noimage after each delete, so it can show its empty state.
 */
public class CreationAdapter extends GalleryAdapter {

    public interface noimage {
        void setnoimg();
    }

    noimage noimage;

    /** The context must implement noimage. */
    public CreationAdapter(Context context, ArrayList<String> imagegallary) {
        super(context, imagegallary);
        this.noimage = (noimage) context;
        itemLayout = R.layout.row_creation;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = super.getView(position, convertView, parent);
        convertView.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new File(imagegallary.remove(position)).delete();
                notifyDataSetChanged();
                noimage.setnoimg();
            }
        });
        return convertView;
    }
}
