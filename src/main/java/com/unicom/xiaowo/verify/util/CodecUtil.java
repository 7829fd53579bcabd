package com.unicom.xiaowo.verify.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.unicom.xiaowo.verify.crypto.HexUtil;

import java.security.MessageDigest;
import java.util.Locale;

public final class CodecUtil {

    /**
     * MD5摘要，十六进制
     */
    public static String encode(String content) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        return HexUtil.toHex(md5.digest(content.getBytes("UTF-8")));
    }

    /**
     * 去掉空白并转小写
     */
    public static String normalize(String content) {
        return content.trim().toLowerCase(Locale.US);
    }

    /**
     * 当前网络：0 无网络，1 数据网络，2 其他，3 WiFi
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        if (network == null) {
            return 0;
        }
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        if (capabilities == null) {
            return 0;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return 3;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return 1;
        }
        return 2;
    }
}
