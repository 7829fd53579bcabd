// Stand-in for the PolyV video SDK (not served): the description of the video being played.
package com.easefun.polyvsdk.vo;

public class PolyvVideoVO {

    private final int dfNum;

    public PolyvVideoVO(int dfNum) {
        this.dfNum = dfNum;
    }

    // 清晰度个数
    public int getDfNum() {
        return dfNum;
    }
}
