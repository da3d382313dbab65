/*
 * Writes a debug-level message to the Android log under a given tag.
 */
package com.synorio.touchretouchwithguide.Subfile;

import android.util.Log;

public class SystemOperations {

    public static void ShowLog(String tag, String message) {
        Log.d(tag, message);
    }
}
