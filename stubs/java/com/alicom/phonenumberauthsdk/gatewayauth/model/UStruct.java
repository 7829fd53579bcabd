// Stand-in for the Aliyun number-auth SDK (not served): the monitoring record the Unicom verify
// code fills in before switching to the cellular network; it keeps what it is given.
package com.alicom.phonenumberauthsdk.gatewayauth.model;

public class UStruct {

    // 动作名称
    private String action;

    // 开始时间（毫秒）
    private long startTime;

    public void setAction(String action) {
        this.action = action;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
