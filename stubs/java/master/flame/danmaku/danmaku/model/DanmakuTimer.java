// Stand-in for DanmakuFlameMaster (not served): the danmaku clock of a DanmakuView.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {

    // 当前弹幕时间（毫秒）
    public long currMillisecond;
}
