// Stand-in for DanmakuFlameMaster (not served): a View that shows the danmakus it is given
// (prepared from a parser, or added) at their times on its own clock. Scrolling danmakus cross
// the view right to left, top and bottom ones stay a while centred on their line. prepare()
// reports prepared() on the main looper; start(position) runs the clock from that position.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {

    // 滚动弹幕横穿屏幕的时长、固定弹幕停留的时长（毫秒）
    private static final long SCROLL_DURATION = 4000;
    private static final long FIXED_DURATION = 3000;
    private static final long FRAME_DELAY = 50;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<BaseDanmaku> danmakus = new ArrayList<>();
    private final Set<BaseDanmaku> shown = new HashSet<>();
    private final DanmakuTimer timer = new DanmakuTimer();

    private DrawHandler.Callback callback;
    private DanmakuContext danmakuContext;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private boolean danmakuVisible = true;
    // 时钟：最近一次定位的弹幕时间及对应的系统时间
    private long basePosition;
    private long baseUptime;

    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            if (!started || paused) {
                return;
            }
            if (callback != null) {
                callback.updateTimer(timer);
            }
            invalidate();
            handler.postDelayed(this, FRAME_DELAY);
        }
    };

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void showFPS(boolean showFps) {
    }

    public void enableDanmakuDrawingCache(boolean enabled) {
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        danmakuContext = context;
        danmakus.clear();
        shown.clear();
        danmakus.addAll(parser.parse(context));
        handler.post(new Runnable() {
            @Override
            public void run() {
                prepared = true;
                if (callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    // 从 position 毫秒处开始
    public void start(long position) {
        started = true;
        paused = false;
        moveClockTo(position);
        handler.removeCallbacks(frameTask);
        handler.post(frameTask);
    }

    public void seekTo(Long position) {
        moveClockTo(position);
        invalidate();
    }

    public void pause() {
        if (started && !paused) {
            basePosition = getCurrentTime();
            paused = true;
            handler.removeCallbacks(frameTask);
        }
    }

    public void resume() {
        if (started && paused) {
            paused = false;
            baseUptime = SystemClock.uptimeMillis();
            handler.post(frameTask);
        }
    }

    // 显示、隐藏弹幕
    public void show() {
        danmakuVisible = true;
        invalidate();
    }

    public void hide() {
        danmakuVisible = false;
        invalidate();
    }

    @Override
    public boolean isShown() {
        return danmakuVisible && super.isShown();
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        prepared = false;
        started = false;
        paused = false;
        danmakus.clear();
        shown.clear();
        invalidate();
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        danmakus.add(danmaku);
        invalidate();
    }

    // 当前弹幕时间（毫秒）
    public long getCurrentTime() {
        if (!started) {
            return 0;
        }
        return paused ? basePosition : basePosition + SystemClock.uptimeMillis() - baseUptime;
    }

    private void moveClockTo(long position) {
        basePosition = position;
        baseUptime = SystemClock.uptimeMillis();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started || !danmakuVisible || danmakuContext == null) {
            return;
        }
        long now = getCurrentTime();
        int scrollLine = 0;
        int topLine = 0;
        int bottomLine = 0;
        for (BaseDanmaku danmaku : new ArrayList<>(danmakus)) {
            int type = danmaku.getType();
            long duration = type == BaseDanmaku.TYPE_SCROLL_RL
                    ? (long) (SCROLL_DURATION * danmakuContext.getScrollSpeedFactor()) : FIXED_DURATION;
            long elapsed = now - danmaku.getTime();
            if (elapsed < 0 || elapsed > duration || danmaku.text == null) {
                continue;
            }
            paint.setTextSize(danmaku.textSize * danmakuContext.getScaleTextSize());
            paint.setColor(danmaku.textColor);
            paint.setShadowLayer(danmakuContext.getDanmakuStyleSize(), 0, 0, danmaku.textShadowColor);
            String text = danmaku.text.toString();
            float textWidth = paint.measureText(text);
            float lineHeight = paint.getFontSpacing() + danmaku.padding * 2;
            int line;
            if (type == BaseDanmaku.TYPE_SCROLL_RL) {
                line = scrollLine++ % danmakuContext.getMaximumLines(type);
            } else if (type == BaseDanmaku.TYPE_FIX_TOP) {
                line = topLine++ % danmakuContext.getMaximumLines(type);
            } else {
                line = bottomLine++ % danmakuContext.getMaximumLines(type);
            }
            float x;
            float y;
            if (type == BaseDanmaku.TYPE_SCROLL_RL) {
                x = getWidth() - (getWidth() + textWidth) * elapsed / duration;
                y = lineHeight * (line + 1);
            } else if (type == BaseDanmaku.TYPE_FIX_TOP) {
                x = (getWidth() - textWidth) / 2;
                y = lineHeight * (line + 1);
            } else {
                x = (getWidth() - textWidth) / 2;
                y = getHeight() - lineHeight * line - paint.descent();
            }
            canvas.drawText(text, x, y, paint);
            if (shown.add(danmaku) && callback != null) {
                callback.danmakuShown(danmaku);
            }
        }
    }
}
