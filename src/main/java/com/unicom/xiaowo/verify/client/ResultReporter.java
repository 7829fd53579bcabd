/*
 * Sends the final verification outcome to a ResultListener as a JSON string with resultCode 0 for
 * success or 1 for failure, plus resultMsg, accessCode and operatorType. Both report methods first
 * clear the per-request session values, so each finished request leaves no app credentials behind.
 * The singleton holds no state; the reporting methods are static.
 */
package com.unicom.xiaowo.verify.client;

import com.unicom.xiaowo.verify.ResultListener;
import com.unicom.xiaowo.verify.util.SessionStore;

import org.json.JSONObject;

/**
 * 汇报认证结果
 */
public class ResultReporter {

    private static volatile ResultReporter instance;

    private ResultReporter(){

    }

    /**
     * Double-checked locking on the volatile field creates the single instance at most once across
     * threads.
     */
    public static ResultReporter getInstance(){
        if (instance == null){
            synchronized (ResultReporter.class){
                if (instance == null ){
                    instance = new ResultReporter();
                }
            }
        }
        return instance;
    }

    /**
     * Any exception, including one thrown by the listener itself, is swallowed, so the caller
     * never sees a failure here.
     */
    public static void reportSuccess(String resultMsg, String accessCode, String operatorType, ResultListener listener){
        try {
            resetSession();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("resultCode", 0);
            jsonObject.put("resultMsg", resultMsg);
            jsonObject.put("accessCode", accessCode);
            jsonObject.put("operatorType", operatorType);
            listener.onResult(jsonObject.toString());
        } catch (Exception e) {
            ;
        }
    }

    /**
     * Failure results carry empty strings for accessCode and operatorType so the JSON always has
     * the same four keys.
     */
    public static void reportFailure(String resultMsg, ResultListener listener){
        try {
            resetSession();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("resultCode", 1);
            jsonObject.put("resultMsg", resultMsg);
            jsonObject.put("accessCode", "");
            jsonObject.put("operatorType", "");
            listener.onResult(jsonObject.toString());
        } catch (Exception e) {
            ;
        }
    }

    /**
     * Clears app id, app key, unique key and extra; the AES key in SessionStore is left as it is.
     */
    private static void resetSession() {
        SessionStore.setAppId("");
        SessionStore.setAppKey("");
        SessionStore.setUniKey("");
        SessionStore.setExtra("");
    }

}
