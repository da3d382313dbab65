/*
 * Turns a camera capture's result intent into a file path and a rotation read from the file's EXIF
 * orientation. It reports either that or an error message to the listener, which must be set
 * first.
 */
package com.synorio.touchretouchwithguide.Subfile;

import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

/**
 * Takes the picture that the camera returned and hands its path and orientation to the listener.
 */
public class ImagePicker {
    /** The picsource of a picture taken with the camera. */
    public static final int SOURCE_CAMERA = 2;
    private ImagePickerInterface listener;

    public void SetImagePickerListener(ImagePickerInterface listener) {
        this.listener = listener;
    }

    public void PickImageFromCamera(Intent data) {
        Uri uri = data == null ? null : data.getData();
        // Only a file URI naming an existing file is accepted; a null intent or a content URI goes
        // to the error callback.
        if (uri == null || !"file".equals(uri.getScheme()) || !new File(uri.getPath()).isFile()) {
            listener.onErrorWhilePick("The camera returned no picture");
            return;
        }
        String path = uri.getPath();
        int degrees = 0;
        try {
            // Orientations other than the three plain rotations, mirrored ones included, leave
            // degrees at 0.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
            }
        } catch (IOException e) {
            // An unreadable EXIF block is only logged, and the picture is reported upright.
            SystemOperations.ShowLog("ImagePicker", "No orientation: " + e.getMessage());
        }
        // Degrees go as text, such as "90", with SOURCE_CAMERA as the source.
        listener.onPicturePicked(path, String.valueOf(degrees), SOURCE_CAMERA);
    }
}
