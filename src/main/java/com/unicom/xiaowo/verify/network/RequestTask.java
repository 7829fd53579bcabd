/*
 * One queued GET request: it runs HttpClient.httpGet with the stored URL, headers and network,
 * then passes the result to the callback on the same worker thread.
 */
package com.unicom.xiaowo.verify.network;

import android.net.Network;

import com.unicom.xiaowo.verify.util.Logger;

import java.util.HashMap;

final class RequestTask implements Runnable {
    final RequestExecutor owner;

    final String url;

    final HashMap headers;

    final Network network;

    final RequestExecutor.ResponseCallback callback;

    RequestTask(RequestExecutor owner, String url, HashMap headers, Network network, RequestExecutor.ResponseCallback callback) {
        this.owner = owner;
        this.url = url;
        this.headers = headers;
        this.network = network;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            String response = HttpClient.httpGet(url, headers, network);
            // A failed request still calls back, with a null response, which PrecheckCallback
            // turns into code 2.
            callback.onResponse(response);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }
}
