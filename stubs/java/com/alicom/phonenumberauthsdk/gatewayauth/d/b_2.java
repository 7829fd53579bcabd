// Stand-in for the Aliyun number-auth SDK (not served): its time helper, kept under the obfuscated
// name the Unicom verify code calls (the real name is unknown).
package com.alicom.phonenumberauthsdk.gatewayauth.d;

public final class b_2 {

    private b_2() {
    }

    // 当前时间戳（毫秒）
    public static long a() {
        return System.currentTimeMillis();
    }
}
