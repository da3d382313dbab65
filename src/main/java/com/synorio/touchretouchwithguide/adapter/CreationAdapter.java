package com.synorio.touchretouchwithguide.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.synorio.touchretouchwithguide.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid items that show the saved pictures, each with a delete control. The context is told
 * through noimage after each delete, so it can show its empty state.
 */
public class CreationAdapter extends BaseAdapter {

    public interface noimage {
        void setnoimg();
    }

    Context context;
    ArrayList<String> imagegallary;
    noimage noimage;

    /** The context must implement noimage. */
    public CreationAdapter(Context context, ArrayList<String> imagegallary) {
        this.context = context;
        this.imagegallary = imagegallary;
        this.noimage = (noimage) context;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_creation, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.iv_image)).setImageURI(Uri.parse(imagegallary.get(position)));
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
