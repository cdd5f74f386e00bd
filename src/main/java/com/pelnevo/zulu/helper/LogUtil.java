/*
 * Writes debug and error messages to the Android log under one fixed tag; String.valueOf turns a
 * null message into the text "null" before it is logged, and the Throwable overload also passes
 * the throwable so its stack trace is logged.
 */
package com.pelnevo.zulu.helper;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "ZULU";

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
