// Stand-in for the push SDK (com.belnovex.android), which the registry does not serve.
package com.belnovex.android;

import android.util.Log;

public class FPLogger {
    public static final String TAG = "BelnoVex";

    public static void d(String where, String message) {
        Log.d(TAG, where + " " + message);
    }

    public static void i(String where, String message) {
        Log.i(TAG, where + " " + message);
    }

    public static void e(String where, String message) {
        Log.e(TAG, where + " " + message);
    }

    public static void e(String where, String message, Throwable t) {
        Log.e(TAG, where + " " + message, t);
    }
}
