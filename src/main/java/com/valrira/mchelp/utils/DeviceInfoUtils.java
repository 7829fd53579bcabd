package com.valrira.mchelp.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;

/**
 * 设备信息工具：版本号、设备标识、设备描述、是否平板
 */
public class DeviceInfoUtils {

    /*应用版本名*/
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /*设备描述，附在反馈内容后面*/
    public static String getDeviceInfo(Context context) {
        return " 机型:" + Build.MANUFACTURER + " " + Build.MODEL + "\n"
                + " 系统:Android " + Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")\n"
                + " 版本:" + getVersionName(context);
    }

    /*设备唯一标识*/
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /*是否平板*/
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
