// Stand-in for the PolyV video SDK (not served): danmaku times as PolyV writes them, "HH:mm:ss".
package com.easefun.polyvsdk.sub.danmaku.auxiliary;

import java.util.Locale;

public class PolyvDanmakuTransfer {

    public static String toPolyvDanmakuTime(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    // "HH:mm:ss" 转为毫秒
    public static long toMillis(String time) {
        long seconds = 0;
        for (String part : time.split(":")) {
            seconds = seconds * 60 + Long.parseLong(part.trim());
        }
        return seconds * 1000;
    }
}
