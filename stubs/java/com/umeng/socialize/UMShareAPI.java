// Stand-in for Umeng share (not served). isInstall/isSupport answer whether the platform's client
// (QQ, WeChat, Weibo) is installed, as the package manager knows it (by default none is);
// getPlatformInfo (third-party sign-in) answers onStart and then onError with the reason (posted on
// the main looper), since no account can sign in here; the app shows the error's message on that path.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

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
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, 0, new IllegalStateException("未安装该应用，无法登录"));
            }
        });
    }

    // 授权页面返回，这里没有授权页面
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
