package com.valrira.mchelp.baseclass;

/**
 * 接口返回的统一格式 {"code":0,"msg":"","data":{},"time":0,"csrf_token":""}
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;
    private long time;
    private String csrf_token;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public long getTime() {
        return time;
    }

    public String getCsrf_token() {
        return csrf_token;
    }

    /**
     * code 为 0 表示请求成功
     */
    public boolean isSuccess() {
        return code == 0;
    }
}
