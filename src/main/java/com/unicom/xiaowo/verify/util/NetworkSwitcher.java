package com.unicom.xiaowo.verify.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

/**
 * WiFi下请求数据网络，认证请求走数据网络
 */
public class NetworkSwitcher {

    private static volatile NetworkSwitcher instance;

    private ConnectivityManager connectivityManager;

    private ConnectivityManager.NetworkCallback networkCallback;

    private NetworkSwitcher() {
    }

    public static NetworkSwitcher getInstance() {
        if (instance == null) {
            synchronized (NetworkSwitcher.class) {
                if (instance == null) {
                    instance = new NetworkSwitcher();
                }
            }
        }
        return instance;
    }

    public synchronized void switchToCellular(Context context, String url, final SwitchCallback callback) {
        release();
        Logger.debug("switch to cellular:" + url);
        connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build();
        networkCallback = new ConnectivityManager.NetworkCallback() {
            private boolean called = false;

            @Override
            public void onAvailable(Network network) {
                // 同一次切换只回调一次
                if (!called) {
                    called = true;
                    callback.onSwitched(network);
                }
            }

            @Override
            public void onUnavailable() {
                if (!called) {
                    called = true;
                    callback.onSwitched(null);
                }
            }
        };
        connectivityManager.requestNetwork(request, networkCallback, 5000);
    }

    /**
     * 释放数据网络
     */
    public synchronized void release() {
        if (connectivityManager != null && networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
        connectivityManager = null;
        networkCallback = null;
    }

    /**
     * 切换结果回调，network为null表示切换失败
     */
    public interface SwitchCallback {
        void onSwitched(Network network);
    }
}
