package com.valrira.mchelp.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具，复用同一个 Toast 避免连续弹出
 */
public class ToastUtils {
    private static Toast toast;

    public static void showToast(Context context, String msg, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        } else {
            toast.setText(msg);
            toast.setDuration(duration);
        }
        toast.show();
    }
}
