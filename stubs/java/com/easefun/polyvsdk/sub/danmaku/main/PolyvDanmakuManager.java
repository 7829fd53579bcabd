// Stand-in for the PolyV video SDK (not served): fetches and sends the danmakus of a video. No
// PolyV server can be reached here, so the danmakus sent in this process are kept per video and
// are what a fetch returns; both answer on the main looper.
package com.easefun.polyvsdk.sub.danmaku.main;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.easefun.polyvsdk.sub.danmaku.auxiliary.BilibiliDanmakuTransfer;
import com.easefun.polyvsdk.sub.danmaku.auxiliary.PolyvDanmakuTransfer;
import com.easefun.polyvsdk.sub.danmaku.entity.PolyvDanmakuEntity;
import com.easefun.polyvsdk.sub.danmaku.entity.PolyvDanmakuInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class PolyvDanmakuManager {

    public interface GetDanmakuListener {
        void fail(Throwable throwable);

        void success(BaseDanmakuParser parser, PolyvDanmakuEntity entity);
    }

    public interface SendDanmakuListener {
        void fail(Throwable throwable);

        void success(String result);
    }

    // 各视频已发送的弹幕
    private static final Map<String, List<PolyvDanmakuInfo>> SENT = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public PolyvDanmakuManager(Context context) {
    }

    // partIndex 为 -1 时取全部
    public void getDanmaku(String vid, int partIndex, final GetDanmakuListener listener) {
        final List<PolyvDanmakuInfo> infos = new ArrayList<>(sentOf(vid));
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.success(new InfoParser(infos), new PolyvDanmakuEntity(infos));
            }
        });
    }

    public void sendDanmaku(PolyvDanmakuInfo info, final SendDanmakuListener listener) {
        sentOf(info.getVid()).add(info);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.success("发送成功");
            }
        });
    }

    private static synchronized List<PolyvDanmakuInfo> sentOf(String vid) {
        List<PolyvDanmakuInfo> list = SENT.get(vid);
        if (list == null) {
            list = new ArrayList<>();
            SENT.put(vid, list);
        }
        return list;
    }

    // 把弹幕信息转换为弹幕视图的弹幕
    private static class InfoParser extends BaseDanmakuParser {

        private final List<PolyvDanmakuInfo> infos;

        InfoParser(List<PolyvDanmakuInfo> infos) {
            this.infos = infos;
        }

        @Override
        public List<BaseDanmaku> parse(DanmakuContext context) {
            List<BaseDanmaku> danmakus = new ArrayList<>();
            float density = context.getDisplayer().getDensity();
            for (PolyvDanmakuInfo info : infos) {
                BaseDanmaku danmaku = context.mDanmakuFactory.createDanmaku(
                        BilibiliDanmakuTransfer.toBilibiliFontMode(info.getFontMode()));
                if (danmaku == null) {
                    continue;
                }
                danmaku.text = info.getMsg();
                danmaku.setTime(PolyvDanmakuTransfer.toMillis(info.getTime()));
                danmaku.textSize = Integer.parseInt(info.getFontSize()) * density;
                danmaku.textColor = info.getFontColor();
                danmakus.add(danmaku);
            }
            return danmakus;
        }
    }
}
