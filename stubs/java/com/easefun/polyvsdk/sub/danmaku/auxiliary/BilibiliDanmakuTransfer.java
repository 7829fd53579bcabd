// Stand-in for the PolyV video SDK (not served): the danmaku mode names as the danmaku view's
// types: roll 1 (scrolls right to left), bottom 4, top 5.
package com.easefun.polyvsdk.sub.danmaku.auxiliary;

public class BilibiliDanmakuTransfer {

    public static int toBilibiliFontMode(String fontMode) {
        if ("top".equals(fontMode)) {
            return 5;
        }
        if ("bottom".equals(fontMode)) {
            return 4;
        }
        return 1;
    }
}
