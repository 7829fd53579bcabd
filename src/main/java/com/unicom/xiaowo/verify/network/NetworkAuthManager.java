/*
 * Starts a precheck request and routes its reply back through a ResponseListener. checkPrecheck
 * creates a random unique key and a fresh AES key and stores both in SessionStore. The AES key is
 * sent RSA-encrypted in the URL, so the server reply can later be decrypted with it. When the
 * network type is 3 the request goes through NetworkSwitcher's switchToCellular first; otherwise
 * it is sent directly on a pool thread. The listener gets 1 with the body, or 2 with "" on
 * failure.
 */
package com.unicom.xiaowo.verify.network;

import android.content.Context;
import android.net.Network;

import com.alicom.phonenumberauthsdk.gatewayauth.model.UStruct;
import com.unicom.xiaowo.verify.crypto.AesUtil;
import com.unicom.xiaowo.verify.crypto.RsaParamEncoder;
import com.unicom.xiaowo.verify.util.CodecUtil;
import com.unicom.xiaowo.verify.util.NetworkSwitcher;
import com.unicom.xiaowo.verify.util.RsaEncryptor;
import com.unicom.xiaowo.verify.util.SessionStore;

import java.util.UUID;

/**
 * 联网认证管理类
 *
 * 包含联网认证的发包和收包
 */
public class NetworkAuthManager {

    private static volatile NetworkAuthManager instance;

    private RequestExecutor requestExecutor;

    private NetworkAuthManager() {
        requestExecutor = new RequestExecutor();
    }


    public static NetworkAuthManager getInstance() {
        if (instance == null) {
            synchronized (NetworkAuthManager.class) {
                if (instance == null) {
                    instance = new NetworkAuthManager();
                }
            }
        }
        return instance;
    }


    /**
     * A synchronous failure while queuing reports 2 and releases the switcher, the same cleanup
     * PrecheckCallback does after a reply.
     */
    final void sendRequest(Context context, String url, Network network, final ResponseListener listener) {
        try {
            requestExecutor.execute(url, RsaEncryptor.buildHeaders(context), network, new PrecheckCallback(this, listener));
        } catch (Exception e) {
            listener.onResponse(2, "");
            NetworkSwitcher.getInstance().release();
        }
    }


    public final void checkPrecheck(Context context, final ResponseListener listener) {
        try {
            String uuid = CodecUtil.normalize(CodecUtil.encode(UUID.randomUUID().toString()));
            String key = AesUtil.generateRandomKey();
            // Stored before the request is sent, because the reply handler decrypts with whatever
            // key SessionStore holds when the reply arrives.
            SessionStore.setAesKey(key);
            String encodeKey = RsaParamEncoder.encodeParam(key);
            String url = "http://api.example/openapi/networkauth/precheck?unikey=" + uuid + "&key=" + encodeKey;
            SessionStore.setUniKey(uuid);
            int networkType = CodecUtil.getNetworkType(context.getApplicationContext());
            // For type 3, NetworkSwitchCallback receives the URL and listener so the request can
            // continue once switching reports back; the UStruct records this action and its start
            // time.
            if (networkType == 3) {
                UStruct uStruct = new UStruct();
                uStruct.setAction("cucc.switch.wifi.to.4g");
                uStruct.setStartTime(com.alicom.phonenumberauthsdk.gatewayauth.d.b_2.a());
                NetworkSwitcher.getInstance().switchToCellular(context, url, new NetworkSwitchCallback(this, uStruct, context, url, listener));
            } else {
                sendRequest(context, url, null, listener);
            }
        } catch (Exception e) {
            // Any error before the request is queued, such as key or URL building, is reported as
            // 2 with an empty body.
            listener.onResponse(2, "");
        }
    }

}
