/*
 * Writes debug messages to the Android log under one fixed tag, turning a null message into the
 * text null.
 */
package com.torletro.alan_walker.ui.utils;

import android.util.Log;

public class Logger {

    private static final String TAG = "bbtools";

    public static void d(String msg) {
        Log.d(TAG, "" + msg);
    }
}
