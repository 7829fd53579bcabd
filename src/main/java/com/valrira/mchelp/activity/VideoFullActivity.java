/*
 * Plays one video in a player that can go full screen, with gesture seeking, brightness and volume
 * control, an optional danmaku overlay, sharing, and a hand-off to a floating-window service.
 * Setup runs in three steps: initView sets up the window, the orientation sensor and the 16:9
 * sizing. initListener reads the intent extras, wires the controller, then calls loadVideo, or
 * fetchVideoInfo when only vid is known. initData registers the gesture, player and click
 * listeners. loadVideo and playVideo decide whether to play from the isComplete extra, the network
 * type and a stored mobile-data switch, while shared fields such as seekPosition,
 * pendingSeekPosition, orientation and isFullscreen carry state between listeners.
 */
package com.valrira.mchelp.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.VideoInfoBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.fragment.DanmakuFragment;
import com.valrira.mchelp.service.SmallVideoService;
import com.valrira.mchelp.utils.MediaController;
import com.valrira.mchelp.utils.PrefsUtils;
import com.valrira.mchelp.utils.TimeUtils;
import com.valrira.mchelp.utils.dialog.MyDailogBuilder;
import com.valrira.mchelp.utils.NetworkUtils;
import com.valrira.mchelp.utils.ScreenUtils;
import com.valrira.mchelp.utils.ServiceUtils;
import com.valrira.mchelp.utils.ShareUtil;
import com.valrira.mchelp.utils.statusbarutil.StatusBarUtil;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreloadPlayListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import bus.Event;
import bus.EventBus;
import bus.EventSubscriber;
import prefs.SpUtils;
import retrofit2.Call;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Listens on the event bus for Boolean events only so it can hide the loading dialog, and acts as
 * the controller's share and small-window listener; the share listener is attached only when the
 * canShare extra is true.
 */
public class VideoFullActivity extends BaseActivity implements EventSubscriber<Boolean>, MediaController.ShareListener, MediaController.SmallWindowListener {

    //布局
    @BindView(R.id.polyv_player_media_controller)
    MediaController polyvPlayerMediaController;
    @BindView(R.id.videoview)
    PolyvVideoView videoview;
    @BindView(R.id.fl_danmu)
    FrameLayout flDanmu;

    @BindView(R.id.layout_change)
    LinearLayout layoutChange;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.layout_progress)
    LinearLayout layoutProgress;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.image_logo)
    ImageView imageLogo;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_value)
    TextView tvValue;

    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;

    //结束后视图
    @BindView(R.id.iv_replay)
    ImageView ivReplay;

    @BindView(R.id.iv_share_after_play)
    ImageView ivShareAfterPlay;

    @BindView(R.id.rl_after_play)
    RelativeLayout rlAfterPlay;

    @BindView(R.id.tv_share)
    TextView tvShare;

    //视频
    private boolean canSelectBitrate;
    /**
     * Rebuilt on every showShareDialog call; the click handlers dismiss whichever instance is
     * current.
     */
    private AlertDialog shareDialog;
    /**
     * Enabled in initView and disabled in onDestroy; it only changes the requested orientation
     * while the screen is already landscape.
     */
    private OrientationEventListener orientationListener;
    /**
     * Latest landscape direction read from the sensor; it starts at 0, which equals
     * ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, so entering full screen before any reading
     * requests normal landscape.
     */
    private int orientation;
    /**
     * Last orientation actually requested, so the sensor listener does not call
     * setRequestedOrientation again for the same value.
     */
    private int lastOrientation;
    /**
     * Stays null when canShowDanmu is false, which is why every danmaku call below is
     * null-checked.
     */
    private DanmakuFragment danmuFragment;

    /**
     * Used only to ask the server for the playable id when plId arrives empty.
     */
    private String vid;
    /**
     * The id handed to the player, the danmaku loader, the share link and the small-window
     * service.
     */
    private String plId;

    /**
     * Shown as the landscape title in full screen and used as the share title.
     */
    private String title;
    /**
     * Sent as the share image; fetchVideoInfo fills it only when the extras left it empty.
     */
    private String picUrl;
    //网络状态广播
    private NetworkChangeReceiver networkReceiver;
    //是否为本地视频播放
    private boolean isFromLocal;

    //分享前缀
    private String videoUrlPrefix = "http://mobile.example/#index?video_id=";
    //是否有分享按钮
    private boolean canShare = true;
    //分享视频id
    private String shareId;
    //滑动屏幕进度
    private int seekPosition = 0;
    //是否全屏
    private boolean isFullscreen = false;
    //屏幕的宽高
    private int screenWidth;
    /**
     * Derived in initView as the 16:9 height for screenWidth and reused by exitFullScreen to
     * restore the portrait player size.
     */
    private int screenHeight;
    //接收的播放位置
    private int pendingSeekPosition = -1;
    /**
     * When true, loadVideo shows the after-play panel instead of starting playback.
     */
    private boolean isComplete = false;
    //是否显示弹幕
    private boolean canShowDanmu = true;

    /**
     * Besides returning the layout, makes the status bar fully translucent before the layout is
     * used.
     */
    @Override
    public int getLayoutId() {
        StatusBarUtil.setTranslucent(this, 0);//设置状态栏颜色透明
        return R.layout.activity_videofull;
    }


    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 持续高亮显示

        // onEvent only hides the loading dialog; onDestroy removes this registration.
        EventBus.getInstance().register(this, Boolean.class);
        // Rotation is in sensor degrees; readings outside the two bands, such as near 0 or 180,
        // leave orientation unchanged.
        orientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (rotation > 45 && rotation < 135) {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else if (rotation > 225 && rotation < 315) {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                }

                // The request is issued only while already in landscape, so turning the device in
                // portrait does not force full screen; entering full screen goes through
                // enterFullScreen.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (lastOrientation != orientation) {
                        lastOrientation = orientation;
                        setRequestedOrientation(orientation);
                    }
                }
            }
        };
        orientationListener.enable();
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        screenWidth = point.x;
        // Example: a 1080-pixel-wide screen gives 1080 / 1.777… = 607.5, rounded up to 608.
        screenHeight = (int) Math.ceil((float) screenWidth / (16f / 9f));

        // Portrait top padding is half the status bar height; enterFullScreen sets it to zero and
        // exitFullScreen restores it.
        polyvPlayerMediaController.setPadding(0, ScreenUtils.getStatusBarHeight(context) / 2, 0, 0);
        videoview.getLayoutParams().height = screenHeight;
        // The player shows and hides layoutProgress as its buffering indicator.
        videoview.setMediaBufferingIndicator(layoutProgress);
        // The swipe, up/down and tap callbacks registered in initData depend on this gesture
        // detector being on.
        videoview.setNeedGestureDetector(true);
    }

    @Override
    public void initListener() {
        // The receiver adjusts the bitrate during playback when the connection type changes;
        // onDestroy unregisters it.
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.registerReceiver(networkReceiver, intentFilter);
        // Stores 3 under APP_SHARE_KEY for the lifetime of this screen; onDestroy removes it.
        PrefsUtils.put(this, "APP_SHARE_KEY", 3);
        Intent intent = getIntent();
        // Missing extras keep the field defaults: canShare, canSelectBitrate and canShowDanmu
        // true, isComplete and isFromLocal false, and no pending seek (-1).
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {

                plId = bundle.getString("pl_id");
                vid = bundle.getString("vid");
                shareId = bundle.getString("shareId");
                title = bundle.getString("title");
                picUrl = bundle.getString("picUrl");//缩略图
                canShare = bundle.getBoolean("canShare", true);
                canSelectBitrate = bundle.getBoolean("canSelectBitrate", true);
                // Start position applied once in onPrepared; -1 means start from the beginning.
                pendingSeekPosition = bundle.getInt("video_position", -1);
                isComplete = bundle.getBoolean("isComplete", false);
                canShowDanmu = bundle.getBoolean("canShowDanmu", true);
                isFromLocal = bundle.getBoolean("isFromLocal", false);
            }
        }

        // Share callbacks are wired only when sharing is allowed; showAfterPlayPanel hides its
        // share controls under the same flag.
        if (canShare) {
            polyvPlayerMediaController.setOnShareListener(this);
        }
        polyvPlayerMediaController.setOnSmallWindowListener(this);
        polyvPlayerMediaController.setCanSelectBitrate(canSelectBitrate);
        videoview.setMediaController(polyvPlayerMediaController);

        if (canShowDanmu) {// 显示弹幕
            // The fragment must exist before setDanmuFragment so the controller receives a
            // non-null instance.
            addDanmuFragment();
            polyvPlayerMediaController.setDanmuFragment(danmuFragment);
        }
        polyvPlayerMediaController.setCanShowDanmu(canShowDanmu);
        //开始预加载设置
        videoview.setOpenPreload(true, 2);
        //设置自动续播
        videoview.setAutoContinue(true);

        // With a plId the video loads at once; otherwise the plId is first fetched by vid, and
        // fetchVideoInfo calls loadVideo when the request succeeds.
        if (!TextUtils.isEmpty(plId)) {
            loadVideo();
        } else {
            fetchVideoInfo();
        }
    }

    @Override
    public void initData() {
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Left swipe rewinds. seekPosition is shared with the right swipe and uses 0 to mean not
        // seeded: the start callback copies the current position, each callback that is not the
        // end subtracts 5000 ms (floored at 0), and the end seeks there. Example: starting at
        // 62000 ms with three callbacks before release gives 47000 ms.
        videoview.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {

            @Override
            public void callback(boolean start, boolean end) {
                if (start) {
                    layoutChange.setVisibility(View.VISIBLE);
                    if (seekPosition == 0)
                        seekPosition = videoview.getCurrentPosition();
                }
                if (end) {
                    layoutChange.setVisibility(View.GONE);
                    // Seeks first, then resyncs the danmaku to the new position.
                    videoview.seekTo(seekPosition);
                    if (danmuFragment != null) {
                        danmuFragment.syncDanmakuPosition();
                    }
                    // A completed player stays stopped after seeking, so it is restarted together
                    // with the danmaku.
                    if (videoview.isCompletedState()) {
                        videoview.start();
                        if (danmuFragment != null) {
                            danmuFragment.onPlayStart();
                        }
                    }
                    // Reset so the next gesture seeds from the live position again.
                    seekPosition = 0;
                } else {
                    seekPosition -= 5000;
                    tvType.setText("快退");
                    if (seekPosition < 0) {
                        seekPosition = 0;
                    }
                    tvValue.setText(TimeUtils.formatTime(seekPosition / 1000) + "/" + TimeUtils.formatTime(videoview.getDuration() / 1000));
                }
            }
        });
        // Right swipe fast-forwards by 5000 ms per callback, capped at the duration, with the same
        // seeding and reset rules as the left swipe.
        videoview.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {

            @Override
            public void callback(boolean start, boolean end) {
                if (start) {
                    layoutChange.setVisibility(View.VISIBLE);
                    if (seekPosition == 0)
                        seekPosition = videoview.getCurrentPosition();
                }
                if (end) {
                    layoutChange.setVisibility(View.GONE);
                    // A target exactly at the end is pulled back 5000 ms, so a 300000 ms video
                    // seeks to 295000 ms instead of 300000.
                    if (seekPosition == videoview.getDuration())
                        seekPosition = videoview.getDuration() - 5000;
                    videoview.seekTo(seekPosition);
                    if (danmuFragment != null) {
                        danmuFragment.syncDanmakuPosition();
                    }
                    if (videoview.isCompletedState()) {
                        videoview.start();
                        if (danmuFragment != null) {
                            danmuFragment.onPlayStart();
                        }
                    }
                    seekPosition = 0;
                } else {
                    seekPosition += 5000;
                    tvType.setText("快进");
                    if (seekPosition > videoview.getDuration()) {
                        seekPosition = videoview.getDuration();
                    }
                    tvValue.setText(TimeUtils.formatTime(seekPosition / 1000) + "/" + TimeUtils.formatTime(videoview.getDuration() / 1000));
                }
            }
        });
        // Left-side upward drag raises brightness by 5 per callback, capped at 100; the overlay is
        // visible from the start callback until the end callback.
        videoview.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {

            @Override
            public void callback(boolean start, boolean end) {
                if (start) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
                int v = videoview.getBrightness(VideoFullActivity.this) + 5;
                if (v > 100) {
                    v = 100;
                }
                tvType.setText("亮度");
                tvValue.setText(v + "%");
                videoview.setBrightness(VideoFullActivity.this, v);
                if (end) {
                    layoutChange.setVisibility(View.GONE);
                }
            }
        });
        // Left-side downward drag lowers brightness by 5 per callback, floored at 0.
        videoview.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {

            @Override
            public void callback(boolean start, boolean end) {
                if (start) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
                int v = videoview.getBrightness(VideoFullActivity.this) - 5;
                if (v < 0) {
                    v = 0;
                }
                tvType.setText("亮度");
                tvValue.setText(v + "%");
                videoview.setBrightness(VideoFullActivity.this, v);
                if (end) {
                    layoutChange.setVisibility(View.GONE);
                }
            }
        });
        // Right-side upward drag raises volume by 10 per callback, capped at 100.
        videoview.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {

            @Override
            public void callback(boolean start, boolean end) {
                if (start) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
                int v = videoview.getVolume() + 10;
                if (v > 100) {
                    v = 100;
                }
                tvType.setText("音量");
                tvValue.setText(v + "%");
                videoview.setVolume(v);
                if (end) {
                    layoutChange.setVisibility(View.GONE);
                }
            }
        });
        // Right-side downward drag lowers volume by 10 per callback, floored at 0.
        videoview.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {

            @Override
            public void callback(boolean start, boolean end) {
                if (start) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
                int v = videoview.getVolume() - 10;
                if (v < 0) {
                    v = 0;
                }
                tvType.setText("音量");
                tvValue.setText(v + "%");
                videoview.setVolume(v);
                if (end) {
                    layoutChange.setVisibility(View.GONE);
                }
            }
        });
        videoview.setOnGestureClickListener(new IPolyvOnGestureClickListener() {

            @Override
            public void callback(boolean start, boolean end) {
                // A tap on the video toggles the controller, the same as a tap on rlContainer.
                polyvPlayerMediaController.toggleVisibility(true);
            }
        });
        ((PolyvVideoViewListenerEvent) videoview).setOnPreparedListener(new IPolyvOnPreparedListener2() {

            @Override
            public void onPrepared() {
                // On each prepare the controller reloads the video info and reapplies the current
                // playback speed.
                polyvPlayerMediaController.loadVideoInfo();
                polyvPlayerMediaController.applyCurrentSpeed();
                // Stops a running SmallVideoService so the floating window and this player do not
                // both play.
                if (ServiceUtils.isServiceRunning(context, context.getPackageName()
                        + ".service.SmallVideoService")) {
                    Intent intent = new Intent(context, SmallVideoService.class);
                    stopService(intent);
                }
                // The pending position is applied once and cleared, so a later prepare, such as a
                // replay, starts from the beginning.
                if (pendingSeekPosition != -1) {
                    videoview.seekTo(pendingSeekPosition);
                    pendingSeekPosition = -1;
                }
            }
        });
        videoview.setOnPreloadPlayListener(new IPolyvOnPreloadPlayListener() {

            @Override
            public void onPlay() {
                // When preloaded playback begins, the danmaku container is sized to the player
                // height before the danmaku starts.
                if (danmuFragment != null) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flDanmu
                            .getLayoutParams();
                    params.height = videoview.getHeight();
                    danmuFragment.startDanmaku();
                }
            }
        });
        ((PolyvVideoViewListenerEvent) videoview).setOnInfoListener(new IPolyvOnInfoListener2() {

            @Override
            public boolean onInfo(int what, int extra) {
                // Only buffering start and end reach the danmaku; onInfo returns true for every
                // code.
                switch (what) {
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        if (danmuFragment != null) {
                            danmuFragment.updatePausedState(false);
                        }
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        if (danmuFragment != null) {
                            danmuFragment.setPlaying(false);
                        }
                        break;
                }
                return true;
            }
        });
        ((PolyvVideoViewListenerEvent) videoview).setOnCompletionListener(new IPolyvOnCompletionListener2() {

            @Override
            public void onCompletion() {
                // On completion the danmaku is paused and the after-play panel is shown.
                if (danmuFragment != null) {
                    danmuFragment.onPlayPause();
                }
                showAfterPlayPanel();
            }
        });
        ivReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Network videos go back through playVideo, so the network checks repeat; local
                // playback reloads the danmaku, calls setVid(plId) directly and hides the panel
                // here.
                layoutProgress.setVisibility(View.VISIBLE);
                if (!videoview.isLocalPlay()) playVideo();
                else {
                    // Cleared so that onPrepared does not jump back to the position from the
                    // extras.
                    pendingSeekPosition = -1;
                    if (danmuFragment != null) {
                        danmuFragment.loadDanmaku(plId, videoview);
                    }
                    videoview.setVid(plId);
                    rlAfterPlay.setVisibility(View.GONE);
                }
            }
        });
        ivShareAfterPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });

        polyvPlayerMediaController.setOnBoardChangeListener(new MediaController.BoardChangeListener() {
            @Override
            public void onPortrait() {//进入全屏
                enterFullScreen();
            }

            @Override
            public void onLandscape() {//退出全屏
                exitFullScreen();
            }
        });

        rlContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                polyvPlayerMediaController.toggleVisibility(true);

            }
        });

        // The controller's back button takes the same path as the system back key, so full screen
        // is left first.
        polyvPlayerMediaController.setonbackclickListener(new MediaController.BackClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });

    }

    /**
     * Adds the overlay fragment to fl_danmu under the tag "danmuFragment"; commit is asynchronous,
     * so the fragment's views may not exist yet when initListener continues.
     */
    private void addDanmuFragment() {
        danmuFragment = new DanmakuFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_danmu, danmuFragment, "danmuFragment");
        fragmentTransaction.commit();
    }

    /**
     * isFullscreen is flipped rather than set, so enterFullScreen and exitFullScreen must
     * alternate for it to read true while in full screen.
     */
    public void enterFullScreen() {
        polyvPlayerMediaController.setPadding(0,0, 0, 0);
        // Recording the orientation before requesting it keeps the sensor listener from requesting
        // the same value again.
        lastOrientation=orientation;
        setRequestedOrientation(orientation);
        isFullscreen = !isFullscreen;
        polyvPlayerMediaController.setLandscapeTitle(title);
        // Video and danmaku both fill the parent in full screen; exitFullScreen restores the 16:9
        // size.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoview.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        ((RelativeLayout.LayoutParams) flDanmu.getLayoutParams()).height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Reached from the controller and from back presses in full screen; forces portrait and
     * restores the sizes computed in initView.
     */
    public void exitFullScreen() {
        polyvPlayerMediaController.setPadding(0, ScreenUtils.getStatusBarHeight(context) / 2, 0, 0);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        isFullscreen = !isFullscreen;
        polyvPlayerMediaController.setPortraitTitle("");
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoview.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenHeight;
        ((RelativeLayout.LayoutParams) flDanmu.getLayoutParams()).height = screenHeight;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // On any configuration change the controller runs exitPlayer and the translucent status
        // bar is applied again.
        super.onConfigurationChanged(newConfig);
        polyvPlayerMediaController.exitPlayer();
        StatusBarUtil.setTranslucent(this, 0);//设置状态栏颜色透明
    }


    /**
     * 根据情况加载视频播放
     */
    public void loadVideo() {
        // Also re-run when the settings screen opened from playVideo returns (request code 38), so
        // the mobile-data switch is read again.
        if (!isComplete) { //未观看完毕，播放视频
            playVideo();
        } else { //已观看完毕，则提前展示播放完毕面板
            // Stopping playback and hiding the buffering view leave only the after-play panel
            // showing.
            videoview.stopPlayback();
            layoutProgress.setVisibility(View.GONE);
            showAfterPlayPanel();
        }
    }

    /**
     * 根据情况播放视频
     */
    private void playVideo() {
        // Type 1 plays at the ziDong bitrate and -1 plays only a local copy. Every other value
        // counts as mobile data and plays only if the CARD_NET_SWITCH preference is on.
        int netWorkStatus = NetworkUtils.getNetworkType(this);
        boolean isAutoPlay = SpUtils.getBoolean(context, "CARD_NET_SWITCH");//是否允许用流量播放视频
        switch (netWorkStatus) {
            case 1: // wifi
                // In every branch that plays, the danmaku for the same plId is loaded before the
                // player's setVid.
                if (danmuFragment != null) {
                    danmuFragment.loadDanmaku(plId, videoview);
                }
                videoview.setVid(plId, PolyvBitRate.ziDong.getNum());
                rlAfterPlay.setVisibility(View.GONE);
                break;
            default: // 移动网络
                // With the switch on, plays at the liuChang bitrate and shows a toast; otherwise a
                // dialog offers the settings screen.
                if (isAutoPlay) {
                    if (danmuFragment != null) {
                        danmuFragment.loadDanmaku(plId, videoview);
                    }
                    videoview.setVid(plId, PolyvBitRate.liuChang.getNum());
                    rlAfterPlay.setVisibility(View.GONE);
                    Toast.makeText(this, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                } else {
                    new MyDailogBuilder(this).setTitle("提示")
                            .setContent("当前无wifi，是否允许用流量播放").showCancelButton()
                            .setConfirmButton("前往设置", new MyDailogBuilder.ConfirmListener() {
                                @Override
                                public void onConfirm(AlertDialog dialog) {
                                    Intent intent = new Intent(VideoFullActivity.this, SettingActivity.class);
                                    // Request code 38 links this screen to the loadVideo call in
                                    // onActivityResult.
                                    startActivityForResult(intent, 38);
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                break;
            case -1: // 无网络
                // With no network only a local copy can play; the toast appears either way.
                if (isFromLocal) {
                    if (danmuFragment != null) {
                        danmuFragment.loadDanmaku(plId, videoview);
                    }
                    videoview.setVid(plId, true);
                }
                Toast.makeText(this, "无网络连接", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Builds a new dialog on each call: anchored to the bottom at full width in portrait, or to
     * the right at full screen height with no dimming in full screen. Both layouts must contain
     * the five share rows looked up below, or findViewById returns null.
     */
    private void showShareDialog() {
        Window window;
        if (!isFullscreen) {
            shareDialog = new AlertDialog.Builder(context, R.style.dialog_common).create();
            window = shareDialog.getWindow();
            // show() comes before setContentView because the dialog installs its own content when
            // shown, which would replace a layout set earlier.
            shareDialog.show();

            window.setContentView(R.layout.alertdialog_share);
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = display.getWidth();
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
        } else {
            shareDialog = new AlertDialog.Builder(context, R.style.base_dialog).create();
            window = shareDialog.getWindow();
            shareDialog.show();

            window.setContentView(R.layout.fullvideo_alertdialog_share);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = ScreenUtils.getScreenHeight(context);

            lp.dimAmount = 0f;
            window.setAttributes(lp);
            window.setGravity(Gravity.RIGHT);
        }

        LinearLayout layoutWechat = (LinearLayout) window.findViewById(R.id.layout_wechat);
        LinearLayout layoutMoment = (LinearLayout) window.findViewById(R.id.layout_moment);
        LinearLayout layoutQq = (LinearLayout) window.findViewById(R.id.layout_qq);
        LinearLayout layoutQzone = (LinearLayout) window.findViewById(R.id.layout_qonze);
        LinearLayout layoutWeibo = (LinearLayout) window.findViewById(R.id.layout_weibo);

        //分享至微信
        layoutWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row shows a loading dialog, then shares the title, a fixed text, a link
                // built from videoUrlPrefix plus plId, and picUrl, and finally dismisses the share
                // dialog. onEvent or onPause hides the loading dialog later.
                showMessageDialog("正在加载...");
                ShareUtil.shareWeixinLink(VideoFullActivity.this, title, "我正在#初中语文辅导#学习  不是为了显摆给你看，而是为了记录我的新进步，我努力ing，高调一下不行啊？",
                        videoUrlPrefix + plId, picUrl, 1, 5);
                shareDialog.dismiss();
            }
        });
        //分享至朋友圈
        layoutMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessageDialog("正在加载...");
                // The two shareWeixinLink rows differ only in the argument 1 or 0, as do the two
                // shareQqLink rows.
                ShareUtil.shareWeixinLink(VideoFullActivity.this, title, "我正在#初中语文辅导#学习  不是为了显摆给你看，而是为了记录我的新进步，我努力ing，高调一下不行啊？",
                        videoUrlPrefix + plId, picUrl, 0, 5);
                shareDialog.dismiss();
            }
        });
        //分享至QQ
        layoutQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessageDialog("正在加载...");
                ShareUtil.shareQqLink(VideoFullActivity.this, title, "我正在#初中语文辅导#学习  不是为了显摆给你看，而是为了记录我的新进步，我努力ing，高调一下不行啊？",
                        videoUrlPrefix + plId, picUrl, 1, 5);
                shareDialog.dismiss();
            }
        });
        //分享至QQ空间
        layoutQzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessageDialog("正在加载...");
                ShareUtil.shareQqLink(VideoFullActivity.this, title, "我正在#初中语文辅导#学习  不是为了显摆给你看，而是为了记录我的新进步，我努力ing，高调一下不行啊？",
                        videoUrlPrefix + plId, picUrl, 0, 5);
                shareDialog.dismiss();
            }
        });
        //分享至微博
        layoutWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessageDialog("正在加载...");
                ShareUtil.shareWeiboLink(VideoFullActivity.this, title, "我正在#初中语文辅导#学习  不是为了显摆给你看，而是为了记录我的新进步，我努力ing，高调一下不行啊？",
                        videoUrlPrefix + plId, picUrl, 5);
                shareDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Undoes what setup acquired: the network receiver, the bus registration, the orientation
        // sensor, the APP_SHARE_KEY preference and the player.
        super.onDestroy();
        unregisterReceiver(networkReceiver);
        EventBus.getInstance().unregister(this);
        orientationListener.disable();
        PrefsUtils.remove(this, "APP_SHARE_KEY");
        if (videoview != null)
            videoview.release(true);
    }

    @Override
    public void onBackPressed() {
        // In full screen, back only leaves full screen; otherwise the screen closes and the player
        // is released at once instead of waiting for onDestroy.
        if (isFullscreen) {
            exitFullScreen();
        } else {
            super.onBackPressed();
            if (videoview != null)
                videoview.release(true);
        }
    }

    //    监听网络状态改变
    private class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // From Lollipop on it reads the active network; before that it checks Wi-Fi first,
            // then mobile. The bitrate changes only during playback: ziDong on Wi-Fi, liuChang on
            // mobile. No connection shows a toast, and a connected network of another type changes
            // nothing.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    if (networkInfo.isConnected()) {
                        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            if (videoview != null && videoview.isPlaying()) {
                                videoview.changeBitRate(PolyvBitRate.ziDong.getNum());
                            }
                        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            if (videoview != null && videoview.isPlaying()) {
                                videoview.changeBitRate(PolyvBitRate.liuChang.getNum());
                            }
                        }
                    } else {
                        Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                }
            } else {
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo dataInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                if (wifiInfo != null && wifiInfo.isConnected()) {
                    if (videoview != null && videoview.isPlaying()) {
                        videoview.changeBitRate(PolyvBitRate.ziDong.getNum());
                    }
                } else if (dataInfo != null && dataInfo.isConnected()) {
                    if (videoview != null && videoview.isPlaying()) {
                        videoview.changeBitRate(PolyvBitRate.liuChang.getNum());
                    }
                } else {
                    Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Restarts only a player in pause state, as left by onPause; a player that never started
        // or has completed is left alone.
        if (videoview.isPauseState()) {
            videoview.start();
            if (danmuFragment != null) {
                danmuFragment.onPlayStart();
            }
        }
        // Page analytics start here and end in onPause.
        MobclickAgent.onPageStart("全屏播放页面");
        super.onResume();
    }

    @Override
    public void onPause() {
        // Hides any loading dialog left over from a share, then pauses video and danmaku together.
        hideMessageDialog();
        videoview.pause();
        if (danmuFragment != null) {
            danmuFragment.onPlayPause();
        }
        MobclickAgent.onPageEnd("全屏播放页面");
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the share API first, whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Return from the settings screen opened by playVideo; loadVideo reads the mobile-data
        // switch again.
        if (requestCode == 38) loadVideo();
        // Result of the overlay-permission screen opened from onSmallWindowClick; on API levels
        // below 23 nothing happens here.
        if (requestCode == 5002) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, "权限授予失败，无法开启悬浮窗", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "权限授予成功！", Toast.LENGTH_SHORT).show();
                    startSmallWindow();
                }
            }
        }
    }

    @Override
    public void onShareClick() {
        showShareDialog();
    }

    @Override
    public void onSmallWindowClick() {
        // From API 23 the floating window needs overlay permission; without it, a dialog opens the
        // system permission screen with request code 5002, which onActivityResult handles.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// android6.0以后
            if (Settings.canDrawOverlays(this)) {
                startSmallWindow();
            } else {
                try {
                    new MyDailogBuilder(context).setTitle("温馨提示")
                            .setContent("浮窗权限被拒绝，请前往设置页面手动为初中语文辅导开启浮窗权限。")
                            .setConfirmButton("去开启", new MyDailogBuilder.ConfirmListener() {
                                @Override
                                public void onConfirm(AlertDialog dialog) {
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                                    startActivityForResult(intent, 5002);
                                    dialog.dismiss();
                                }
                            }).create().show();
                } catch (Exception e) {
                    // A failure to build or show the dialog is only printed.
                    e.printStackTrace();
                }
            }
        } else {
            startSmallWindow();
        }
    }

    /**
     * 开启小窗口
     */
    private void startSmallWindow() {
        // Passes the current plId, playback position and canShare to SmallVideoService and closes
        // this screen; if this screen opens again while the service runs, onPrepared stops it.
        Intent intent = new Intent(context, SmallVideoService.class);
        intent.putExtra("pl_id", plId);
        intent.putExtra("video_position", videoview.getCurrentPosition());
        intent.putExtra("canShare", canShare);
        startService(intent);
        finish();
    }

    /**
     * 显示播放结束后的面板
     */
    private void showAfterPlayPanel() {
        // The share controls follow canShare; the panel itself is always shown.
        if (canShare) {
            if (ivShareAfterPlay.getVisibility() == View.GONE) {
                ivShareAfterPlay.setVisibility(View.VISIBLE);
            }
            if (tvShare.getVisibility() == View.GONE) {
                tvShare.setVisibility(View.VISIBLE);
            }
        } else {
            ivShareAfterPlay.setVisibility(View.GONE);
            tvShare.setVisibility(View.GONE);
        }
        rlAfterPlay.setVisibility(View.VISIBLE);
    }

    /**
     * 根据vid请求视频信息
     */
    private void fetchVideoInfo() {
        // Shows a loading dialog, then requests the plId for vid. On success the server's plId
        // replaces the field and title and picUrl are filled only where the extras left them
        // empty. loadVideo then runs, and if the data is null the fields keep their values. On
        // error the message is toasted and nothing plays.
        showMessageDialog("正在加载中...");
        apiService.getVideoInfoData(vid)
                .enqueue(new HttpCallback<BaseResponse<VideoInfoBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<VideoInfoBean>> call, BaseResponse<VideoInfoBean> response) {
                        VideoInfoBean videoInfoBean = response.getData();
                        if (videoInfoBean != null) {
                            plId = videoInfoBean.getPl_id();
                            if (TextUtils.isEmpty(title))
                                title = videoInfoBean.getTitle();
                            if (TextUtils.isEmpty(picUrl))
                                picUrl = videoInfoBean.getPic_url();
                        }
                        hideMessageDialog();
                        loadVideo();
                    }

                    @Override
                    public void onError(int status, String desc) {
                        hideMessageDialog();
                        Toast.makeText(VideoFullActivity.this, desc, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onEvent(Event<Boolean> event) {
        // Any Boolean event, whatever its value, hides the loading dialog.
        hideMessageDialog();
    }
}
