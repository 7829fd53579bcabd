/*
 * Launch screen that picks where the app goes next. On start it logs an analytics event, requests
 * storage permissions, reads the first-run flag and, when a token is stored, verifies it with the
 * server. A permission result of either kind schedules navigation 2500 ms later. If the token
 * check is still running then, the scheduled runnable parks itself in pendingNavigation, and
 * onVerifyFinished re-posts it once the check ends. SplashHandler then opens the guide, the
 * download list, the main screen or login, and finishes this activity.
 */
package com.valrira.mchelp.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.VerifyToken;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.net.TokenStore;
import com.valrira.mchelp.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import prefs.SpUtils;

import java.lang.ref.WeakReference;

import retrofit2.Call;

/**
 * 启动页面
 */

public class SplashActivity extends BaseActivity {

    WeakReference<SplashActivity> activityRef;
    private SplashHandler handler;
    /**
     * Replaced in initListener by the stored "IS_NOT_FIRST_RUN" flag; only the GOTO_MAIN branch
     * writes that flag here.
     */
    private boolean isNotFirstRun = true;
    /**
     * True only after a successful token check; it selects main over login when the device has a
     * network.
     */
    private boolean tokenValid = false;
    private boolean verifying = false;
    /**
     * Holds the navigation runnable when it fired before the token check finished; it is cleared
     * after being re-posted.
     */
    private Runnable pendingNavigation;
    /**
     * Extras passed only to MainActivity: "from", "loginCode", and on success "days" and
     * "credits".
     */
    private Bundle launchExtras;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        activityRef = new WeakReference<>(this);
        handler = new SplashHandler(activityRef);

    }

    @Override
    public void initListener() {
        MobclickAgent.onEvent(context,"open_app");
        //检测并请求权限
        requestPermissions();

        setSkipResume(true);
        launchExtras = new Bundle();
        launchExtras.putString("from", getClass().getSimpleName());
        // Without a stored token, loginCode is -1 and no check is made, so verifying stays false.
        if (TokenStore.getTokenStore().getToken() != null) {//验证token用于判断登录状态
            verifyToken();
        } else {//token不存在
            launchExtras.putInt("loginCode", -1);
        }

        // Read after verifyToken has only been enqueued, so the flag is in place before the 2500
        // ms navigation runs.
        isNotFirstRun = SpUtils.getBoolean(context, "IS_NOT_FIRST_RUN");

    }

    @Override
    public void initData() {

    }


    private void verifyToken() {
        verifying = true;
        // Both callbacks record the outcome in launchExtras and then call onVerifyFinished, which
        // releases any parked navigation.
        apiService.getVerifyToken().enqueue(new HttpCallback<BaseResponse<VerifyToken>>() {
            @Override
            public void onSuccess(Call<BaseResponse<VerifyToken>> call, BaseResponse<VerifyToken> response) {
                VerifyToken token = response.getData();
                tokenValid = true;
                launchExtras.putInt("days", token.getCount());
                launchExtras.putInt("credits", token.getCredits());
                launchExtras.putInt("loginCode", response.getCode());
                onVerifyFinished();
            }

            @Override
            public void onError(int code, String message) {
                tokenValid = false;
                launchExtras.putInt("loginCode", code);
                onVerifyFinished();
            }
        });
    }

    private void onVerifyFinished() {
        verifying = false;
        if (pendingNavigation != null) {
            // Re-posted with no delay, since the 2500 ms wait has already passed.
            handler.post(pendingNavigation);
            pendingNavigation = null;
        }
    }


    /**
     * 检查并请求权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions() {
        SplashPermissions.requestStoragePermissions(this);
        Log.e("TAG","检查并请求权限");
    }

    /**
     * 延迟2500ms后跳转页面
     */
    void onPermissionGranted() {
        Log.e("TAG","请求权限");
        navigateAfterDelay();
    }

    /**
     * Both permission outcomes end here, so navigation does not depend on whether storage access
     * was granted.
     */
    private void navigateAfterDelay() {
        //延迟一定时间
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This check needs the same runnable to run twice: first it parks itself while
                // verification runs, then it comes back through onVerifyFinished.
                if (verifying && TokenStore.getTokenStore().getToken() != null) {
                    pendingNavigation = this;
                    return;
                }
                if (isNotFirstRun) {
                    // A network type of -1 sends the user to the download list, before token
                    // validity is checked.
                    if (NetworkUtils.getNetworkType(context) == -1) {
                        //从下载进入
                        handler.sendEmptyMessage(SplashHandler.GO_TO_DLIST);

                    } else if (tokenValid) {

                        handler.sendEmptyMessage(SplashHandler.GOTO_MAIN);
                    } else {
                        String user_id = SpUtils.getString(context, "USER_ID");
                        // Before going to login, the push alias stored under "USER_ID" is removed;
                        // the callback result is ignored.
                        PushAgent.getInstance(context).deleteAlias(user_id, "cjkt_id", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(final boolean b, final String s) {

                            }
                        });
                        handler.sendEmptyMessage(SplashHandler.GOTO_LOGIN);


                    }

                } else {
                    handler.sendEmptyMessage(SplashHandler.GOTO_GUIDE);
                }


            }
        }, 2500);
    }

    void onPermissionDenied() {
        navigateAfterDelay();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SplashPermissions.handleRequestResult(this, requestCode, grantResults);
        Log.e("TAG","onRequestPermissionsResult--requestCode"+requestCode+"permissions"+permissions+"grantResults"+grantResults);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.e("TAG","requestCode"+requestCode+"resultCode"+resultCode+"intent"+intent);
        // A result for request code 111 starts the permission request again, which can lead back
        // to the delayed navigation.
        if (requestCode==111){
            requestPermissions();
        }
    }

    /**
     * Turns the navigation message codes into activity launches, and each branch finishes the
     * splash screen afterwards.
     */
    private static class SplashHandler extends Handler {
        static final int GOTO_MAIN = 5024;
        static final int GOTO_LOGIN = 5026;
        static final int GOTO_GUIDE = 5025;
        static final int GO_TO_DLIST = 5027;


        private final SplashActivity activity;

        /**
         * Resolves the weak reference once here and keeps the activity it found for every later
         * message.
         */
        SplashHandler(WeakReference<SplashActivity> ref) {
            activity = ref.get();
        }

        @Override
        public void handleMessage(Message msg) {
            if (activity != null) {
                Intent i = new Intent();
                switch (msg.what) {
                    case GOTO_MAIN:
                        SpUtils.putBoolean(activity, "IS_NOT_FIRST_RUN", true);
                        i.setClass(activity, MainActivity.class);
                        i.putExtras(activity.launchExtras);
                        activity.startActivity(i);
                        activity.finish();
                        break;
                    case GOTO_LOGIN:
                        i.setClass(activity, OneClickLoginActivity.class);
                        activity.startActivity(i);
                        activity.finish();
                        break;
                    case GOTO_GUIDE:
                        i.setClass(activity, GuideActivity.class);
                        activity.startActivity(i);
                        activity.finish();
                        break;
                    case GO_TO_DLIST:
                        i.setClass(activity, DownloadListActivity.class);
                        activity.startActivity(i);
                        activity.finish();
                        break;
                }

            }
        }
    }

}
