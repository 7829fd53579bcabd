package com.unicom.xiaowo.verify.util;

/**
 * 一次认证过程中的参数
 */
public final class SessionStore {

    private static String aesKey = "";

    private static String appId = "";

    private static String appKey = "";

    public static String getAesKey() {
        return aesKey;
    }

    public static void setAesKey(String key) {
        aesKey = key;
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setUniKey(String key) {
    }

    public static void setExtra(String value) {
    }
}
