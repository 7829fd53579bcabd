/*
 * Receives the precheck body from a worker thread and converts it into the index-coded
 * ResponseListener call: 1 with the body when non-empty, 2 with "" when empty or null. The
 * switcher is released first, so the network is let go whatever the outcome.
 */
package com.unicom.xiaowo.verify.network;

import android.text.TextUtils;

import com.unicom.xiaowo.verify.util.Logger;
import com.unicom.xiaowo.verify.util.NetworkSwitcher;

final class PrecheckCallback implements RequestExecutor.ResponseCallback {
    final NetworkAuthManager manager;

    final ResponseListener callback;

    PrecheckCallback(NetworkAuthManager manager, ResponseListener callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onResponse(String response) {
        Logger.debug("precheck:" + response);
        NetworkSwitcher.getInstance().release();
        if (TextUtils.isEmpty(response)) {
            callback.onResponse(2, "");
        } else {
            callback.onResponse(1, response);
        }
    }
}
