/*
 * Shows the user's saved images from the app's edit folder in a grid, with a full-screen preview
 * on tap, a placeholder image when there are none, and Facebook native and banner ads. The image
 * paths live in the shared static list Glob.IMAGEALLARY. getImages fills it before the views are
 * looked up, and onCreate sorts it in place and hands it to CreationAdapter. A later storage grant
 * refills it and notifies the adapter. The tapped index is kept in the static pos, and the preview
 * dialog reads the path at that index from the same list.
 */
package com.synorio.touchretouchwithguide.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.synorio.touchretouchwithguide.R;
import com.synorio.touchretouchwithguide.Subfile.Glob;
import com.synorio.touchretouchwithguide.Utils.BannerAds;
import com.synorio.touchretouchwithguide.Utils.BigNativeAdds;
import com.synorio.touchretouchwithguide.Utils.CommonUtilities;
import com.synorio.touchretouchwithguide.adapter.CreationAdapter;
import com.synorio.touchretouchwithguide.extra.ConnectionDetector;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MyCreation extends AppCompatActivity implements CreationAdapter.noimage {


    /**
     * Index of the last tapped grid cell; it is static, so it outlives this activity instance.
     */
    public static int pos;
    public static ArrayList<String> IMAGEALLARY = new ArrayList<>();
    private static final int MY_REQUEST_CODE = 45;
    FrameLayout MainContainer;
    RelativeLayout adViewContainer;
    ConnectionDetector connection;
    CreationAdapter adapter;
    public static AppCompatActivity activity;
    private String TAG = "My Creation";
    private GridView lv_my_creation;
    private ImageView Iv_back_creation;
    private ImageView noImage;
    boolean imagesLoaded = false;

    /**
     * Builds the folder path under the external storage root and clears the shared list first, so
     * that after each fetch the list holds only what Glob.listAllImages puts there.
     */
    private void fetchImage() {

        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + Glob.Edit_Folder_name1 + "/");
        Glob.IMAGEALLARY.clear();
        Glob.listAllImages(file);
    }

    private void getImages() {

        // Below Android 6.0, storage access is granted at install time, so the folder can be read
        // at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            fetchImage();

        } else {

            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                fetchImage();
            } else {

                // When the permission is requested here, nothing is fetched in this call, and
                // Glob.IMAGEALLARY keeps whatever it held before. onRequestPermissionsResult
                // fetches once it is granted.
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            MY_REQUEST_CODE);
                }
            }
        }

    }

    /**
     * The system back key opens StartMenu and closes this screen, while the on-screen back arrow
     * only finishes.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, StartMenu.class));
        finish();
    }

    private void loadBannerAd() {

        adViewContainer = findViewById(R.id.adViewContainer);
        BannerAds.BannerAdds(this, adViewContainer);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        // Runs before the views are looked up, so the visibility check below already sees the
        // fetched list when permission was held. After a new request, the result handler updates
        // the views.
        getImages();

        // The Facebook SDK is initialized and the test device registered before the native and
        // banner ads below are requested.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        MainContainer = findViewById(R.id.MainContainer);


        BigNativeAdds.NativeBannerAdd(this, MainContainer);
        loadBannerAd();


        noImage = findViewById(R.id.novideoimg);
        lv_my_creation = findViewById(R.id.lv_my_creation);

        // An empty list shows the placeholder image and hides the grid; setnoimg repeats this same
        // check later.
        if (Glob.IMAGEALLARY.size() <= 0) {

            noImage.setVisibility(View.VISIBLE);
            lv_my_creation.setVisibility(View.GONE);

        } else {
            noImage.setVisibility(View.GONE);
            lv_my_creation.setVisibility(View.VISIBLE);
        }

        // Newest images first
        Collections.sort(Glob.IMAGEALLARY);
        // Sorting compares whole path strings, so after the reverse they run in descending text
        // order, e.g. ".../b.jpg" before ".../a.jpg". This matches newest first only when file
        // names sort by creation time.
        Collections.reverse(Glob.IMAGEALLARY);

        // The permission handler re-sorts Glob.IMAGEALLARY in place and calls notifyDataSetChanged
        // on this adapter, so it relies on this adapter being built from that same list.
        adapter = new CreationAdapter(MyCreation.this, Glob.IMAGEALLARY);

        lv_my_creation.setAdapter(adapter);
        lv_my_creation.setOnItemClickListener(new CreationItemClickListener());

        Iv_back_creation = findViewById(R.id.Iv_back_creation);
        Iv_back_creation.setOnClickListener(new BackClickListener(this));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only on this screen's request code and a granted first result; a denial leaves the
        // placeholder showing. The result arrives after onCreate, so adapter is already set. The
        // sort and reverse repeat onCreate's so the order matches a launch with permission already
        // held.
        if (requestCode == MY_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fetchImage();
            Collections.sort(Glob.IMAGEALLARY);
            Collections.reverse(Glob.IMAGEALLARY);
            adapter.notifyDataSetChanged();
            setnoimg();
        }
    }

    @Override
    protected void onDestroy() {
        // Requests a garbage collection as the screen is torn down.
        System.gc();
        super.onDestroy();
    }


    class CreationItemClickListener implements AdapterView.OnItemClickListener {

        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            adapter.getItemId(i);
            // The preview below reads its path from Glob.IMAGEALLARY at this stored index.
            pos = i;

            // Full-screen preview of the tapped image
            Dialog dialog = new Dialog(MyCreation.this);

            DisplayMetrics displaymetrics = new DisplayMetrics();
            MyCreation.this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            // Multiplying by 1.0 keeps the full display size, e.g. a 1080x1920 display gives a
            // 1080x1920 dialog.
            int height = (int) (displaymetrics.heightPixels * 1.0);
            int width = (int) (displaymetrics.widthPixels * 1.0);

            // The no-title feature must be requested before setContentView, because Android
            // rejects feature requests once content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            dialog.setContentView(R.layout.activity_full_screen_view);
            dialog.getWindow().setLayout(width, height);
            // A tap outside the dialog's window closes the preview.
            dialog.setCanceledOnTouchOutside(true);
            ImageView mImageView = dialog.findViewById(R.id.iv_image);
            mImageView.setImageURI(Uri.parse(Glob.IMAGEALLARY.get(pos)));
            dialog.show();
        }
    }

    class BackClickListener implements View.OnClickListener {
        final MyCreation activity;

        BackClickListener(MyCreation activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            // Returns to whichever screen launched this one, unlike the back key, which always
            // opens StartMenu.
            activity.finish();
        }
    }

    @Override
    public void setnoimg() {

        if (Glob.IMAGEALLARY.size() <= 0) {
            noImage.setVisibility(View.VISIBLE);
            lv_my_creation.setVisibility(View.GONE);
        } else {
            noImage.setVisibility(View.GONE);
            lv_my_creation.setVisibility(View.VISIBLE);
        }


    }
}
