/*
 * Turns the raw precheck reply into the final result for the caller's ResultListener. A reply
 * flagged as received is parsed as JSON, and on code "0" its data field is hex AES-decrypted with
 * the session key stored when the request was sent. That data is then URL-decoded and read for the
 * access code and operator type. Every branch ends in exactly one ResultReporter call, which also
 * clears the session fields.
 */
package com.unicom.xiaowo.verify.client;

import android.content.Context;
import android.text.TextUtils;

import com.unicom.xiaowo.verify.ResultListener;
import com.unicom.xiaowo.verify.crypto.AesUtil;
import com.unicom.xiaowo.verify.network.ResponseListener;
import com.unicom.xiaowo.verify.util.Logger;
import com.unicom.xiaowo.verify.util.SessionStore;

import java.net.URLDecoder;

import org.json.JSONObject;

final class AuthResponseHandler implements ResponseListener {
    final VerifyClient client;

    final Context context;

    final ResultListener listener;

    AuthResponseHandler(VerifyClient client, Context context, ResultListener listener) {
        this.client = client;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onResponse(int index, String strMsg) {
        // Index 1 is what PrecheckCallback passes for a non-empty body; any other index, such as
        // the 2 sent on empty replies or send errors, is treated as a network failure.
        if (index == 1) {
            try {
                JSONObject object = new JSONObject(strMsg);
                strMsg = object.optString("code");
                String errorMsg = object.optString("msg");
                // The server's msg text is forwarded both on success and as the failure reason for
                // any non-"0" code.
                if ("0".equals(strMsg)) {
                    String data = object.optString("data");
                    // Needs the AES key that NetworkAuthManager.checkPrecheck stored before
                    // sending; a wrong key makes decryption return null, and the decode step then
                    // throws into the catch below.
                    data = AesUtil.decryptAesFromHex(data, SessionStore.getAesKey());
                    data = URLDecoder.decode(data, "UTF-8");
                    // the decrypted data carries the access code, so only its size is logged
                    Logger.debug("data length:" + data.length());
                    JSONObject verifyData = new JSONObject(data);
                    String accessCode = verifyData.optString("accessCode");
                    String operatorType = verifyData.optString("operatorType");
                    // A successful code whose payload lacks accessCode is still reported as a
                    // failure.
                    if (TextUtils.isEmpty(accessCode)) {
                        ResultReporter.getInstance();
                        ResultReporter.reportFailure("accessCode获取失败", listener);
                    } else {
                        ResultReporter.getInstance();
                        ResultReporter.reportSuccess(errorMsg, accessCode, operatorType, listener);
                    }
                } else {
                    ResultReporter.getInstance();
                    ResultReporter.reportFailure(errorMsg, listener);
                }
            } catch (Exception e) {
                ResultReporter.getInstance();
                ResultReporter.reportFailure("数据解析异常", listener);
            }
        } else {
            ResultReporter.getInstance();
            ResultReporter.reportFailure("网络请求失败", listener);
        }
    }
}
