// Stand-in for DanmakuFlameMaster (not served): one danmaku: its type, time (ms into the video),
// text and how the text looks.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {

    // 从右向左滚动
    public static final int TYPE_SCROLL_RL = 1;
    // 底部固定
    public static final int TYPE_FIX_BOTTOM = 4;
    // 顶部固定
    public static final int TYPE_FIX_TOP = 5;

    public CharSequence text;
    public int padding;
    public byte priority;
    public boolean isLive;
    public float textSize;
    public int textColor;
    public int textShadowColor;
    public int borderColor;

    private final int type;
    private long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
