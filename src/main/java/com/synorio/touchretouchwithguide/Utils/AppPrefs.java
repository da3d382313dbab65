package com.synorio.touchretouchwithguide.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: the first-run flag and the category picked last.
 */
public class AppPrefs {
    private static final String IS_FIRST_TIME_LOADING = "isFirstTimeLoading";
    private static final String CATEGORY_NAME = "categoryName";
    SharedPreferences preferences;

    public AppPrefs(Context context) {
        preferences = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
    }

    /** Empty until the intro has been finished once. */
    public String getIsFirstTimeLoading() {
        return preferences.getString(IS_FIRST_TIME_LOADING, "");
    }

    public void setIsFirstTimeLoading(String value) {
        preferences.edit().putString(IS_FIRST_TIME_LOADING, value).apply();
    }

    public void setCategoryName(String categoryName) {
        preferences.edit().putString(CATEGORY_NAME, categoryName).apply();
    }
}
