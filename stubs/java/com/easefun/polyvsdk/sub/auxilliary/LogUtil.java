// Stand-in for the PolyV video SDK (not served): its debug log helper, written to Logcat.
package com.easefun.polyvsdk.sub.auxilliary;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
