package com.synorio.touchretouchwithguide.Activity;

/**
 * One promoted app: its title, its package on the store, and its picture.
 */
public class CommonAllApp {
    private final String title;
    private final String packageName;
    private final int image;

    public CommonAllApp(String title, String packageName, int image) {
        this.title = title;
        this.packageName = packageName;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getImage() {
        return image;
    }
}
