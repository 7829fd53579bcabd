// Stand-in for the PolyV video SDK (not served): one danmaku (bullet comment) as it is sent:
// the video, the text, its time ("HH:mm:ss"), font size, mode (roll/top/bottom) and colour.
package com.easefun.polyvsdk.sub.danmaku.entity;

public class PolyvDanmakuInfo {

    private final String vid;
    private final String msg;
    private final String time;
    private final String fontSize;
    private final String fontMode;
    private final int fontColor;

    public PolyvDanmakuInfo(String vid, String msg, String time, String fontSize, String fontMode, int fontColor) {
        this.vid = vid;
        this.msg = msg;
        this.time = time;
        this.fontSize = fontSize;
        this.fontMode = fontMode;
        this.fontColor = fontColor;
    }

    public String getVid() {
        return vid;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public String getFontSize() {
        return fontSize;
    }

    public String getFontMode() {
        return fontMode;
    }

    public int getFontColor() {
        return fontColor;
    }
}
