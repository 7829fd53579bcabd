// Stand-in for DanmakuFlameMaster (not served): the screen the danmakus are drawn for.
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {

    float getDensity();
}
