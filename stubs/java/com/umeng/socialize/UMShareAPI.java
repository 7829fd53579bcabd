// Stand-in for Umeng share (not served). isInstall/isSupport answer whether the platform's client
// (QQ, WeChat, Weibo) is installed, as the package manager knows it (by default none is);
// getPlatformInfo (third-party sign-in) answers onStart and then onComplete (posted on the main looper)
// with the values the app reads: uid, the account of that platform on this device (worked out from the
// platform and the device's id), and accessToken, a new one for each sign-in.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    // 客户端是否已安装：问系统的包管理器
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        String pkg = platform == SHARE_MEDIA.SINA ? "com.sina.weibo"
                : platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE ? "com.tencent.mm" : "com.tencent.mobileqq";
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // 客户端版本是否支持：已安装即支持
    public boolean isSupport(Activity activity, SHARE_MEDIA platform) {
        return isInstall(activity, platform);
    }

    // 第三方登录，获取用户信息
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        final Map<String, String> info = new HashMap<>();
        info.put("uid", UUID.nameUUIDFromBytes((platform + "/" + device).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", ""));
        info.put("accessToken", UUID.randomUUID().toString().replace("-", ""));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, 0, info);
            }
        });
    }

    // 授权页面返回，这里没有授权页面
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
