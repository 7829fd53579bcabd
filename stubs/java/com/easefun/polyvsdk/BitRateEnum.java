// Stand-in for the PolyV video SDK (not served): the names of the definitions a video has
// (1 .. dfNum), in the order a download dialog lists them.
package com.easefun.polyvsdk;

public class BitRateEnum {

    public static String[] getBitRateNameArray(int dfNum) {
        String[] names = new String[dfNum];
        for (int i = 0; i < dfNum; i++) {
            names[i] = PolyvBitRate.getBitRateName(i + 1);
        }
        return names;
    }
}
