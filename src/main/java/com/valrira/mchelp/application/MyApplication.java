package com.valrira.mchelp.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.valrira.mchelp.net.APIService;
import com.valrira.mchelp.net.InterceptorHelper;
import com.valrira.mchelp.net.RetrofitBuilder;
import com.valrira.mchelp.net.RetrofitClient;
import com.valrira.mchelp.net.TokenStore;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.valrira.mchelp.utils.ImageLoader;
import com.valrira.mchelp.utils.PrefsUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.GsonConverterFactory;

public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * 已打开的页面，退出应用时逐个关闭
     */
    private final List<Activity> activities = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * 服务器地址，默认 APIService.MAIN_ADDRESS，可用系统属性 mchelp.server 指向别的服务器
     */
    public static String getBaseUrl() {
        return System.getProperty("mchelp.server", APIService.MAIN_ADDRESS);
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(TokenStore.getTokenStore().getToken());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        TokenStore.getTokenStore().init(this);
        ImageLoader.getInstance().setContext(this);
        RetrofitClient.getRetrofit().init(new RetrofitBuilder()
                .addLogInterceptor()
                .addInterceptor(InterceptorHelper.getTokenInterceptor())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(getBaseUrl())
                .build());
        //视频下载目录：设置过的存储路径，默认外部存储
        String path = (String) PrefsUtils.get(this, "DOWNLOAD_PATH", "none");
        File downloadDir = new File("none".equals(path) ? Environment.getExternalStorageDirectory().getPath() : path, "mchelp/VideoDownload");
        downloadDir.mkdirs();
        PolyvSDKClient.getInstance().setDownloadDir(downloadDir);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * 退出应用：关闭所有页面
     */
    public void exitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
