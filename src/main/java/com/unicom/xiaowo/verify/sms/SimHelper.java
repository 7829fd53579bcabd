package com.unicom.xiaowo.verify.sms;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.unicom.xiaowo.verify.util.Logger;

/**
 * SIM卡信息
 */
public class SimHelper {

    private static volatile SimHelper instance;

    private Context context;

    private SimHelper() {
    }

    public static SimHelper getInstance() {
        if (instance == null) {
            synchronized (SimHelper.class) {
                if (instance == null) {
                    instance = new SimHelper();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        TelephonyManager tm = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        Logger.debug("sim operator:" + tm.getSimOperator());
    }
}
