package com.synorio.touchretouchwithguide.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.synorio.touchretouchwithguide.R;
import com.synorio.touchretouchwithguide.Subfile.Glob;

import java.util.ArrayList;

/**
 * Shows the promoted apps, each with its picture and title. A tap opens the app's store page.
 */
public class MoreAppBannerAdapter extends RecyclerView.Adapter<MoreAppBannerAdapter.AppHolder> {
    /**
     * Held by reference, so changes to the caller's list show after a notify call.
     */
    ArrayList<CommonAllApp> allApps;
    Context context;

    public MoreAppBannerAdapter(ArrayList<CommonAllApp> allApps, Context context) {
        this.allApps = allApps;
        this.context = context;
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppHolder(LayoutInflater.from(context).inflate(R.layout.item_more_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppHolder holder, int position) {
        final CommonAllApp app = allApps.get(position);
        holder.appImage.setImageResource(app.getImage());
        holder.appTitle.setText(app.getTitle());
        // A new listener is set on every bind, replacing the one from the row's earlier position,
        // so a recycled row opens the app it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glob.openStore(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return allApps.size();
    }

    static class AppHolder extends RecyclerView.ViewHolder {
        ImageView appImage;
        TextView appTitle;

        AppHolder(View itemView) {
            super(itemView);
            appImage = itemView.findViewById(R.id.appImage);
            appTitle = itemView.findViewById(R.id.appTitle);
        }
    }
}
