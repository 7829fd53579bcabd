// Stand-in for the PolyV video SDK (not served): the definitions a video can be played in.
package com.easefun.polyvsdk;

public enum PolyvBitRate {
    ziDong(0, "自动"),
    liuChang(1, "流畅"),
    gaoQing(2, "高清"),
    chaoQing(3, "超清");

    private final int num;
    private final String name;

    PolyvBitRate(int num, String name) {
        this.num = num;
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    // 码率编号对应的名称
    public static String getBitRateName(int num) {
        for (PolyvBitRate bitRate : values()) {
            if (bitRate.num == num) {
                return bitRate.name;
            }
        }
        return ziDong.name;
    }
}
