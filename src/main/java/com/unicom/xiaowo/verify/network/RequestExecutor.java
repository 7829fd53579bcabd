/*
 * Runs HTTP requests off the caller's thread on a fixed pool of five workers. Each request becomes
 * a RequestTask that calls the ResponseCallback on the worker thread when the GET completes.
 */
package com.unicom.xiaowo.verify.network;

import android.net.Network;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RequestExecutor {
    /**
     * At most five requests run at once; further ones wait in the pool's queue.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(5);

    private HttpClient httpClient = new HttpClient();

    public final void execute(String url, HashMap<String, String> headers, Network network, ResponseCallback callback) {
        executor.submit(new RequestTask(this, url, headers, network, callback));
    }


    /**
     * 请求回调
     *
     * 发起请求后，会回调此接口，返回请求结果
     */
    public interface ResponseCallback {


        /**
         * 请求结果返回
         *
         * @param response 字符串类型返回
         */
        void onResponse(String response);
    }
}
