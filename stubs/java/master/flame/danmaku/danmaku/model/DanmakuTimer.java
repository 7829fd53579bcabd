// Stand-in for DanmakuFlameMaster (not served): the danmaku clock of a DanmakuView.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
}
