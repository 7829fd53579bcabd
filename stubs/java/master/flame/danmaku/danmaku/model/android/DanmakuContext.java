// Stand-in for DanmakuFlameMaster (not served): the settings a DanmakuView draws with.
package master.flame.danmaku.danmaku.model.android;

import android.content.res.Resources;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.danmaku.model.IDisplayer;

public class DanmakuContext {

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    private final IDisplayer displayer = new IDisplayer() {
        @Override
        public float getDensity() {
            return Resources.getSystem().getDisplayMetrics().density;
        }
    };

    private float danmakuStyleSize;
    private float scrollSpeedFactor = 1f;
    private float scaleTextSize = 1f;
    private Map<Integer, Integer> maximumLines = new HashMap<>();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    // 描边、阴影等样式及其大小
    public DanmakuContext setDanmakuStyle(int style, float size) {
        this.danmakuStyleSize = size;
        return this;
    }

    // 合并重复弹幕
    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        return this;
    }

    // 滚动速度倍数，越大越慢
    public DanmakuContext setScrollSpeedFactor(float factor) {
        this.scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        this.scaleTextSize = scale;
        return this;
    }

    // 各类型弹幕的最大行数
    public DanmakuContext setMaximumLines(Map<Integer, Integer> maximumLines) {
        this.maximumLines = maximumLines;
        return this;
    }

    // 各类型弹幕是否防止重叠
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> overlapping) {
        return this;
    }

    public IDisplayer getDisplayer() {
        return displayer;
    }

    public float getDanmakuStyleSize() {
        return danmakuStyleSize;
    }

    public float getScrollSpeedFactor() {
        return scrollSpeedFactor;
    }

    public float getScaleTextSize() {
        return scaleTextSize;
    }

    public int getMaximumLines(int type) {
        Integer lines = maximumLines.get(type);
        return lines == null || lines <= 0 ? Integer.MAX_VALUE : lines;
    }
}
