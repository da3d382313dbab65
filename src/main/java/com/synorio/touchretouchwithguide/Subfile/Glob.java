package com.synorio.touchretouchwithguide.Subfile;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Values shared by the screens: the picked editor, the creations folder and its pictures, and the
 * rate-us counters.
 */
public class Glob {
    /** Which gallery button opened the editor: 1, 2 or 3. */
    public static int position;
    /** The creations folder under external storage, which both editors write and the galleries read. */
    public static String Edit_Folder_name1 = "TouchRetouch";
    public static String app_link = "market://details?id=com.synorio.touchretouchwithguide";
    public static ArrayList<String> IMAGEALLARY = new ArrayList<>();

    /** Adds the folder's pictures: files over 1 KB whose path holds .jpg, .png or .jpeg. */
    public static void listAllImages(File path) {
        File[] fileList = path.listFiles();
        if (fileList == null) {
            return;
        }
        for (File file : fileList) {
            String fileName = file.toString();
            if (file.length() > 1024 && (fileName.contains(".jpg") || fileName.contains(".png") || fileName.contains(".jpeg"))) {
                IMAGEALLARY.add(fileName);
            }
        }
    }

    /**
     * Writes the picture as a JPEG into the creations folder, under a name that sorts by time, and
     * says where. Without the storage permission it asks for it instead, and Save is to be pressed
     * again.
     */
    public static void saveImage(Activity activity, Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            return;
        }
        File folder = new File(Environment.getExternalStorageDirectory(), Edit_Folder_name1);
        folder.mkdirs();
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            Toast.makeText(activity, "Saved to " + file, Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(activity, "Could not save: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /** Opens a store page. A device with no store app shows a message instead. */
    public static void openStore(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_SHORT).show();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("Glob", Context.MODE_PRIVATE);
    }

    /** 1 until set: the rate-us counter "dialog_count" cycles from 1 to 5. */
    public static int getPref(Context context, String key) {
        return prefs(context).getInt(key, 1);
    }

    public static void setPref(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolPref(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void setBoolPref(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
