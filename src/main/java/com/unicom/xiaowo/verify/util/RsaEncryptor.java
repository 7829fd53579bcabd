package com.unicom.xiaowo.verify.util;

import android.content.Context;

import com.unicom.xiaowo.verify.crypto.RsaParamEncoder;

import java.util.HashMap;

/**
 * 认证请求头，appKey用RSA公钥加密后作为签名
 */
public final class RsaEncryptor {

    public static HashMap<String, String> buildHeaders(Context context) {
        String timeStamp = String.valueOf(System.currentTimeMillis());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("appId", SessionStore.getAppId());
        headers.put("timeStamp", timeStamp);
        headers.put("packageName", context.getPackageName());
        headers.put("sign", RsaParamEncoder.encodeParam(SessionStore.getAppKey() + timeStamp));
        return headers;
    }
}
