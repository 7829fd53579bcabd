package app.common;

import com.valrira.mchelp.application.MyApplication;

public class AppConstants {


    public static boolean enabled = false;
    public static String deviceTag = MyApplication.getBaseUrl();
}
