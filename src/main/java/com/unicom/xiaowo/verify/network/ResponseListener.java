package com.unicom.xiaowo.verify.network;

/**
 * 联网认证的收包回调
 */
public interface ResponseListener {

    /**
     * @param index 1 成功，2 失败
     * @param msg   服务端返回的内容
     */
    void onResponse(int index, String msg);
}
