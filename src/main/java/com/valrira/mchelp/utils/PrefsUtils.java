package com.valrira.mchelp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具，按值的类型存取
 */
public class PrefsUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /*保存数据，int 或字符串*/
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /*读取数据，按默认值的类型(int 或字符串)读取*/
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences prefs = getPrefs(context);
        if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        }
        return prefs.getString(key, (String) defaultValue);
    }

    /*移除某个key*/
    public static void remove(Context context, String key) {
        getPrefs(context).edit().remove(key).apply();
    }
}
