/*
 * Writes debug and error messages to the Android log, all under one fixed tag.
 */
package top.torrovio.foundation.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "SmartHome";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
