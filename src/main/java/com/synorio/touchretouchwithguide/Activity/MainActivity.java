/*
 * Home screen that sends the user into one of two image flows, or to ad-gated secondary screens.
 * The three gallery buttons open a system image chooser; on success the chosen Uri goes straight
 * to TouchRetouchActivity and this screen closes. The pro-edit button sends the chosen image
 * through a uCrop step, decodes and screen-fits the result into static fields on CommonUtilities,
 * then opens BlendSketchActivity. The static fields CropCounter and Cat carry the crop mode and
 * the target editor from the click to the later activity results. The tutorial and creation
 * screens open through the interstitial ad object rebuilt in onResume, or directly when no ad is
 * ready.
 */
package com.synorio.touchretouchwithguide.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.facebook.appevents.AppEventsLogger;
import com.synorio.touchretouchwithguide.ModuleProeditor.BlendSketchActivity;
import com.synorio.touchretouchwithguide.R;
import com.synorio.touchretouchwithguide.Subfile.Glob;
import com.synorio.touchretouchwithguide.Subfile.ImagePicker;
import com.synorio.touchretouchwithguide.Subfile.ImagePickerInterface;
import com.synorio.touchretouchwithguide.Subfile.SystemOperations;
import com.synorio.touchretouchwithguide.Utils.AppPrefs;
import com.synorio.touchretouchwithguide.Utils.BannerAds;
import com.synorio.touchretouchwithguide.Utils.BigNativeAdds;
import com.synorio.touchretouchwithguide.Utils.CommonUtilities;
import com.synorio.touchretouchwithguide.Utils.IntertitialAds;
import com.synorio.touchretouchwithguide.extra.ConnectionDetector;
import com.synorio.touchretouchwithguide.extra.Preferances;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, ImagePickerInterface {

    /**
     * Set to this instance in onCreate, as is activity.
     */
    public static Activity mainactivity;
    RelativeLayout adViewContainer;
    Preferances preferances;
    public static AppCompatActivity activity;


    /**
     * Request codes 301 to 303 are answered in the first block of onActivityResult. That block
     * returns before the crop handling, so these codes must not equal REQUEST_SELECT_PICTURE (1)
     * or UCrop.REQUEST_CROP.
     */
    public static final int M_REQUEST_CHOOSE_PICTURE = 301;
    public static final int M_REQUEST_SHARE_PICTURE = 302;
    public static final int M_REQUEST_PICTURE_FROM_CAMERA = 303;

    private boolean m_longOperationStarted = false;

    private ImagePicker m_imgPicker;
    private static final int DIALOG_SD_CARD_ERROR = 801;
    /**
     * Selects the uCrop setup in startCropActivity: 1 square, 2 portrait ratios, 3 landscape
     * ratios, 4 free-style. It is static, so the value set before picking is still there when the
     * picker result arrives; in this class only the pro-edit button sets it, to 4.
     */
    public static int CropCounter = 1;
    private static final int REQUEST_SELECT_PICTURE = 0x01;
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";
    LinearLayout colorslashbtn, pipeditorbtn, prorditbtn, galleryBtn, galleryBtn1, galleryBtn2, mygallerybtn, tutorialsBtn, typographybtn;

    ConnectionDetector connection;
    ConnectionDetector connectionDetector;
    private ImageView back;
    private AdView adView;
    IntertitialAds intertitialAds;
    AppPrefs appPrefs;
    com.google.android.gms.ads.AdView mAdView;

    /**
     * Decides what handleCropResult does with a decoded crop, and only 1 opens
     * BlendSketchActivity. It is static and never reset here, so it stays 1 after the first
     * pro-edit use.
     */
    public static int Cat = 0;


    /**
     * Only GalleryBtn is toggled; GalleryBtn1, GalleryBtn2 and the other buttons stay enabled
     * while a pick is open.
     */
    private void DisableAllButtons() {
        SetButtonEnable(R.id.GalleryBtn, false);

    }

    private void EnableAllButtons() {
        SetButtonEnable(R.id.GalleryBtn, true);

    }

    /**
     * Called on each path that ends a pick without leaving this screen (cancel, picker error,
     * camera error), so GalleryBtn becomes clickable again.
     */
    private void FinishLongOperation() {
        m_longOperationStarted = false;
        EnableAllButtons();
    }

    private void OnGalerySelected() {
        StartLongOperation();
        OpenPictureFromLibrary();
    }

    /**
     * All three positions build the same chooser under M_REQUEST_CHOOSE_PICTURE; onClick stores
     * Glob.position before this call. A position outside 1 to 3 opens nothing and leaves
     * GalleryBtn disabled.
     */
    private void OpenPictureFromLibrary() {
        if (Glob.position == 1) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, getString(R.string.select_open_source_title)), M_REQUEST_CHOOSE_PICTURE);
        } else if (Glob.position == 2) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, getString(R.string.select_open_source_title)), M_REQUEST_CHOOSE_PICTURE);
        } else if (Glob.position == 3) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, getString(R.string.select_open_source_title)), M_REQUEST_CHOOSE_PICTURE);
        }

    }


    private void SetButtonEnable(int id, boolean val) {
        findViewById(id).setEnabled(val);
    }

    /**
     * Built through onCreateDialog when showDialog(DIALOG_SD_CARD_ERROR) is called.
     */
    private Dialog ShowSdCardNotAccepted() {
        return new AlertDialog.Builder(this).setTitle(getString(R.string.text_error)).setMessage(getString(R.string.text_sd_card_error)).setPositiveButton(getString(R.string.text_btn_ok), new SdCardDialogOkListener(this)).create();
    }

    /**
     * Disables GalleryBtn so a second tap cannot start another chooser while one is open.
     */
    private void StartLongOperation() {
        m_longOperationStarted = false;

        DisableAllButtons();
    }

    /**
     * Must run after setContentView, since each lookup here is by id in the inflated layout. It
     * also creates the ImagePicker and registers this activity for its callbacks.
     */
    private void bindview() {
        back = findViewById(R.id.back);
        back.setOnClickListener(new BackButtonListener(this));

        galleryBtn = findViewById(R.id.GalleryBtn);
        galleryBtn.setOnClickListener(this);

        prorditbtn = findViewById(R.id.prorditbtn);
        prorditbtn.setOnClickListener(this);

        mygallerybtn = findViewById(R.id.mygallerybtn);
        mygallerybtn.setOnClickListener(this);

        galleryBtn1 = findViewById(R.id.GalleryBtn1);
        galleryBtn1.setOnClickListener(this);

        galleryBtn2 = findViewById(R.id.GalleryBtn2);
        galleryBtn2.setOnClickListener(this);

        tutorialsBtn = findViewById(R.id.tutorialsBtn);
        tutorialsBtn.setOnClickListener(this);

        m_imgPicker = new ImagePicker();
        m_imgPicker.SetImagePickerListener(this);

    }


    /**
     * The Uri travels as the intent's data, not as an extra. finish() removes this screen from the
     * back stack, so leaving the editor does not return here.
     */
    public void StartPhotoEditorActivity(final Uri imgUri) {

        Intent intent = new Intent();

        intent.setClass(this, TouchRetouchActivity.class);
        intent.setData(imgUri);
        startActivity(intent);
        finish();
    }

    /**
     * Tries the ad sources in order: the one flagged by fbIntertitialFlag, then amIntertitialFlag,
     * then startAppAd. The first with an ad ready gets TutorialsActivity as its destination and is
     * shown, and no startActivity is called here in that case. Every other branch, including a
     * null intertitialAds, opens the screen directly.
     */
    private void tutorials() {
        if (intertitialAds != null) {
            if (IntertitialAds.fbIntertitialFlag) {
                if (IntertitialAds.interstitialAd.isAdLoaded()) {
                    intertitialAds.setDestination(TutorialsActivity.class);
                    IntertitialAds.interstitialAd.show();
                } else {
                    startActivity(new Intent(this, TutorialsActivity.class));
                }
            } else if (IntertitialAds.amIntertitialFlag) {
                if (IntertitialAds.interstitial.isLoaded()) {
                    intertitialAds.setDestination(TutorialsActivity.class);
                    IntertitialAds.interstitial.show();

                } else {
                    startActivity(new Intent(this, TutorialsActivity.class));
                }
            } else if ((IntertitialAds.startAppAd != null) && IntertitialAds.startAppAd.isReady()) {
                intertitialAds.setDestination(TutorialsActivity.class);
                intertitialAds.StartAppShowAds();
            } else {
                startActivity(new Intent(this, TutorialsActivity.class));
            }
        } else {
            startActivity(new Intent(this, TutorialsActivity.class));
        }

    }


    /**
     * Used on the ImagePicker path; the picture is described by the three extras "picsource",
     * "picpath" and "picorient" rather than by a Uri.
     */
    public void StartPhotoEditorActivity(final String imgPath, final String imgOrient, final int imgSource) {
        StartLongOperation();
        Intent intent = new Intent();

        intent.setClass(this, TouchRetouchActivity.class);
        intent.putExtra("picsource", imgSource);

        intent.putExtra("picpath", imgPath);


        intent.putExtra("picorient", imgOrient);

        startActivity(intent);
        finish();
    }

    /**
     * connectionDetector is created in onCreate, which runs before the first onResume. A fresh
     * IntertitialAds is made and loaded on each resume while online; offline, the previous object
     * is kept, or null on a first offline resume.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (connectionDetector.isConnectingToInternet()) {
            intertitialAds = new IntertitialAds(this);
            intertitialAds.loadIntertitialAd();
        }

    }

    @Override
    public void onClick(View v) {

        // Each gallery button stores 1, 2 or 3 in Glob.position before OnGalerySelected, so
        // OpenPictureFromLibrary and other readers of Glob.position know which button was used.
        switch (v.getId()) {
            case R.id.GalleryBtn:
                Glob.position = 1;
                OnGalerySelected();
                break;
            case R.id.mygallerybtn:
                // Same ad-or-direct routing as tutorials(), with MyCreation1 as the destination.
                if (intertitialAds != null) {
                    if (IntertitialAds.fbIntertitialFlag) {
                        if (IntertitialAds.interstitialAd.isAdLoaded()) {
                            intertitialAds.setDestination(MyCreation1.class);
                            IntertitialAds.interstitialAd.show();
                        } else {
                            startActivity(new Intent(this, MyCreation1.class));
                        }
                    } else if (IntertitialAds.amIntertitialFlag) {
                        if (IntertitialAds.interstitial.isLoaded()) {
                            intertitialAds.setDestination(MyCreation1.class);
                            IntertitialAds.interstitial.show();
                        } else {
                            startActivity(new Intent(this, MyCreation1.class));
                        }
                    } else if ((IntertitialAds.startAppAd != null) && IntertitialAds.startAppAd.isReady()) {
                        intertitialAds.setDestination(MyCreation1.class);
                        intertitialAds.StartAppShowAds();
                    } else {
                        startActivity(new Intent(this, MyCreation1.class));
                    }
                } else {
                    startActivity(new Intent(this, MyCreation1.class));
                }
                break;
            case R.id.GalleryBtn1:
                Glob.position = 2;
                OnGalerySelected();
                break;

            case R.id.GalleryBtn2:
                Glob.position = 3;
                OnGalerySelected();
                break;

            case R.id.prorditbtn:

                // Clears any earlier result, then sets CropCounter to 4 (free-style crop) and Cat
                // to 1 (open BlendSketchActivity) before picking; both are read later on the crop
                // path of onActivityResult.
                CommonUtilities.FinalBitmap = null;
                appPrefs.setCategoryName("Pro Edit");
                CropCounter = 4;
                Cat = 1;
                pickFromGallery();

                break;
            case R.id.tutorialsBtn:

                tutorials();

                break;
        }
    }

    /**
     * CATEGORY_OPENABLE limits the chooser to content that can be opened as a stream. The result
     * arrives under REQUEST_SELECT_PICTURE and leads to the crop step.
     */
    public void pickFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_SELECT_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Only OK and CANCELED reach this switch. For request codes 301 to 303 each case returns,
        // so those results never reach the crop handling or the super call below.
        if (resultCode == RESULT_OK || resultCode == RESULT_CANCELED) {
            switch (requestCode) {
                case M_REQUEST_CHOOSE_PICTURE:
                    SystemOperations.ShowLog(TouchRetouchActivity.TOUCHRETOUCH_FOLDER, "PICK_IMAGE_REQUEST");
                    if (resultCode == RESULT_OK) {
                        // On OK the chosen Uri goes directly to the editor, which also finishes
                        // this activity; on cancel GalleryBtn is re-enabled.
                        StartPhotoEditorActivity(intent.getData());
                    } else {
                        FinishLongOperation();
                    }
                    return;
                case M_REQUEST_SHARE_PICTURE:
                    // Only a cancelled share re-enables the button; an OK result needs nothing
                    // here.
                    if (resultCode == RESULT_CANCELED) {
                        SystemOperations.ShowLog(TouchRetouchActivity.TOUCHRETOUCH_FOLDER, "resultCode canceled");
                        FinishLongOperation();
                    }
                    return;
                case M_REQUEST_PICTURE_FROM_CAMERA:
                    if (resultCode == RESULT_OK) {
                        // The returned intent goes to the ImagePicker, which reports back through
                        // onPicturePicked or onErrorWhilePick.
                        m_imgPicker.PickImageFromCamera(intent);
                    } else if (resultCode == RESULT_CANCELED) {
                        FinishLongOperation();
                    }
                    return;
            }

        }


        // Reached for REQUEST_SELECT_PICTURE and UCrop.REQUEST_CROP; a cancelled pick or crop does
        // nothing here.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_PICTURE) {
                final Uri selectedUri = intent.getData();
                if (selectedUri != null) {
                    startCropActivity(intent.getData());
                } else {
                    Toast.makeText(MainActivity.this, "Cannot Retrieve Selected Image", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(intent);
            }
        }

        // Checked separately because uCrop reports failure with its own result code, which is
        // neither RESULT_OK nor RESULT_CANCELED.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(intent);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }


    private void startCropActivity(@NonNull Uri uri) {
        // Output always goes to SampleCropImage.jpg in the cache directory, so each crop
        // overwrites the one before.
        String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME;
        destinationFileName += ".jpg";

        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));

        UCrop.Options options = new UCrop.Options();

        // Each case writes full-quality JPEG with the bottom controls shown. For a CropCounter
        // value outside 1 to 4 no options are attached, and uCrop starts with its defaults.
        switch (CropCounter) {
            case 1:

                uCrop = uCrop.withAspectRatio(1, 1);
                options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                options.setCompressionQuality(100);
                options.setHideBottomControls(false);
                options.setFreeStyleCropEnabled(false);
                uCrop = uCrop.withOptions(options);


                break;
            case 2:
                options = new UCrop.Options();

                options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                options.setCompressionQuality(100);
                options.setHideBottomControls(false);
                options.setFreeStyleCropEnabled(false);

                // The first argument is the index of the ratio selected at start, so 2 preselects
                // 1:2 here; every ratio offered is taller than wide.
                options.setAspectRatioOptions(2,
                         new AspectRatio("3:4", 3, 4),
                        new AspectRatio("9:16", 9, 16),
                        new AspectRatio("1:2", 1, 2),
                        new AspectRatio("3:7", 3, 7),
                        new AspectRatio("9:24", 9, 24)

                );

                uCrop = uCrop.withOptions(options);

                break;

            case 3:
                options = new UCrop.Options();

                options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                options.setCompressionQuality(100);
                options.setHideBottomControls(false);
                options.setFreeStyleCropEnabled(false);
                // Mirror of case 2 with every ratio wider than tall; index 2 preselects 2:1.
                options.setAspectRatioOptions(2,
                    new AspectRatio("4:3", 4, 3),
                        new AspectRatio("16:9", 16, 9),
                        new AspectRatio("2:1", 2, 1),
                        new AspectRatio("7:3", 7, 3),
                        new AspectRatio("24:9", 24, 9)
                );

                uCrop = uCrop.withOptions(options);

                break;

            case 4:

                options = new UCrop.Options();

                options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                options.setCompressionQuality(100);
                options.setHideBottomControls(false);
                // Only this mode lets the user drag the crop frame freely, with no fixed ratio.
                options.setFreeStyleCropEnabled(true);


                uCrop = uCrop.withOptions(options);

                break;


        }


        // The result returns to onActivityResult with requestCode UCrop.REQUEST_CROP, or with
        // resultCode UCrop.RESULT_ERROR on failure.
        uCrop.start(MainActivity.this);
    }

    private void handleCropResult(@NonNull Intent result) {
        // Null when uCrop returned no output Uri; then nothing is loaded and no message is shown.
        final Uri resultUri = UCrop.getOutput(result);

        if (resultUri != null) {
            // Cleared first so that a failed decode leaves null instead of an earlier picture.
            CommonUtilities.bitmap = null;
            try {
                CommonUtilities.bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                // Makes a copy at one tenth of each side, with integer division; a 1080 by 1920
                // crop gives 108 by 192. It is taken from the full decode, before the screen
                // fitting below.
                CommonUtilities.BlurBitmap = Bitmap.createScaledBitmap(CommonUtilities.bitmap, (CommonUtilities.bitmap.getWidth() * 10) / 100, (CommonUtilities.bitmap.getHeight() * 10) / 100, false);

                // Shrink the picture so that it fits on the screen, keeping its aspect ratio
                Display display = this.getWindowManager().getDefaultDisplay();
                int w = display.getWidth();
                int h = display.getHeight();
                // A portrait picture has its height fitted first, then its width, each step
                // keeping the ratio with integer truncation. Example with a 1080 by 1920 screen
                // and a 1200 by 2400 crop: nw = 1200*1920/2400 = 960, giving 960 by 1920. Since
                // 960 is not above 1080, the second step is skipped.
                if (CommonUtilities.bitmap.getHeight() > CommonUtilities.bitmap.getWidth()) {
                    if (CommonUtilities.bitmap.getHeight() > h) {
                        int nw = (CommonUtilities.bitmap.getWidth() * (h)) / CommonUtilities.bitmap.getHeight();

                        CommonUtilities.bitmap = CommonUtilities.scaleBitmap(CommonUtilities.bitmap, nw, h);
                    }
                    if (CommonUtilities.bitmap.getWidth() > w) {
                        int nh = (CommonUtilities.bitmap.getHeight() * (w)) / CommonUtilities.bitmap.getWidth();
                        CommonUtilities.bitmap = CommonUtilities.scaleBitmap(CommonUtilities.bitmap, w, nh);

                    }
                } else {
                    // Landscape and square pictures have their width fitted first. Example with a
                    // 1080 by 1920 screen and a 3000 by 2000 crop: nh = 2000*1080/3000 = 720,
                    // giving 1080 by 720, and the height check then passes.
                    if (CommonUtilities.bitmap.getWidth() > w) {
                        int nh = (CommonUtilities.bitmap.getHeight() * (w)) / CommonUtilities.bitmap.getWidth();
                        CommonUtilities.bitmap = CommonUtilities.scaleBitmap(CommonUtilities.bitmap, w, nh);

                    }
                    if (CommonUtilities.bitmap.getHeight() > h) {
                        int nw = (CommonUtilities.bitmap.getWidth() * (h)) / CommonUtilities.bitmap.getHeight();
                        CommonUtilities.bitmap = CommonUtilities.scaleBitmap(CommonUtilities.bitmap, nw, h);

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // This runs even when loading above threw. A picture that could not be read leaves
            // CommonUtilities.bitmap null, and the editor is not opened.
            CommonUtilities.FinalBitmap = null;
            if (CommonUtilities.bitmap == null) {
                Toast.makeText(MainActivity.this, "Cannot Retrieve Selected Image", Toast.LENGTH_SHORT).show();
            } else if (Cat == 1) {

                // The fitted bitmap is kept in Orizanal before BlendSketchActivity is opened with
                // the crop's Uri. This screen is not finished, so back returns here.
                CommonUtilities.Orizanal = CommonUtilities.bitmap;
                BlendSketchActivity.startWithUri(MainActivity.this, resultUri);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);

            }
        }
    }

    /**
     * Shows uCrop's own error message when it supplies one, otherwise a generic text.
     */
    private void handleCropError(Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e("MainActivity", "handleCropError: ", cropError);
            Toast.makeText(MainActivity.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(MainActivity.this, "Unexpected error", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);


        setContentView(R.layout.activity_mainww);
        bindview();

        preferances = new Preferances(MainActivity.this);

        appPrefs = new AppPrefs(this);
        mainactivity = this;
        activity = this;
        // Created here so that onResume, which runs after onCreate, can check connectivity.
        connectionDetector = new ConnectionDetector(this);

        // Initializes the Facebook SDK and logs app activation before the ad helpers below run.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        // Registers the id in CommonUtilities.TestDeviceFB as a test device for Facebook Audience
        // Network ads.
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        FrameLayout frameLayout = findViewById(R.id.MainContainer);

        // The native banner fills MainContainer; the standard banner goes into adViewContainer
        // below.
        BigNativeAdds.NativeBannerAdd(MainActivity.this, frameLayout);



        RelativeLayout adViewContainer = findViewById(R.id.adViewContainer);

        BannerAds.BannerAdds(MainActivity.this, adViewContainer);

    }

    /**
     * Any id other than DIALOG_SD_CARD_ERROR returns null.
     */
    @Override
    protected Dialog onCreateDialog(int dialogID) {
        Dialog dialog = null;

        switch (dialogID) {
            case DIALOG_SD_CARD_ERROR:
                dialog = ShowSdCardNotAccepted();
                break;
        }

        return dialog;
    }

    @Override
    public void onErrorWhilePick(String errorMsg) {
        FinishLongOperation();
        Toast toast = Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * The button is re-enabled here, then StartPhotoEditorActivity disables it again before it
     * launches the editor and finishes.
     */
    @Override
    public void onPicturePicked(String imgPath, String imgOrient, int imgSource) {
        FinishLongOperation();
        StartPhotoEditorActivity(imgPath, imgOrient, imgSource);
    }

    @Override
    public void onStartPickFromCameraError(String errorMsg) {
        // A failure to start the camera is shown as the SD card dialog, not as a toast.
        FinishLongOperation();
        showDialog(DIALOG_SD_CARD_ERROR);
    }

    class SdCardDialogOkListener implements DialogInterface.OnClickListener {

        final MainActivity mainActivity;

        SdCardDialogOkListener(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }

        /**
         * Empty; the AlertDialog closes itself when its button is pressed.
         */
        public void onClick(DialogInterface dialog, int id) {
        }
    }


    class BackButtonListener implements View.OnClickListener {
        final MainActivity mainActivity;

        BackButtonListener(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }

        /**
         * Same effect as the system back key in onBackPressed: this activity is finished.
         */
        public void onClick(View v) {
            mainActivity.finish();
        }
    }

    /**
     * Finishes directly instead of deferring to the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


}
