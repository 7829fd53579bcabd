// Stand-in for the Aliyun number-auth SDK (not served): the monitoring record the Unicom verify
// code fills in before switching to the cellular network; nothing here reads it back.
package com.alicom.phonenumberauthsdk.gatewayauth.model;

public class UStruct {

    public void setAction(String action) {
    }

    public void setStartTime(long startTime) {
    }
}
