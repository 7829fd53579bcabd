package com.valrira.mchelp.utils;

import android.content.pm.ApplicationInfo;

import com.valrira.mchelp.application.MyApplication;

/**
 * 调试开关：debug 包打印请求日志
 */
public class AppDebug {

    /*应用是否为可调试(debug)包*/
    public static boolean isDebuggable() {
        return (MyApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /*是否使用调试服务器地址*/
    public static boolean isDebugOverride() {
        return isDebuggable();
    }
}
