package com.synorio.touchretouchwithguide.Subfile;

/**
 * What ImagePicker reports back to the screen that picks a picture.
 */
public interface ImagePickerInterface {

    void onErrorWhilePick(String errorMsg);

    /** imgOrient: the degrees the picture is to be turned by to stand upright. */
    void onPicturePicked(String imgPath, String imgOrient, int imgSource);

    void onStartPickFromCameraError(String errorMsg);
}
