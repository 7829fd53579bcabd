package com.unicom.xiaowo.verify;

/**
 * 认证结果回调
 */
public interface ResultListener {

    /**
     * @param jsonResult {"resultCode":0成功/1失败,"resultMsg","accessCode","operatorType"}
     */
    void onResult(String jsonResult);
}
