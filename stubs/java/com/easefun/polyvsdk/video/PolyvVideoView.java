// Stand-in for the PolyV video SDK's video view (not served): the player of IjkVideoView plus the
// definition (bit rate) choice, local play, preload, the media controller, brightness and volume,
// and the touch gestures (tap; horizontal swipes; vertical slides on the left or right half),
// each reported to the listener the app registers.
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreloadPlayListener;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

public class PolyvVideoView extends IjkVideoView implements IPolyvVideoView {

    private static final int GESTURE_NONE = 0;
    private static final int GESTURE_SWIPE_LEFT = 1;
    private static final int GESTURE_SWIPE_RIGHT = 2;
    private static final int GESTURE_LEFT_UP = 3;
    private static final int GESTURE_LEFT_DOWN = 4;
    private static final int GESTURE_RIGHT_UP = 5;
    private static final int GESTURE_RIGHT_DOWN = 6;

    private int bitRate = PolyvBitRate.ziDong.getNum();
    private boolean localPlay;
    private boolean openPreload;
    private IPolyvOnPreloadPlayListener preloadPlayListener;

    private boolean needGestureDetector;
    private final int touchSlop;
    private float downX;
    private float lastX;
    private float lastY;
    // 当前手势，以及它是否已报告过
    private int gesture = GESTURE_NONE;
    private boolean gestureReported;

    private IPolyvOnGestureClickListener gestureClickListener;
    private IPolyvOnGestureLeftUpListener gestureLeftUpListener;
    private IPolyvOnGestureLeftDownListener gestureLeftDownListener;
    private IPolyvOnGestureRightUpListener gestureRightUpListener;
    private IPolyvOnGestureRightDownListener gestureRightDownListener;
    private IPolyvOnGestureSwipeLeftListener gestureSwipeLeftListener;
    private IPolyvOnGestureSwipeRightListener gestureSwipeRightListener;

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // 以指定码率在线播放
    public void setVid(String vid, int bitRate) {
        this.bitRate = bitRate;
        localPlay = false;
        openVideo(vid, 0);
    }

    // isLocal 为 true 时播放已下载的视频
    public void setVid(String vid, boolean isLocal) {
        localPlay = isLocal;
        openVideo(vid, 0);
    }

    public boolean isLocalPlay() {
        return localPlay;
    }

    // 切换码率，从当前位置继续
    public void changeBitRate(int bitRate) {
        this.bitRate = bitRate;
        openVideo(getVid(), getCurrentPosition());
    }

    public int getBitRate() {
        return bitRate;
    }

    public PolyvVideoVO getVideo() {
        return getVid() == null ? null : new PolyvVideoVO(Video.DF_NUM);
    }

    // 预加载：准备好后报告 onPlay
    public void setOpenPreload(boolean openPreload, int preloadType) {
        this.openPreload = openPreload;
    }

    public void setOnPreloadPlayListener(IPolyvOnPreloadPlayListener listener) {
        this.preloadPlayListener = listener;
    }

    // 续播
    public void setAutoContinue(boolean autoContinue) {
    }

    public void setMediaController(PolyvBaseMediaController mediaController) {
        mediaController.setMediaPlayer(this);
        mediaController.setAnchorView(this);
    }

    @Override
    protected void onPlaybackPrepared() {
        if (openPreload && preloadPlayListener != null) {
            preloadPlayListener.onPlay();
        }
    }

    // 窗口亮度（百分比）
    public int getBrightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        if (brightness < 0) {
            int system = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
            return system * 100 / 255;
        }
        return (int) (brightness * 100);
    }

    public void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = brightness / 100f;
        activity.getWindow().setAttributes(params);
    }

    // 媒体音量（百分比）
    public int getVolume() {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max == 0 ? 0 : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max;
    }

    public void setVolume(int volume) {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume * max / 100, 0);
    }

    // 是否识别手势
    public void setNeedGestureDetector(boolean needGestureDetector) {
        this.needGestureDetector = needGestureDetector;
    }

    public void setOnGestureClickListener(IPolyvOnGestureClickListener listener) {
        this.gestureClickListener = listener;
    }

    public void setOnGestureLeftUpListener(IPolyvOnGestureLeftUpListener listener) {
        this.gestureLeftUpListener = listener;
    }

    public void setOnGestureLeftDownListener(IPolyvOnGestureLeftDownListener listener) {
        this.gestureLeftDownListener = listener;
    }

    public void setOnGestureRightUpListener(IPolyvOnGestureRightUpListener listener) {
        this.gestureRightUpListener = listener;
    }

    public void setOnGestureRightDownListener(IPolyvOnGestureRightDownListener listener) {
        this.gestureRightDownListener = listener;
    }

    public void setOnGestureSwipeLeftListener(IPolyvOnGestureSwipeLeftListener listener) {
        this.gestureSwipeLeftListener = listener;
    }

    public void setOnGestureSwipeRightListener(IPolyvOnGestureSwipeRightListener listener) {
        this.gestureSwipeRightListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!needGestureDetector) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                lastY = y;
                gesture = GESTURE_NONE;
                gestureReported = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                float dy = y - lastY;
                if (Math.max(Math.abs(dx), Math.abs(dy)) < touchSlop) {
                    return true;
                }
                // 每移动一段报告一次
                if (Math.abs(dx) > Math.abs(dy)) {
                    gesture = dx < 0 ? GESTURE_SWIPE_LEFT : GESTURE_SWIPE_RIGHT;
                } else if (downX < getWidth() / 2f) {
                    gesture = dy < 0 ? GESTURE_LEFT_UP : GESTURE_LEFT_DOWN;
                } else {
                    gesture = dy < 0 ? GESTURE_RIGHT_UP : GESTURE_RIGHT_DOWN;
                }
                reportGesture(gesture, !gestureReported, false);
                gestureReported = true;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (gesture == GESTURE_NONE) {
                    if (gestureClickListener != null) {
                        gestureClickListener.callback(true, true);
                    }
                } else {
                    reportGesture(gesture, false, true);
                }
                gesture = GESTURE_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (gesture != GESTURE_NONE) {
                    reportGesture(gesture, false, true);
                }
                gesture = GESTURE_NONE;
                return true;
            default:
                return true;
        }
    }

    private void reportGesture(int type, boolean start, boolean end) {
        switch (type) {
            case GESTURE_SWIPE_LEFT:
                if (gestureSwipeLeftListener != null) {
                    gestureSwipeLeftListener.callback(start, end);
                }
                break;
            case GESTURE_SWIPE_RIGHT:
                if (gestureSwipeRightListener != null) {
                    gestureSwipeRightListener.callback(start, end);
                }
                break;
            case GESTURE_LEFT_UP:
                if (gestureLeftUpListener != null) {
                    gestureLeftUpListener.callback(start, end);
                }
                break;
            case GESTURE_LEFT_DOWN:
                if (gestureLeftDownListener != null) {
                    gestureLeftDownListener.callback(start, end);
                }
                break;
            case GESTURE_RIGHT_UP:
                if (gestureRightUpListener != null) {
                    gestureRightUpListener.callback(start, end);
                }
                break;
            case GESTURE_RIGHT_DOWN:
                if (gestureRightDownListener != null) {
                    gestureRightDownListener.callback(start, end);
                }
                break;
            default:
                break;
        }
    }
}
