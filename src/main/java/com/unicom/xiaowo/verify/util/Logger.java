package com.unicom.xiaowo.verify.util;

import android.util.Log;

/**
 * SDK日志，init()后输出
 */
public final class Logger {

    private static final String TAG = "UniVerify";

    private static boolean enabled = false;

    public static void init() {
        enabled = true;
    }

    public static void debug(String msg) {
        if (enabled) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void error(String msg) {
        if (enabled) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
