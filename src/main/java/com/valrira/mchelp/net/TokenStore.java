/*
 * Keeps the session token and CSRF value in memory and in the "Login" SharedPreferences file, and
 * announces login and logout on the EventBus. init must run first, since every other method uses
 * its context or the loaded data. The token interceptor reads the values on each request, while
 * setRefreshTokenData and forceLogout change them.
 */
package com.valrira.mchelp.net;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import bus.Event;
import bus.EventBus;

import com.valrira.mchelp.activity.DialogLoginOutActivity;

public class TokenStore {

    public static class SingleTokenStore {
        public final static TokenStore INSTANCE = new TokenStore();
    }

    private TokenStore() {
    }

    public static TokenStore getTokenStore() {
        return SingleTokenStore.INSTANCE;
    }

    private Context context;

    private RefreshTokenData refreshTokenData;


    private EventBus loginStateObservable;

    public void init(Context context) {
        this.context = context;

        // Loaded only on the first init; later calls keep the in-memory values.
        if (refreshTokenData == null) {
            refreshTokenData = new RefreshTokenData(context.getSharedPreferences("Login", Context
                    .MODE_PRIVATE).getString("token",
                    null), context.getSharedPreferences("Login", Context.MODE_PRIVATE)
                    .getString("csrf_code_value", null));
        }
        loginStateObservable = EventBus.getInstance();

    }

    public String getToken() {
        return refreshTokenData.getToken();
    }

    public String getCsrfToken() {
        return refreshTokenData.getCsrf_code_value();
    }

    public RefreshTokenData getRefreshTokenData() {
        return refreshTokenData;
    }

    public void setRefreshTokenData(RefreshTokenData refreshTokenData) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Login", Context
                .MODE_PRIVATE).edit();
        // Null means logout: both values are cleared in memory and on disk, and false is posted.
        if (refreshTokenData == null) {

            this.refreshTokenData.setToken(null);
            this.refreshTokenData.setCsrf_code_value(null);

            editor.putString("csrf_code_value", null);
            editor.putString("token", null);
            loginStateObservable.post(new Event<>(false));
        } else {

            String csrf_token = refreshTokenData.getCsrf_code_value();
            String token = refreshTokenData.getToken();

            // Null fields leave the stored value untouched, so data carrying only a CSRF value
            // refreshes it without a login event; true is posted only when a token is present.
            if (csrf_token != null) {
                this.refreshTokenData.setCsrf_code_value(csrf_token);
                editor.putString("csrf_code_value", csrf_token);
            }
            if (token != null) {
                this.refreshTokenData.setToken(token);
                editor.putString("token", token);
                loginStateObservable.post(new Event<>(true));
            }
        }
        // commit writes synchronously, unlike the apply used for the request time.
        editor.commit();
    }

    //强制退出登录
    public void forceLogout(boolean fast) {
        setRefreshTokenData(null);
        //打开dialog
        Intent intent = new Intent(context, DialogLoginOutActivity.class);
        intent.putExtra("isOtherLogin", fast);
        // NEW_TASK is needed to start an activity from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    public void saveRequestTime(long time) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "Login", Context.MODE_PRIVATE).edit();
        editor.putLong("request_time", time);
        editor.apply();
    }

    public long getRequestTime() {
        // Returns 0 when no time has been saved.
        return context.getSharedPreferences("Login", Context.MODE_PRIVATE)
                .getLong("request_time", 0);
    }

}
