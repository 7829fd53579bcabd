package com.valrira.mchelp.utils;

import android.os.Build;

/**
 * 厂商ROM判断
 */
public class RomUtil {

    /*小米(MIUI)的图库不响应 ACTION_PICK/ACTION_OPEN_DOCUMENT，需改用 ACTION_GET_CONTENT*/
    public static boolean needGetContent() {
        return Build.MANUFACTURER.toLowerCase().contains("xiaomi");
    }
}
