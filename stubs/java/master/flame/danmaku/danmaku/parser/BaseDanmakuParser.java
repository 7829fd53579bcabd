// Stand-in for DanmakuFlameMaster (not served): turns a danmaku source into the danmakus a
// DanmakuView shows, made with the view's context.
package master.flame.danmaku.danmaku.parser;

import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public abstract class BaseDanmakuParser {

    public abstract List<BaseDanmaku> parse(DanmakuContext context);
}
