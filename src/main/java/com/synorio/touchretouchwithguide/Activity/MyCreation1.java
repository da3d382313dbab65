/*
 * Lists images from the app's edit folder into this class's own static IMAGEALLARY, shows them in
 * a grid through GalleryAdapter, and opens a tapped one in a full-screen dialog. onCreate first
 * runs the rate-us logic, which reads a counter and a rated flag from Glob preferences and may
 * post a delayed dialog. It then clears and refills the list and attaches the adapter to the grid.
 * No storage permission is requested in this class.
 */
package com.synorio.touchretouchwithguide.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.synorio.touchretouchwithguide.R;
import com.synorio.touchretouchwithguide.Subfile.Glob;
import com.synorio.touchretouchwithguide.adapter.GalleryAdapter;

import java.io.File;
import java.util.ArrayList;

public class MyCreation1 extends AppCompatActivity {

    private String TAG = "My Creation";
    private GridView lv_my_creation;
    private ImageView Iv_back_creation;
    GalleryAdapter galleryAdapter;
    public static ArrayList<String> IMAGEALLARY = new ArrayList<>();

    /**
     * Rate-dialog counter, loaded from and saved to the "dialog_count" preference.
     */
    static int dialogCount;
    public static int pos;


    /**
     * Walks only the folder's direct entries, from the last array element to the first, and adds
     * the full path of each file larger than 1 KB whose path contains ".jpg", ".png" or ".jpeg".
     * The match is a case-sensitive substring test, so "a.JPG" is left out. For example, a
     * 2048-byte "photo.png" is added and an 800-byte one skipped. A null listing prints "Empty
     * Folder" and adds nothing.
     */
    private void listAllImages(File path) {

        File[] fileList = path.listFiles();


        if (fileList != null) {
            for (int i = (fileList.length - 1); i >= 0; i--) {

                String fileName = fileList[i].toString();
                File file = new File(fileName);
                long size = file.length();
                Log.d("" + size, "" + size);


                // Files of 1 KB or less are treated as broken images
                if (size <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else {
                    if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg")) {

                        IMAGEALLARY.add(fileName);
                    }
                }
                System.out.println(fileName);
            }

        } else {
            System.out.println("Empty Folder");
        }
    }


    boolean rateDialogShown = false;

    /**
     * Shows the dialog when the stored counter is 1. Once "isRated" is true, the counter advances
     * on every call and wraps from 6 to 1. A stored 1 shows the dialog and saves 2, then 3, 4 and
     * 5; at 5 it becomes 6, resets to 1 and is saved, so the dialog returns on one opening in
     * five. Until the app is rated, the counter is never saved, so a stored 1 shows the dialog on
     * every opening.
     */
    private void rateUs() {

        dialogCount = Glob.getPref(this, "dialog_count");
        Log.d(TAG, "onCreate: pref" + dialogCount);
        if (dialogCount == 1 && !isFinishing()) {
            Log.d(TAG, "onCreate: pref");
            // The dialog is posted to a handler on the thread running onCreate, 3 seconds later.
            new Handler().postDelayed(new RateUsRunnable(this), 3000);
        }

        if (Glob.getBoolPref(this, "isRated")) {
            dialogCount++;
            if (dialogCount == 6) {
                dialogCount = 1;

            }

            Glob.setPref(this, "dialog_count", dialogCount);
        }
    }

    class RateUsRunnable implements Runnable {
        final MyCreation1 activity;

        RateUsRunnable(MyCreation1 activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Re-checked because the screen may have closed during the delay, and an AlertDialog
            // needs a live activity window.
            if (!activity.isFinishing()) {
                // Either answer counts as rated, so rateUs() moves its counter on from now
                DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Glob.setBoolPref(activity, "isRated", true);
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            activity.gotoStore();
                        }
                    }
                };
                new AlertDialog.Builder(activity).setTitle("Rate us")
                        .setMessage("Do you like the app? Please rate it on the store.")
                        .setPositiveButton("Rate", answer).setNegativeButton("Later", answer).show();
            }
        }
    }


    public void gotoStore() {
        // Wraps Glob.app_link in a VIEW intent and leaves launching it to Glob.openStore.
        Intent marketLaunch = new Intent(Intent.ACTION_VIEW, Uri.parse(Glob.app_link));
        Glob.openStore(this, marketLaunch);
    }

    @Override
    public void onBackPressed() {
        // The back key only closes this screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        rateUs();

        lv_my_creation = findViewById(R.id.lv_my_creation);

        galleryAdapter = new GalleryAdapter(this, IMAGEALLARY);
        // IMAGEALLARY is static and outlives the activity, so clearing it before listing stops a
        // reopened screen from showing every entry twice.
        IMAGEALLARY.clear();
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + Glob.Edit_Folder_name1 + "/");
        listAllImages(file);

        lv_my_creation.setAdapter(galleryAdapter);

        lv_my_creation.setOnItemClickListener(new GalleryItemClickListener(this));

        Iv_back_creation = findViewById(R.id.Iv_back_creation);
        Iv_back_creation.setOnClickListener(new GalleryBackClickListener(this));

    }

    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    class GalleryItemClickListener implements AdapterView.OnItemClickListener {
        final MyCreation1 activity;

        GalleryItemClickListener(MyCreation1 activity) {
            this.activity = activity;
        }

        public void onItemClick(AdapterView<?> adapterView, View view, int postition, long l) {
            galleryAdapter.getItemId(postition);

            // The preview below picks its path from IMAGEALLARY at this stored index.
            pos = postition;

            // Full-screen preview of the tapped image
            Dialog dialog = new Dialog(activity);

            DisplayMetrics displaymetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            // Full display size, e.g. a 720x1280 display gives a 720x1280 dialog window.
            int height = (int) (displaymetrics.heightPixels * 1.0);
            int width = (int) (displaymetrics.widthPixels * 1.0);

            // Must come before setContentView, because Android allows window feature requests only
            // before content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            dialog.setContentView(R.layout.activity_full_screen_view);
            dialog.getWindow().setLayout(width, height);
            dialog.setCanceledOnTouchOutside(true);
            ImageView mImageView = dialog.findViewById(R.id.iv_image);
            mImageView.setImageURI(Uri.parse(IMAGEALLARY.get(pos)));
            dialog.show();
        }
    }

    class GalleryBackClickListener implements View.OnClickListener {
        final MyCreation1 activity;

        GalleryBackClickListener(MyCreation1 activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            // Ends the activity, the same as the back key.
            activity.finish();
        }
    }
}
