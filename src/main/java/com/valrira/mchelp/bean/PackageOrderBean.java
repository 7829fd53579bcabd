/*
 * Holds one int flag, has_bought, which reads 0 until setHas_bought is called.
 */
package com.valrira.mchelp.bean;

public class PackageOrderBean {
    /**
     has_bought    当前用户是否已经购买了相应的列表中的视频
     */
    private int has_bought;

    public int getHas_bought() {
        return has_bought;
    }

    public void setHas_bought(int has_bought) {
        this.has_bought = has_bought;
    }
}
