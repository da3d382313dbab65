package com.synorio.touchretouchwithguide.extra;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences, opened once per screen.
 */
public class Preferances {
    SharedPreferences preferences;

    public Preferances(Context context) {
        preferences = context.getSharedPreferences("Preferances", Context.MODE_PRIVATE);
    }
}
