// Stand-in for Umeng share (not served). No QQ, WeChat or Weibo client is installed here:
// isInstall/isSupport answer false, and getPlatformInfo (third-party sign-in) answers onStart and
// then onError with the reason (posted on the main looper), since no account can sign in here;
// the app shows the error's message on that path.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

    // 客户端是否已安装
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    // 客户端版本是否支持
    public boolean isSupport(Activity activity, SHARE_MEDIA platform) {
        return false;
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
