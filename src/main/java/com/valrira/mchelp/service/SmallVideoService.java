/*
 * Shows a draggable floating video player in a system alert window above other apps. onCreate
 * inflates the layout, wires the player's prepared and completion listeners, sizes a 16:9 window
 * at half the screen width near the bottom right, and adds it to the WindowManager.
 * onStartCommand, which the system calls after onCreate, then supplies the video id, start
 * position and share flag. Dragging moves the window, while a tap or the end of playback opens
 * VideoFullActivity with the same extras plus the current position and stops the service.
 * onDestroy releases the player and removes the window.
 */
package com.valrira.mchelp.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valrira.mchelp.R;
import com.valrira.mchelp.activity.VideoFullActivity;
import com.valrira.mchelp.application.MyApplication;
import com.valrira.mchelp.utils.DensityUtils;
import com.valrira.mchelp.utils.ScreenUtils;
import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;

public class SmallVideoService extends Service {

    private View rootView;
    private IjkVideoView videoView;
    private ImageView closeButton;
    private LinearLayout progressLayout;

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    //触屏坐标
    private float touchOffsetX;
    private float touchOffsetY;
    /**
     * lastRaw and downRaw hold raw screen coordinates with the status bar height taken off y, so
     * they line up with the window's x and y; touchOffset is the touch point inside the view.
     */
    private float lastRawX;
    private float lastRawY;
    private float downRawX;
    private float downRawY;

    /**
     * These come from the start intent and are handed back to VideoFullActivity under the same
     * keys: pl_id, video_position and canShare.
     */
    private int videoPosition;
    private boolean canShare;
    private String playlistId = "";

    public SmallVideoService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no extras to play, so the service stops; START_NOT_STICKY tells
        // the system not to recreate it with a null intent again.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        playlistId = intent.getStringExtra("pl_id");
        videoPosition = intent.getIntExtra("video_position", 0);
        canShare = intent.getBooleanExtra("canShare", false);
        // videoView already exists here because onCreate runs before the first onStartCommand.
        videoView.setVid(playlistId);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Inflated with no parent because the view is attached straight to the WindowManager
        // further down.
        rootView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.small_video_layout, null);
        videoView = (IjkVideoView) rootView.findViewById(R.id.videoview);
        progressLayout = (LinearLayout) rootView.findViewById(R.id.layout_progress);
        closeButton = (ImageView) rootView.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopSelf();
            }
        });

        videoView.setMediaBufferingIndicator(progressLayout);
        videoView.setVideoLayout(0);

        ((PolyvVideoViewListenerEvent) videoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                // Once the stream is ready, playback jumps to the position from the start intent,
                // or 0 when that extra was absent.
                videoView.seekTo(videoPosition);
            }
        });

        ((PolyvVideoViewListenerEvent) videoView).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
                // When playback finishes, the video goes to the full-screen activity with
                // isComplete true, and then the floating window closes.
                Intent intent = new Intent(SmallVideoService.this, VideoFullActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("pl_id", playlistId);
                bundle.putInt("video_position", videoView.getCurrentPosition());
                bundle.putBoolean("canShare", canShare);
                bundle.putBoolean("isComplete", true);
                intent.putExtras(bundle);
                startActivity(intent);
                stopSelf();
            }
        });

        windowManager = (WindowManager) MyApplication.getInstance().getSystemService(WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT; //系统提示性窗口
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE //不抢夺焦点
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL; //窗口外的触摸事件交给后面的窗口
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        int width = ScreenUtils.getScreenWidth(this);
        // Example: on a 1080-pixel-wide screen the window is 540 wide and ceil(540 / 1.7777778) =
        // 304 high.
        layoutParams.width = width / 2;
        // 16:9
        layoutParams.height = (int) Math.ceil(layoutParams.width / 1.7777778F);
        // With TOP|LEFT gravity, x is measured from the left edge, so a half-width window placed
        // at x = width - 15dp ends about 15dp short of the right edge.
        layoutParams.x = layoutParams.width - DensityUtils.dp2px(this, 15);
        // This puts the window's bottom edge 55dp plus the status bar height above the screen
        // height, because y + height = screenHeight - 55dp - statusBar.
        layoutParams.y = ScreenUtils.getScreenHeight(this) - layoutParams.height
                - DensityUtils.dp2px(this, 55) - ScreenUtils.getStatusBarHeight(this);
        windowManager.addView(rootView, layoutParams);
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Down records the finger's offset inside the window and its starting raw
                        // position. Both raw positions start equal, so a tap can be told apart
                        // from a drag on up.
                        touchOffsetX = event.getX();
                        touchOffsetY = event.getY();
                        downRawX = event.getRawX();
                        downRawY = event.getRawY() - ScreenUtils.getStatusBarHeight(SmallVideoService.this);
                        lastRawX = event.getRawX();
                        lastRawY = event.getRawY() - ScreenUtils.getStatusBarHeight(SmallVideoService.this);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        lastRawX = event.getRawX();
                        lastRawY = event.getRawY() - ScreenUtils.getStatusBarHeight(SmallVideoService.this);
                        // The window goes to the raw finger position minus the down offset, which
                        // keeps the touched point under the finger. For example, an offset of 40
                        // with the finger at 300 puts x at 260.
                        layoutParams.x = (int) (lastRawX - touchOffsetX);
                        layoutParams.y = (int) (lastRawY - touchOffsetY);
                        windowManager.updateViewLayout(rootView, layoutParams);
                        break;
                    case MotionEvent.ACTION_UP:
                        // This counts as a tap only when no move changed the last position from
                        // the down position, compared exactly as floats. A tap opens the
                        // full-screen player at the current position with isComplete false.
                        if (downRawX == lastRawX && downRawY == lastRawY) {
                            Intent intent = new Intent(SmallVideoService.this, VideoFullActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("pl_id", playlistId);
                            bundle.putInt("video_position", videoView.getCurrentPosition());
                            bundle.putBoolean("canShare", canShare);
                            bundle.putBoolean("isComplete", false);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            stopSelf();
                        }
                        break;
                    default:
                        break;
                }
                // Returning true for every action, including down, keeps the later move and up
                // events coming to this listener.
                return true;
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null because the service is only started and does not support binding.
        return null;
    }

    @Override
    public void onDestroy() {
        // The player is released before its window is removed. Cleanup is skipped when onCreate
        // did not set these fields.
        if(windowManager!=null && rootView !=null){
            if(videoView != null){
                videoView.release(true);
            }
            windowManager.removeView(rootView);
        }

        super.onDestroy();
    }
}
