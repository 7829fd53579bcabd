/*
 * Entry point that the host app uses to start a number verification. The singleton's first
 * construction sets up logging and SIM helpers once; later calls ignore the Context they pass.
 * Each startVerify stores the caller's app id and key in the shared SessionStore and then hands
 * control to NetworkAuthManager's precheck, with an AuthResponseHandler carrying the result back
 * to the listener.
 */
package com.unicom.xiaowo.verify.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.unicom.xiaowo.verify.ResultListener;
import com.unicom.xiaowo.verify.network.NetworkAuthManager;
import com.unicom.xiaowo.verify.sms.SimHelper;
import com.unicom.xiaowo.verify.util.Logger;
import com.unicom.xiaowo.verify.util.SessionStore;

/**
 * 入口，用户在这里初始化参数及发起请求
 */
public class VerifyClient {

    private static volatile VerifyClient instance = null;

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Initialization errors are only logged, so a client is still returned even if SIM setup
     * failed.
     */
    private VerifyClient(Context context) {
        try {
            Logger.init();
            SimHelper.getInstance().init(context);
            Logger.debug("init complete");
        } catch (Exception e) {
            Logger.error("init error:" + e.getMessage());
        }
    }

    public static VerifyClient getInstance(Context context) {
        if (instance == null) {
            synchronized (VerifyClient.class) {
                if (instance == null) {
                    instance = new VerifyClient(context);
                }
            }
        }
        return instance;
    }

    /**
     * Credentials live in static session state, so two overlapping calls overwrite each other's
     * app id and key.
     */
    public final void startVerify(Context context, String appid, String appkey, final ResultListener listener) {
        SessionStore.setAppId(appid);
        SessionStore.setAppKey(appkey);
        NetworkAuthManager.getInstance().checkPrecheck(context, new AuthResponseHandler(this, context, listener));
    }

}
