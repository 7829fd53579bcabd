// Stand-in for the PolyV video SDK's player view (not served). No video can be fetched or
// decoded here, so it plays a silent, blank video of the length Video describes: after setVid the
// view prepares on the main looper (the buffering indicator shows meanwhile), reports onPrepared
// and plays; the position advances with the clock from the start position, times the speed; at
// the end it reports onCompletion. A seek while playing reports buffering start/end (701/702).
package com.easefun.polyvsdk.ijk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;

public class IjkVideoView extends FrameLayout implements PolyvVideoViewListenerEvent {

    private static final int MEDIA_INFO_BUFFERING_START = 701;
    private static final int MEDIA_INFO_BUFFERING_END = 702;

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSED = 3;
    private static final int STATE_COMPLETED = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private String vid;
    private int state = STATE_IDLE;
    // 最近一次定位时的播放位置（毫秒）及对应的时钟
    private long position;
    private long anchorTime;
    private float speed = 1f;
    private View bufferingIndicator;

    private IPolyvOnPreparedListener2 preparedListener;
    private IPolyvOnInfoListener2 infoListener;
    private IPolyvOnCompletionListener2 completionListener;

    // 准备完成，开始播放
    private final Runnable prepareTask = new Runnable() {
        @Override
        public void run() {
            state = STATE_PLAYING;
            anchorTime = SystemClock.uptimeMillis();
            if (bufferingIndicator != null) {
                bufferingIndicator.setVisibility(GONE);
            }
            scheduleCompletion();
            if (preparedListener != null) {
                preparedListener.onPrepared();
            }
            onPlaybackPrepared();
        }
    };

    // 播放到结尾
    private final Runnable completionTask = new Runnable() {
        @Override
        public void run() {
            state = STATE_COMPLETED;
            position = getDuration();
            if (completionListener != null) {
                completionListener.onCompletion();
            }
        }
    };

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnPreparedListener(IPolyvOnPreparedListener2 listener) {
        this.preparedListener = listener;
    }

    @Override
    public void setOnInfoListener(IPolyvOnInfoListener2 listener) {
        this.infoListener = listener;
    }

    @Override
    public void setOnCompletionListener(IPolyvOnCompletionListener2 listener) {
        this.completionListener = listener;
    }

    public void setVid(String vid) {
        openVideo(vid, 0);
    }

    // 准备中显示的缓冲视图
    public void setMediaBufferingIndicator(View bufferingIndicator) {
        this.bufferingIndicator = bufferingIndicator;
    }

    // 画面缩放方式
    public void setVideoLayout(int videoLayout) {
    }

    public void start() {
        if (state != STATE_PAUSED && state != STATE_COMPLETED) {
            return;
        }
        if (position >= getDuration()) {
            position = 0;
        }
        state = STATE_PLAYING;
        anchorTime = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    public void pause() {
        if (state != STATE_PLAYING) {
            return;
        }
        position = getCurrentPosition();
        state = STATE_PAUSED;
        handler.removeCallbacks(completionTask);
    }

    public void seekTo(long msec) {
        position = Math.max(0, state == STATE_PREPARING ? msec : Math.min(msec, getDuration()));
        if (state == STATE_PLAYING) {
            anchorTime = SystemClock.uptimeMillis();
            scheduleCompletion();
            if (infoListener != null) {
                infoListener.onInfo(MEDIA_INFO_BUFFERING_START, 0);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (infoListener != null) {
                            infoListener.onInfo(MEDIA_INFO_BUFFERING_END, 0);
                        }
                    }
                });
            }
        }
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPauseState() {
        return state == STATE_PAUSED;
    }

    public boolean isCompletedState() {
        return state == STATE_COMPLETED;
    }

    // 时长（毫秒），准备好之前为0
    public int getDuration() {
        return state == STATE_IDLE || state == STATE_PREPARING ? 0 : Video.DURATION_SECONDS * 1000;
    }

    public int getCurrentPosition() {
        if (state != STATE_PLAYING) {
            return (int) position;
        }
        long played = (long) ((SystemClock.uptimeMillis() - anchorTime) * speed);
        return (int) Math.min(getDuration(), position + played);
    }

    public int getBufferPercentage() {
        return state == STATE_IDLE || state == STATE_PREPARING ? 0 : 100;
    }

    // 播放速度
    public void setSpeed(float speed) {
        if (state == STATE_PLAYING) {
            position = getCurrentPosition();
            anchorTime = SystemClock.uptimeMillis();
        }
        this.speed = speed;
        if (state == STATE_PLAYING) {
            scheduleCompletion();
        }
    }

    public void stopPlayback() {
        handler.removeCallbacks(prepareTask);
        handler.removeCallbacks(completionTask);
        state = STATE_IDLE;
        position = 0;
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(GONE);
        }
    }

    public void release(boolean clearState) {
        stopPlayback();
    }

    protected String getVid() {
        return vid;
    }

    // 从 startPosition 毫秒处打开视频
    protected void openVideo(String vid, long startPosition) {
        stopPlayback();
        this.vid = vid;
        state = STATE_PREPARING;
        position = startPosition;
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(VISIBLE);
        }
        handler.post(prepareTask);
    }

    // 准备完成并开始播放后调用
    protected void onPlaybackPrepared() {
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completionTask);
        long remaining = (long) ((getDuration() - position) / speed);
        handler.postDelayed(completionTask, Math.max(0, remaining));
    }
}
