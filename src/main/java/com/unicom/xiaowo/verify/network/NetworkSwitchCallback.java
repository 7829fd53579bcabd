package com.unicom.xiaowo.verify.network;

import android.content.Context;
import android.net.Network;

import com.alicom.phonenumberauthsdk.gatewayauth.model.UStruct;
import com.unicom.xiaowo.verify.util.NetworkSwitcher;

/**
 * 切换到数据网络后，在该网络上发起预取号请求
 */
final class NetworkSwitchCallback implements NetworkSwitcher.SwitchCallback {
    final NetworkAuthManager manager;

    final Context context;

    final String url;

    final ResponseListener listener;

    NetworkSwitchCallback(NetworkAuthManager manager, UStruct uStruct, Context context, String url, ResponseListener listener) {
        this.manager = manager;
        this.context = context;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public final void onSwitched(Network network) {
        if (network == null) {
            // 切换失败
            NetworkSwitcher.getInstance().release();
            listener.onResponse(2, "");
        } else {
            manager.sendRequest(context, url, network, listener);
        }
    }
}
