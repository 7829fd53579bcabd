package com.valrira.mchelp.callback;

import com.valrira.mchelp.baseclass.BaseResponse;

/**
 * 封装api的service回调
 */

public interface APICallback<T extends BaseResponse> {

    /**
     * 请求网络成功回调
     *
     * @param response 回调的数据
     */
    void onSuccess(T response);

    /**
     * 请求网络失败后的回调
     *
     * @param code    错误码
     * @param msg     错误信息
     */
    void onFailure(int code, String msg);

    /**
     * Takes no data; the outcome is reported only through onSuccess or onFailure.
     */
    void onCompleted();

}
