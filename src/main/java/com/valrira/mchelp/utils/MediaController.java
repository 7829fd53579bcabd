/*
 * Drives an on-screen video controller overlay that sits over the player view set with
 * setMediaPlayer, switching between a portrait bar set and a landscape bar set. A Handler loop on
 * the UI thread refreshes the time texts and both seek bars about once a second while the overlay
 * is shown, and a delayed message hides it after a timeout. Dragging either bar seeks the player,
 * and side dialogs change playback speed or bitrate. A danmaku input panel collects text, colour,
 * position and font size and passes them to DanmakuFragment. Hosts call setMediaPlayer and then
 * loadVideoInfo, because seeking and the duration labels read the values that loadVideoInfo
 * caches.
 */
package com.valrira.mchelp.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.fragment.DanmakuFragment;
import com.valrira.mchelp.view.IconTextView;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.IPolyvVideoView;
import com.easefun.polyvsdk.video.PolyvBaseMediaController;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

public class MediaController extends PolyvBaseMediaController implements View.OnClickListener {
    /**
     * Playback rates, indexed by speedIndex and by the five entries of the speed dialog; setSpeed
     * rejects any index outside 0..4.
     */
    private static final float[] SPEED_OPTIONS = {0.75f, 1f, 1.25f, 1.5f, 2f};

    private Context context;
    private View rootView;
    private Activity activity;
    private TextView titleText;
    private ImageView backButton;
    private IconTextView smallWindowButton;
    private ImageView backLandButton;
    private ImageView playButton;
    private ImageView zoomButton;
    private SeekBar seekBar;
    private SeekBar seekBarLand;
    private TextView totalTime;
    private TextView currentTime;
    private TextView currentTimeLand;
    private IconTextView playToggle;
    private RelativeLayout bottomLayout;
    private RelativeLayout topLayout;
    private RelativeLayout topLandLayout;
    private RelativeLayout bottomLandLayout;
    private TextView speedText;
    private TextView bitrateText;
    private ShareListener shareListener;
    private ImageView shareButton;
    private LinearLayout likedContainer;
    private ImageView likedIcon;
    private TextView likedNum;
    private BitRateChangeListener bitRateChangeListener;
    private ImageView portraitButton;
    private ImageView danmuSwitch;
    private ImageView danmuButton;
    private RelativeLayout centerDanmuLayout;
    private RelativeLayout danmuBottomLayout;
    private ImageView danmuSetButton;
    private ImageView finishDanmuButton;
    private ImageView dmWhite;
    private ImageView dmRed;
    private ImageView dmPurple;
    private ImageView dmBlue;
    private ImageView dmGreen;
    private ImageView dmYellow;
    private EditText danmuEdit;
    private TextView dmRoll;
    private TextView dmTop;
    private TextView dmBottom;
    private TextView dmFontSmall;
    private TextView dmFontMedium;
    private TextView dmFontLarge;
    private TextView dmSend;

    /**
     * True while the user drags a seek bar; updateProgress then leaves the time texts and thumbs
     * alone, so the drag preview is not overwritten by the playing position.
     */
    private boolean seeking;
    /**
     * Own visibility flag returned by isShowing; show and hide only change views when this flips,
     * so repeated calls just reschedule messages.
     */
    private boolean showing;
    /**
     * Starts at 1, the 1f entry of SPEED_OPTIONS, which is the rate applyCurrentSpeed uses until
     * setSpeed runs.
     */
    private int speedIndex = 1;
    private BoardChangeListener boardChangeListener;
    private HiddenListener hiddenListener;
    private ShownListener shownListener;
    private BackClickListener backClickListener;
    private SmallWindowListener smallWindowListener;
    /**
     * Read by show only on the hidden-to-shown transition, where it decides whether the
     * small-window button appears.
     */
    private boolean smallWindowVisibleFlag = false;
    /**
     * Both dialogs are kept so that setPortraitTitle can dismiss whichever one is still open when
     * the layout switches to portrait.
     */
    private AlertDialog speedDialog;
    private AlertDialog bitrateDialog;
    private DanmakuFragment danmuFragment;
    /**
     * Current bitrate number, first read by loadVideoInfo and then replaced by dialog picks; the
     * dialog compares against it so re-picking the same option does not reload.
     */
    private int bitrate;
    private PolyvVideoVO video;
    /**
     * Whole length in ms cached by loadVideoInfo and used by onStopTrackingTouch; it stays 0 until
     * then, so a seek before that call goes to position 0.
     */
    private long duration;
    private String durationText;
    private boolean canSelectBitrate;
    private boolean live;
    private boolean canShowDanmu;


    public MediaController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Field initializers in this class (handler, all listener fields) run after super and before
     * this body, so initViews can attach portraitClickListener and the others. The context must be
     * an Activity or the cast throws ClassCastException. Inflating with this as root adds the
     * layout's children to this view, which is why findViewById works here.
     */
    public MediaController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        canSelectBitrate = true;
        bitrate = 0;
        this.context = context;
        activity = (Activity) this.context;
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.video_controller, this);
        live = false;
        canShowDanmu = true;
        // Views must be looked up before initListeners attaches listeners to them.
        initViews();
        initListeners();
    }


    public MediaController(Context context) {
        this(context, null);
    }


    /**
     * Assigned only in setMediaPlayer; speed, bitrate and seek handlers call it without a null
     * check, so the player must be set first.
     */
    private PolyvVideoView videoView;


    /**
     * 是否显示点赞
     */
    private boolean likeEnabled;

    public void setOnShownListener(ShownListener l) {
        shownListener = l;
    }

    public void setOnLikeClickListener(LikeClickListener l) {
        likeClickListener = l;
    }

    public void setOnHiddenListener(HiddenListener l) {
        hiddenListener = l;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    /**
     * Looks up every child view, wires the danmaku panel buttons to this class's onClick, and
     * seeds the default danmaku settings.
     */
    protected void initViews() {
        titleText = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageView) findViewById(R.id.image_back);
        smallWindowButton = (IconTextView) findViewById(R.id.itv_small_window);
        backLandButton = (ImageView) findViewById(R.id.image_back_land);
        playButton = (ImageView) findViewById(R.id.icon_play);
        zoomButton = (ImageView) findViewById(R.id.icon_zoom);
        topLandLayout = (RelativeLayout) findViewById(R.id.layout_top_land);
        bottomLandLayout = (RelativeLayout) findViewById(R.id.Layout_bot_land);
        seekBar = (SeekBar) findViewById(R.id.media_seekBar);
        seekBarLand = (SeekBar) findViewById(R.id.media_seekBar_land);
        totalTime = (TextView) findViewById(R.id.tv_timetotal);
        currentTime = (TextView) findViewById(R.id.tv_timecurrent);
        bottomLayout = (RelativeLayout) findViewById(R.id.Layout_bot);
        topLayout = (RelativeLayout) findViewById(R.id.layout_top);
        playToggle = (IconTextView) findViewById(R.id.icon_to_play);
        currentTimeLand = (TextView) findViewById(R.id.tv_time_Land);
        bitrateText = (TextView) findViewById(R.id.tv_select_bitrate);
        shareButton = (ImageView) findViewById(R.id.iv_share);
        speedText = (TextView) findViewById(R.id.tv_speed);
        portraitButton = (ImageView) findViewById(R.id.iv_change_to_portrait);
        portraitButton.setOnClickListener(portraitClickListener);
        danmuSwitch = (ImageView) findViewById(R.id.iv_dmswitch);//弹幕开关按钮
        danmuSwitch.setOnClickListener(danmuSwitchClickListener);
        danmuButton = (ImageView) findViewById(R.id.iv_danmu);//弹幕发送按钮
        danmuButton.setOnClickListener(danmuClickListener);
        centerDanmuLayout = (RelativeLayout) findViewById(R.id.rl_center_danmu);
        danmuBottomLayout = (RelativeLayout) findViewById(R.id.rl_dmbot);
        danmuSetButton = (ImageView) findViewById(R.id.iv_dmset);
        finishDanmuButton = (ImageView) findViewById(R.id.iv_finish_danmu);
        danmuEdit = (EditText) findViewById(R.id.et_dmedit);

        dmWhite = (ImageView) findViewById(R.id.iv_dmwhite);
        dmBlue = (ImageView) findViewById(R.id.iv_dmblue);
        dmGreen = (ImageView) findViewById(R.id.iv_dmgreen);
        dmPurple = (ImageView) findViewById(R.id.iv_dmpurple);
        dmRed = (ImageView) findViewById(R.id.iv_dmred);
        dmYellow = (ImageView) findViewById(R.id.iv_dmyellow);

        dmRoll = (TextView) findViewById(R.id.tv_dmroll);
        dmTop = (TextView) findViewById(R.id.tv_dmtop);
        dmBottom = (TextView) findViewById(R.id.tv_dmbottom);
        dmFontSmall = (TextView) findViewById(R.id.tv_dmfonts);
        dmFontMedium = (TextView) findViewById(R.id.tv_dmfontm);
        dmFontLarge = (TextView) findViewById(R.id.tv_dmfontl);
        dmSend = (TextView) findViewById(R.id.tv_dmsend);


        danmuSetButton.setOnClickListener(this);
        finishDanmuButton.setOnClickListener(this);
        dmWhite.setOnClickListener(this);
        
        // The switch starts on, and the white, roll and medium buttons are highlighted together
        // with the values they stand for, so sendDanmu sends what the panel shows even if nothing
        // is tapped.
        danmuSwitch.setSelected(true);
        dmWhite.setSelected(true);
        dmRoll.setSelected(true);
        dmFontMedium.setSelected(true);
        danmuColor = 0xFFFFFFFF;
        danmuPosition = "roll";
        danmuFontSize = "18";

        dmYellow.setOnClickListener(this);
        dmRed.setOnClickListener(this);
        dmPurple.setOnClickListener(this);
        dmGreen.setOnClickListener(this);
        dmBlue.setOnClickListener(this);

        dmRoll.setOnClickListener(this);
        dmTop.setOnClickListener(this);
        dmBottom.setOnClickListener(this);
        dmFontSmall.setOnClickListener(this);
        dmFontMedium.setOnClickListener(this);
        dmFontLarge.setOnClickListener(this);


        //手机键盘发送按钮
        danmuEdit.setOnClickListener(this);
        // Lets the keyboard's send action post the text just like the dmSend button.
        danmuEdit.setOnEditorActionListener(editorActionListener);
        //弹幕发送按钮
        dmSend.setOnClickListener(this);

        //点赞按钮
        likedContainer = (LinearLayout) findViewById(R.id.ll_liked_container);
        likedContainer.setOnClickListener(this);
        likedIcon = (ImageView) findViewById(R.id.iv_liked);
        likedNum = (TextView) findViewById(R.id.tv_liked_num);
    }

    /**
     * Returns true only for IME_ACTION_SEND after sending; every other action returns false, so
     * the editor's default handling still runs.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean result = false;
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEND:
                    sendDanmu();
                    result = true;
                    break;
            }
            return result;
        }
    };

    /**
     * Wires playback, seek, share, speed and bitrate controls; both back buttons share one
     * listener, and so do the play icon and playToggle.
     */
    private void initListeners() {
        backButton.setOnClickListener(backButtonListener);
        smallWindowButton.setOnClickListener(smallWindowClickListener);
        backLandButton.setOnClickListener(backButtonListener);
        playButton.setOnClickListener(playClickListener);
        zoomButton.setOnClickListener(zoomClickListener);

        seekBarLand.setOnSeekBarChangeListener(seekBarChangeListener);
        // Zero padding lets the bar's track run to the view edges instead of being inset by the
        // default thumb padding.
        seekBarLand.setPadding(0, 0, 0, 0);
        if (seekBar != null) {
            seekBar.setPadding(0, 0, 0, 0);
            seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
            seekBar.setClickable(false);
            seekBar.setThumbOffset(1);
            if (seekBar.getVisibility() == View.VISIBLE) {
                // Registered only when the portrait bar is visible at setup time; it runs before
                // each draw while registered and returns true so the frame still draws.
                ViewTreeObserver vto = seekBar.getViewTreeObserver();
                vto.addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) seekBarLand.getLayoutParams();
                                // Sets the landscape bar's bottom margin from the portrait bar's
                                // height so its vertical middle sits 44 dp above the bottom; for
                                // example, 132 px for 44 dp minus 10/2 gives a margin of 127 px.
                                margin.bottomMargin = DensityUtils.dp2px(context, 44) - seekBar.getHeight() / 2;
                                return true;
                            }

                        }
                );
            }
            // Progress is kept in thousandths of the video length; updateProgress and both seek
            // callbacks scale by 1000 to match.
            seekBar.setMax(1000);
        }
        // Same margin rule as above, but using the landscape bar's own height, and registered only
        // when the landscape bottom layout is visible at setup time.
        if (seekBarLand != null && bottomLandLayout.getVisibility() == View.VISIBLE) {
            ViewTreeObserver vto = seekBarLand.getViewTreeObserver();
            vto.addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) seekBarLand.getLayoutParams();
                            margin.bottomMargin = DensityUtils.dp2px(context, 44) - seekBarLand.getHeight() / 2;
                            return true;
                        }

                    }
            );
        }
        shareButton.setOnClickListener(shareClickListener);
        playToggle.setOnClickListener(playClickListener);
        speedText.setOnClickListener(speedClickListener);
        bitrateText.setOnClickListener(bitrateClickListener);
    }

    public void setonbackclickListener(BackClickListener l) {
        backClickListener = l;
    }


    public void setOnBoardChangeListener(BoardChangeListener l) {
        boardChangeListener = l;
    }

    public void setOnSmallWindowListener(SmallWindowListener l) {
        smallWindowListener = l;
    }

    /**
     * Left empty: the controller lays itself out from its own inflated layout and needs no anchor.
     */
    @Override
    public void setAnchorView(View view) {

    }

    @Override
    public void setMediaPlayer(IPolyvVideoView player) {
        // The cast requires the player to be a PolyvVideoView; any other IPolyvVideoView throws
        // ClassCastException.
        videoView = (PolyvVideoView) player;
    }

    public void setDanmuFragment(DanmakuFragment f) {
        danmuFragment = f;
    }


    @Override
    public void show() {
        // Default show auto-hides after 3000 ms.
        show(3000);
    }

    /**
     * A timeout of 0 or less means no auto-hide, so the overlay stays until hide is called. View
     * updates run only when moving from hidden to shown, but the progress refresh and hide timer
     * are reset on every call.
     */
    @Override
    public void show(final int timeout) {
        // With no fragment set, the danmaku send and switch buttons stay hidden, even in
        // landscape.
        if (danmuFragment == null) {
            //如果弹幕为空，则不显示弹幕功能
            danmuButton.setVisibility(GONE);
            danmuSwitch.setVisibility(GONE);
        }
        if (!showing) {
            showing = true;
            //更新控制器界面上部分View显示状态
            if (!isPortrait() && canShowDanmu) {
                danmuButton.setVisibility(VISIBLE);//当是横屏的时候也显示弹幕
                topLandLayout.setVisibility(VISIBLE);
                bottomLandLayout.setVisibility(VISIBLE);//当是横屏的时候才显示底部布局bottomLandLayout里面的内容
            }
            requestFocus();
            setVisibility(VISIBLE);
            // Syncs the small-window button with smallWindowVisibleFlag, touching it only when its
            // visibility differs.
            if (!smallWindowVisibleFlag) {
                if (smallWindowButton.getVisibility() == VISIBLE) {
                    smallWindowButton.setVisibility(GONE);
                }
            } else {
                if (smallWindowButton.getVisibility() == GONE) {
                    smallWindowButton.setVisibility(VISIBLE);
                }
            }
        }
        // update the progress even if the controller was already showing
        handler.removeMessages(MSG_UPDATE_PROGRESS);
        // Removing any queued update first keeps a single progress loop; otherwise each show would
        // start another self-reposting chain.
        handler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
        // Replaces any earlier fade timer, so the newest timeout wins.
        scheduleHide(timeout);
    }

    /**
     * Message codes for handler: one hides the overlay, the other runs one progress tick.
     */
    private static final int MSG_FADE_OUT = 1;
    private static final int MSG_UPDATE_PROGRESS = 2;


    /**
     * Created on the thread that builds the view, normally the UI thread, so hide and
     * updateProgress run there and may touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_FADE_OUT:
                    hide();
                    break;
                case MSG_UPDATE_PROGRESS:
                    updateProgress();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 让收缩器隐藏掉
     */
    @Override
    public void hide() {
        // Closes the danmaku input and its keyboard first, then cancels both the fade timer and
        // the progress loop so no tick runs while hidden.
        if (showing) {
            //隐藏控制栏后更新控制器上部分View的显示状态
            toggleDanmuInput(GONE);
            handler.removeMessages(MSG_FADE_OUT);
            handler.removeMessages(MSG_UPDATE_PROGRESS);
            // Inside this branch showing is true, so this always sets it to false.
            showing = !showing;
            setVisibility(GONE);
            // The listener is told only when a visible overlay is actually hidden, not on
            // redundant calls.
            if (hiddenListener != null)
                hiddenListener.onHidden();
        }
    }

    /**
     * 显示时隐藏，隐藏时显示；autoHide为true时显示后自动隐藏
     */
    public void toggleVisibility(boolean autoHide) {
        // Passing -1 to show when autoHide is false leaves the overlay up until the next toggle or
        // hide.
        if (showing) {
            hide();
        } else {
            show(autoHide ? 3000 : -1);
        }
    }


    /**
     * Updates the label and the player together; an index outside 0..4 throws before either
     * changes, and the player must already be set.
     */
    public void setSpeed(int index) {
        if (index < 0 || index >= SPEED_OPTIONS.length) {
            throw new IllegalArgumentException("请设置正确的倍率");
        }
        this.speedIndex = index;
        // Label is the float plus "X", for example index 2 gives "1.25X".
        speedText.setText(SPEED_OPTIONS[speedIndex] + "X");
        videoView.setSpeed(SPEED_OPTIONS[index]);
    }

    /**
     * 以当前速度播放视频
     */
    public void applyCurrentSpeed() {
        // Pushes the stored rate to the player without touching the label; needs setMediaPlayer
        // first.
        videoView.setSpeed(SPEED_OPTIONS[speedIndex]);
    }

    private String title;

    /**
     * Switches to the landscape bar set and stores the title. Each view is null-checked because
     * this can run in any order with the other setters.
     */
    public void setLandscapeTitle(String title) {
        this.title = title;
        if (titleText != null) {
            titleText.setText(this.title);
        }
        if (zoomButton != null) {
            zoomButton.setVisibility(GONE);//当设置成横屏的时候隐藏全屏按钮
        }
        if (playButton != null) {
            playButton.setVisibility(GONE);//当设置成横屏的时候隐藏播放
        }
        if (topLayout != null) {
            topLayout.setVisibility(GONE);
        }
        if (bottomLayout != null) {
            bottomLayout.setVisibility(GONE);
        }
        if (topLandLayout != null) {
            topLandLayout.setVisibility(VISIBLE);
        }
        if (bottomLandLayout != null) {
            bottomLandLayout.setVisibility(VISIBLE);
        }
        // The danmaku send button shows only if setCanShowDanmu has not turned danmaku off.
        if (danmuButton != null && canShowDanmu) {
            danmuButton.setVisibility(VISIBLE);//当是横屏的时候也显示弹幕
        }
        // The like button shows only if setLikeInfo enabled it earlier; calling setLikeInfo later
        // does not make it visible.
        if (likedContainer != null && likeEnabled) {
            likedContainer.setVisibility(VISIBLE);//横屏的时候显示点赞按钮
        }
    }

    /**
     * Switches back to the portrait bar set, hiding the landscape-only send and like buttons.
     */
    public void setPortraitTitle(String title) {
        this.title = title;
        if (titleText != null) {
            titleText.setText(this.title);
        }
        if (zoomButton != null) {
            zoomButton.setVisibility(VISIBLE);
        }
        if (playButton != null) {
            playButton.setVisibility(VISIBLE);
        }
        // Open speed or bitrate side dialogs are closed because they are only reached from the
        // landscape bar.
        if (speedDialog != null && speedDialog.isShowing()) {
            speedDialog.dismiss();
        }
        if (bitrateDialog != null && bitrateDialog.isShowing()) {
            bitrateDialog.dismiss();
        }
        if (topLayout != null) {
            topLayout.setVisibility(VISIBLE);
        }
        if (bottomLayout != null) {
            bottomLayout.setVisibility(VISIBLE);
        }
        if (topLandLayout != null) {
            topLandLayout.setVisibility(GONE);
        }
        if (bottomLandLayout != null) {
            bottomLandLayout.setVisibility(GONE);
        }
        if (danmuButton != null) {
            danmuButton.setVisibility(GONE);//当是竖屏的时候隐藏弹幕
        }
        if (likedContainer != null) {
            likedContainer.setVisibility(GONE);//竖屏的时候不显示点赞按钮
        }
    }

    /**
     * Hides first so the fade and progress messages are cancelled, then asks WindowUtils to turn
     * the activity to portrait.
     */
    public void exitPlayer() {
        hide();
        WindowUtils.setPortrait(activity);

    }

    /**
     * One tick of the refresh loop: it stops at once when hidden or when no player is set, which
     * ends the chain because nothing is reposted.
     */
    private void updateProgress() {
        if (!showing || videoView == null) {
            return;
        }
        int position = videoView.getCurrentPosition();
        // This local duration is the player's length cut to whole seconds, separate from the
        // field; for example 125430 ms becomes 125000.
        int duration = videoView.getDuration() / 1000 * 1000;
        // Clamps the position so a finished or overshooting player shows the end time and a full
        // bar.
        if (videoView.isCompletedState() || position > duration) {
            position = duration;
        }
        int percent = videoView.getBufferPercentage();
        // While dragging, only the buffer bar and play icon update; the time text stays on the
        // drag preview.
        if (!seeking) {
            currentTime.setText(TimeUtils.formatTime(position / 1000));
            currentTimeLand.setText(TimeUtils.formatTime(position / 1000) + "/" + durationText);
            if (duration > 0) {
                // Uses long maths to avoid int overflow; for example 62500 ms of 125000 gives
                // 62500*1000/125000 = 500, a half-full bar. Zero duration sets 0 instead of
                // dividing by zero.
                seekBar.setProgress((int) (position * 1000L / duration));
                seekBarLand.setProgress((int) (position * 1000L / duration));
            } else {
                seekBar.setProgress(0);
                seekBarLand.setProgress(0);
            }
        }
        // Buffer percent mapped to the 0..1000 scale, for example 40 percent gives 400.
        seekBar.setSecondaryProgress(percent * 1000 / 100);
        seekBarLand.setSecondaryProgress(percent * 1000 / 100);
        // The play icon follows the player's real state, so it stays right even when playback is
        // changed from outside this controller.
        if (videoView.isPlaying()) {
            playToggle.setText(context.getString(R.string.click_to_pause_icon));
            playButton.setImageResource(R.drawable.icon_pause);
        } else {
            playToggle.setText(context.getString(R.string.click_to_play_icon));
            playButton.setImageResource(R.drawable.icon_play);
        }
        Message msg = handler.obtainMessage(MSG_UPDATE_PROGRESS);
        // Waits until the next whole second of position: at 62500 ms the delay is 1000 - 500 = 500
        // ms, so the clock text changes right on the second.
        handler.sendMessageDelayed(msg, 1000 - position % 1000);
    }

    /**
     * Always cancels the pending fade first; a positive timeout posts a new one, and 0 or below
     * leaves the overlay shown with no timer.
     */
    private void scheduleHide(int timeout) {
        handler.removeMessages(MSG_FADE_OUT);
        if (timeout > 0) {
            Message msg = handler.obtainMessage(MSG_FADE_OUT);
            handler.sendMessageDelayed(msg, timeout);
        }
    }

    /**
     * 判断当前屏幕显示状态，是否为竖屏；
     *
     * @return 是竖屏则返回true, 否则返回false.
     */
    private boolean isPortrait() {
        // Reads the current configuration on each call, so it follows rotation without cached
        // state.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private View.OnClickListener backButtonListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shared by the portrait and landscape back buttons; it calls backClickListener with
            // no null check, so setonbackclickListener must be called before the user can tap
            // back.
            backClickListener.onBackClick();
        }
    };

    //小窗口点击监听器
    private OnClickListener smallWindowClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (smallWindowListener != null) {
                smallWindowListener.onSmallWindowClick();
            }
        }
    };

    /**
     * 视频倍速切换
     */
    private OnClickListener speedClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The overlay is hidden before the side dialog opens, so the two are never on screen
            // together.
            if (isShowing()) {
                hide();
            }
            showSpeedDialog();
        }
    };


    /**
     * Written by updatePlayButton to record whether the player was playing at the last toggle.
     */
    private boolean wasPlaying;

    private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // The selected state marks the bar being dragged; onStopTrackingTouch clears it.
            if (!seekBar.isSelected()) {
                seekBar.setSelected(true);
            }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags count; programmatic setProgress calls from updateProgress also fire
            // this callback and must be ignored.
            if (fromUser) {
                // Each drag step pushes the auto-hide back to 5 s, so the overlay stays up while
                // dragging.
                scheduleHide(5 * 1000);
                seeking = true;
                long progressLong = (long) progress;
                long durationLong = (long) videoView.getDuration();
                // Preview time from the live duration: progress 250 of a 200000 ms video gives
                // 50000 ms, shown as 50 seconds.
                long selectedDur = durationLong * progressLong / 1000L;
                String str = TimeUtils.formatTime((int) selectedDur / 1000);
                if (currentTime != null) {
                    currentTime.setText(str);
                }
                if (currentTimeLand != null) {
                    currentTimeLand.setText(str + "/" + durationText);
                }
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (seekBar.isSelected()) {
                seekBar.setSelected(false);
            }
            if (videoView != null) {
                // Seeks using the duration cached by loadVideoInfo; for 250 of 200000 ms that is
                // 50000 ms, and the danmaku layer is then moved to the new position.
                videoView.seekTo(duration * seekBar.getProgress() / 1000L);
                if (danmuFragment != null) {
                    danmuFragment.syncDanmakuPosition();
                }
                // After a seek on a finished video, playback is restarted so the new position
                // actually plays.
                if (videoView.isCompletedState()) {
                    videoView.start();
                    if (danmuFragment != null) {
                        danmuFragment.onPlayPause();
                    }
                }
            }
            // Cleared last, so the next progress tick again drives the texts and thumbs from the
            // player.
            seeking = false;
        }
    };


    private OnClickListener shareClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Hides the overlay before the share callback so it does not sit over whatever the
            // host shows; with no listener the tap only hides.
            if (isShowing()) {
                hide();
            }
            if (shareListener != null) {
                shareListener.onShareClick();
            }
        }
    };

    private OnClickListener playClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Toggles playback first, then shows the overlay for 3 s, which also restarts the
            // progress loop.
            togglePlayPause();
            show(3000);
        }
    };


    private OnClickListener zoomClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Picks the callback from the current orientation: onPortrait while portrait,
            // onLandscape otherwise; the host decides what each does.
            if (isPortrait()) {
                if (boardChangeListener != null) {
                    boardChangeListener.onPortrait();
                }
            } else {
                if (boardChangeListener != null) {
                    boardChangeListener.onLandscape();
                }
            }
        }
    };

    /**
     * 暂停或开始视频播放
     */
    private void togglePlayPause() {
        // Does nothing to playback when no player is set, but still refreshes the button state.
        if (videoView != null) {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
            }
        }
        updatePlayButton();
    }

    private void updatePlayButton() {
        if (playButton == null || videoView == null || playToggle == null) {
            return;
        }
        // Reads the player state after the start or pause call, updates the play icon and tells
        // the danmaku layer.
        if (videoView.isPlaying()) {
            if (danmuFragment != null) {
                danmuFragment.onPlayPause();
            }
            wasPlaying = true;
            playToggle.setText(context.getString(R.string.click_to_pause_icon));
            playButton.setImageResource(R.drawable.icon_pause);
        } else {
            if (danmuFragment != null) {
                danmuFragment.onPlayStart();
            }
            wasPlaying = false;
            playToggle.setText(context.getString(R.string.click_to_play_icon));
            playButton.setImageResource(R.drawable.icon_play);
        }
    }

    /**
     * Stores the flag, then flips visibility; the flag only takes effect on a hidden-to-shown
     * change, so if the overlay was showing it appears at the next show.
     */
    public void setSmallWindowVisible(boolean smallWindowVisible) {
        smallWindowVisibleFlag = smallWindowVisible;
        if (isShowing()) {
            hide();
        } else {
            show();
        }
    }

    /**
     * Caches the video data, duration, duration text and bitrate from the player; seek math and
     * the time labels read these, so it must run after the player has loaded the video.
     */
    public void loadVideoInfo() {
        if (videoView != null) {
            video = videoView.getVideo();
            duration = videoView.getDuration();
            // Duration in ms changed to seconds for formatting, for example 200000 becomes 200.
            durationText = TimeUtils.formatTime((int) (duration / 1000));
            if (totalTime != null) {
                totalTime.setText(durationText);
            }
            if (currentTimeLand != null) {
                currentTimeLand.setText("00:00" + "/" + durationText);
            }
            bitrate = videoView.getBitRate();
            // Shows the SDK's display name for the current bitrate number.
            bitrateText.setText(PolyvBitRate.getBitRateName(bitrate));
        }
    }

    /**
     * 设置是否可选择码率
     *
     * @param b 是否可选择码率
     */
    public void setCanSelectBitrate(boolean b) {
        // A disabled view does not fire its click listener, so this also blocks the bitrate
        // dialog.
        canSelectBitrate = b;
        if (b) {
            bitrateText.setEnabled(true);
        } else {
            bitrateText.setEnabled(false);
        }
    }

    /**
     * Stores whether likes are shown and sets icon and count; turning likes on does not show the
     * container, which setLandscapeTitle does later, while turning them off hides it at once.
     */
    public void setLikeInfo(boolean flag, boolean isLiked, String likeNum) {
        likeEnabled = flag;
        if (flag) {
            if (isLiked) {
                likedIcon.setImageResource(R.drawable.video_like_after_icon);
            } else {
                likedIcon.setImageResource(R.drawable.video_like_before_icon);
            }
            likedNum.setText(likeNum);
        } else {
            likedContainer.setVisibility(GONE);
        }
    }

    /**
     * Shows the liked icon with the new count, and does nothing while likes are disabled.
     */
    public void setVideoLikedNum(String likedNum) {
        if (likeEnabled) {
            likedIcon.setImageResource(R.drawable.video_like_after_icon);
            this.likedNum.setText(likedNum);
        }
    }

    /**
     * Turning danmaku off pauses the layer, unselects the switch and hides both buttons. Turning
     * it on only updates the flag, so the send button comes back on the next landscape show or
     * setLandscapeTitle.
     */
    public void setCanShowDanmu(boolean canShowDanmu) {
        this.canShowDanmu = canShowDanmu;
        if (!canShowDanmu) {
            if (danmuFragment != null) {
                danmuFragment.pauseDanmaku();
            }
            danmuSwitch.setSelected(false);
            danmuSwitch.setVisibility(GONE);
            danmuButton.setVisibility(GONE);
        }
    }

    /**
     * Live mode hides every seek, time, speed and bitrate control; passing false stores the flag
     * but does not make them visible again.
     */
    public void setIsLive(boolean live) {
        this.live = live;
        if (live) {
            bitrateText.setVisibility(GONE);
            playButton.setVisibility(GONE);
            currentTime.setVisibility(GONE);
            currentTimeLand.setVisibility(GONE);
            seekBar.setVisibility(GONE);
            seekBarLand.setVisibility(GONE);
            totalTime.setVisibility(GONE);
            speedText.setVisibility(GONE);
        }
    }

    public void setOnBitRateChangeListener(BitRateChangeListener l) {
        bitRateChangeListener = l;
    }

    /**
     * Share button visibility follows whether a listener is set, so null removes the button.
     */
    public void setOnShareListener(ShareListener l) {
        shareListener = l;
        if (shareListener == null) {
            shareButton.setVisibility(GONE);
        } else {
            shareButton.setVisibility(VISIBLE);
        }
    }

    private View.OnClickListener bitrateClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Hides the overlay before the bitrate side panel opens.
            if (isShowing()) {
                hide();
            }
            showBitrateDialog();
        }
    };

    /**
     * 视频倍速切换对话框
     */
    private void showSpeedDialog() {
        // Builds a new dialog on each open; the field keeps only the latest one for
        // setPortraitTitle to dismiss.
        speedDialog = new AlertDialog.Builder(context, R.style.base_dialog).create();
        Window window = speedDialog.getWindow();
        // The dialog is shown before setContentView is applied to its window, then sized to full
        // screen height with no dimming and pinned to the right edge as a side panel.
        speedDialog.show();
        window.setContentView(R.layout.video_speed_alertdialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = ScreenUtils.getScreenHeight(context);
        params.dimAmount = 0.0f;
        window.setAttributes(params);
        window.setGravity(Gravity.RIGHT);

        TextView speed075 = (TextView) window.findViewById(R.id.tv_speed_0_75);
        TextView speed100 = (TextView) window.findViewById(R.id.tv_speed_1_0);
        TextView speed125 = (TextView) window.findViewById(R.id.tv_speed_1_25);
        TextView speed150 = (TextView) window.findViewById(R.id.tv_speed_1_5);
        TextView speed200 = (TextView) window.findViewById(R.id.tv_speed_2_0);

        // Each entry passes its SPEED_OPTIONS index to setSpeed and closes the dialog; the indices
        // 0..4 must stay in step with the array order.
        speed075.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSpeed(0);
                speedDialog.dismiss();
            }
        });
        speed100.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSpeed(1);
                speedDialog.dismiss();
            }
        });
        speed125.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSpeed(2);
                speedDialog.dismiss();
            }
        });
        speed150.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSpeed(3);
                speedDialog.dismiss();
            }
        });
        speed200.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSpeed(4);
                speedDialog.dismiss();
            }
        });
    }

    /**
     * 视频码率切换对话框
     */
    private void showBitrateDialog() {
        // Same right-edge side panel setup as the speed dialog, with the bitrate layout.
        bitrateDialog = new AlertDialog.Builder(context, R.style.base_dialog).create();
        Window window = bitrateDialog.getWindow();
        bitrateDialog.show();
        window.setContentView(R.layout.bitrate_alertdialog);
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = ScreenUtils.getScreenHeight(context);
        params.dimAmount = 0.0f;//设置对话框以外的View背景完全透明
        window.setAttributes(params);
        window.setGravity(Gravity.RIGHT);

        TextView auto = (TextView) window.findViewById(R.id.tv_auto);
        TextView smooth = (TextView) window.findViewById(R.id.tv_smooth);
        TextView hd = (TextView) window.findViewById(R.id.tv_hd);
        TextView uc = (TextView) window.findViewById(R.id.tv_uc);
        // With video data, the options offered follow its definition count: 1 adds smooth, 2 adds
        // hd, 3 adds uc. The auto option is never made visible here, so its layout visibility
        // stands.
        if (video != null) {
            switch (video.getDfNum()) {
                case 1:
                    smooth.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    hd.setVisibility(View.VISIBLE);
                    smooth.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    uc.setVisibility(View.VISIBLE);
                    hd.setVisibility(View.VISIBLE);
                    smooth.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        } else {
            // Without video data, only the option matching the current bitrate number 0..3 is made
            // visible.
            switch (bitrate) {
                case 0:
                    auto.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    smooth.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    hd.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    uc.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
        auto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-picking the current bitrate only closes the dialog; a new pick notifies the
                // listener before the player switches, then records the new number.
                if (bitrate != PolyvBitRate.ziDong.getNum()) {
                    if (bitRateChangeListener != null) {
                        bitRateChangeListener.onBitRateChanged();
                    }
                    videoView.changeBitRate(PolyvBitRate.ziDong.getNum());
                    bitrate = PolyvBitRate.ziDong.getNum();
                }
                bitrateDialog.dismiss();
            }
        });
        smooth.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bitrate != PolyvBitRate.liuChang.getNum()) {
                    if (bitRateChangeListener != null) {
                        bitRateChangeListener.onBitRateChanged();
                    }
                    videoView.changeBitRate(PolyvBitRate.liuChang.getNum());
                    bitrate = PolyvBitRate.liuChang.getNum();
                }
                bitrateDialog.dismiss();
            }
        });
        hd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bitrate != PolyvBitRate.gaoQing.getNum()) {
                    if (bitRateChangeListener != null) {
                        bitRateChangeListener.onBitRateChanged();
                    }
                    videoView.changeBitRate(PolyvBitRate.gaoQing.getNum());
                    bitrate = PolyvBitRate.gaoQing.getNum();
                }
                bitrateDialog.dismiss();
            }
        });
        uc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bitrate != PolyvBitRate.chaoQing.getNum()) {
                    if (bitRateChangeListener != null) {
                        bitRateChangeListener.onBitRateChanged();
                    }
                    videoView.changeBitRate(PolyvBitRate.chaoQing.getNum());
                    bitrate = PolyvBitRate.chaoQing.getNum();
                }
                bitrateDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Central click dispatch for the danmaku panel buttons and the like button; views without
        // a case are ignored.
        switch (v.getId()) {
            case R.id.iv_finish_danmu:
                hide();
                break;
            case R.id.iv_dmset:
                toggleDanmuPanel();
                break;
            case R.id.tv_dmsend:
                sendDanmu();
                break;
            case R.id.et_dmedit:
                // Tapping the text field closes the settings panel so the keyboard and panel do
                // not overlap.
                danmuBottomLayout.setVisibility(GONE);
                danmuSetButton.setSelected(false);
                break;

            case R.id.iv_dmwhite:
                // Each swatch passes its ARGB value to setDanmuColor, which must use the same
                // constants to highlight the matching swatch.
                setDanmuColor(0xFFFFFFFF);
                break;
            case R.id.iv_dmred:
                setDanmuColor(0xFFFF0000);
                break;
            case R.id.iv_dmpurple:
                setDanmuColor(0xFFFF00FF);
                break;
            case R.id.iv_dmblue:
                setDanmuColor(0xFF0000FF);
                break;
            case R.id.iv_dmgreen:
                setDanmuColor(0xFF00FF00);
                break;
            case R.id.iv_dmyellow:
                setDanmuColor(0xFFFFFF00);
                break;

            case R.id.tv_dmroll:
                setDanmuPosition("roll");
                break;
            case R.id.tv_dmtop:
                setDanmuPosition("top");
                break;
            case R.id.tv_dmbottom:
                setDanmuPosition("bottom");
                break;
            case R.id.tv_dmfonts:
                setDanmuFontSize("16");
                break;
            case R.id.tv_dmfontm:
                setDanmuFontSize("18");
                break;
            case R.id.tv_dmfontl:
                setDanmuFontSize("24");
                break;
            case R.id.ll_liked_container:
                notifyLikeClick();
                break;
        }
    }

    /**
     * Does nothing when no like listener is set.
     */
    private void notifyLikeClick() {
        if (likeClickListener != null) {
            likeClickListener.onLikeClick();
        }
    }

    /**
     * Sends the edited text with the current settings only when a fragment is set, and hides the
     * overlay either way.
     */
    private void sendDanmu() {
        if (danmuFragment != null) {
            String danmaku = danmuEdit.getText().toString();
            //将控制字符及超出允许范围的字符（如表情）替换为*
            for (int i = 0; i < danmaku.length(); i++) {
                char charAt = danmaku.charAt(i);
                // Code points below the space character and both UTF-16 surrogate halves (D800 to
                // DFFF) fail this test, so each half of an emoji pair becomes "*". The replacement
                // keeps the length, so the loop index stays valid.
                if ((charAt < ' ' || charAt > '\ud7ff') && (charAt < '\ue000' || charAt > '\ufffd')) {
                    danmaku = danmaku.replace(String.valueOf(charAt), "*");
                }
            }
            // Passes the player so the fragment can read the playback position.
            danmuFragment.sendDanmaku(videoView, danmaku, danmuPosition, danmuFontSize, danmuColor);
        }
        // Hiding also closes the input panel and keyboard through toggleDanmuInput.
        hide();
    }

    private String danmuPosition;
    private String danmuFontSize;
    private int danmuColor;
    /**
     * Clears all three size buttons, then selects the one matching the value; an unknown size is
     * still stored but nothing is highlighted.
     */
    private void setDanmuFontSize(String newDanmuFontSize) {
        danmuFontSize = newDanmuFontSize;
        dmFontSmall.setSelected(false);
        dmFontMedium.setSelected(false);
        dmFontLarge.setSelected(false);
        switch (newDanmuFontSize) {
            case "16":
                dmFontSmall.setSelected(true);
                break;
            case "18":
                dmFontMedium.setSelected(true);
                break;
            case "24":
                dmFontLarge.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * Same clear-then-select rule for the position buttons; only "roll", "top" and "bottom"
     * highlight a button.
     */
    private void setDanmuPosition(String newDanmuPosition) {
        danmuPosition = newDanmuPosition;
        dmRoll.setSelected(false);
        dmTop.setSelected(false);
        dmBottom.setSelected(false);
        switch (newDanmuPosition) {
            case "roll":
                dmRoll.setSelected(true);
                break;
            case "top":
                dmTop.setSelected(true);
                break;
            case "bottom":
                dmBottom.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * Clears all six swatches, then selects the one whose constant matches; any other colour is
     * stored with none highlighted.
     */
    private void setDanmuColor(int newDanmuColor) {
        danmuColor = newDanmuColor;
        dmBlue.setSelected(false);
        dmGreen.setSelected(false);
        dmPurple.setSelected(false);
        dmRed.setSelected(false);
        dmWhite.setSelected(false);
        dmYellow.setSelected(false);
        switch (newDanmuColor) {
            case 0xFF0000FF:
                dmBlue.setSelected(true);
                break;
            case 0xFF00FF00:
                dmGreen.setSelected(true);
                break;
            case 0xFFFF0000:
                dmRed.setSelected(true);
                break;
            case 0xFFFF00FF:
                dmPurple.setSelected(true);
                break;
            case 0xFFFFFF00:
                dmYellow.setSelected(true);
                break;
            case 0xFFFFFFFF:
                dmWhite.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * The settings panel and the keyboard take turns: opening the panel hides the keyboard,
     * closing it brings the keyboard back.
     */
    private void toggleDanmuPanel() {
        if (danmuBottomLayout.getVisibility() == View.VISIBLE) {
            danmuBottomLayout.setVisibility(View.GONE);
            danmuSetButton.setSelected(false);
            KeyboardUtils.showKeyboard(danmuEdit, context);
        } else {
            danmuBottomLayout.setVisibility(View.VISIBLE);
            danmuSetButton.setSelected(true);
            KeyboardUtils.hideKeyboard(danmuEdit, context);
        }
    }

    /**
     * Opens the danmaku input when given VISIBLE and closes it for any other visibility; it always
     * collapses the settings panel and sets the input layout's visibility last.
     */
    private void toggleDanmuInput(int i) {
        if (i == View.VISIBLE) {
            // Opening the input turns the danmaku switch and layer back on if they were off, so
            // the sent text can be seen.
            if (!danmuSwitch.isSelected()) {
                danmuSwitch.setSelected(true);
                if (danmuFragment != null) {
                    danmuFragment.resumeDanmaku();
                }
            }
            // show(-1) runs before the bars are hidden, because show would otherwise make the
            // landscape bars visible again; the -1 keeps the overlay up while typing.
            show(-1);
            danmuButton.setVisibility(View.GONE);
            topLandLayout.setVisibility(View.GONE);
            bottomLandLayout.setVisibility(View.GONE);
            danmuEdit.requestFocus();
            // Each opening starts with an empty field.
            danmuEdit.setText("");
            KeyboardUtils.showKeyboard(danmuEdit, context);
        } else if (centerDanmuLayout.getVisibility() == View.VISIBLE) {
            KeyboardUtils.hideKeyboard(danmuEdit, context);
        }
        danmuSetButton.setSelected(false);
        danmuBottomLayout.setVisibility(View.GONE);
        centerDanmuLayout.setVisibility(i);
    }

    //点击弹幕发送按钮
    private OnClickListener danmuClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            toggleDanmuInput(View.VISIBLE);
        }
    };
    //弹幕开关按钮
    private OnClickListener danmuSwitchClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The switch's selected state mirrors whether the danmaku layer is running; each tap
            // flips both.
            if (danmuSwitch.isSelected()) {
                danmuSwitch.setSelected(false);
                if (danmuFragment != null) {
                    danmuFragment.pauseDanmaku();
                }
            } else {
                danmuSwitch.setSelected(true);
                if (danmuFragment != null) {
                    danmuFragment.resumeDanmaku();
                }
            }
        }
    };

    /**
     * Same orientation rule as the zoom button: onPortrait while portrait, onLandscape otherwise.
     */
    private OnClickListener portraitClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isPortrait()) {
                if (boardChangeListener != null) {
                    boardChangeListener.onPortrait();
                }
            } else {
                if (boardChangeListener != null) {
                    boardChangeListener.onLandscape();
                }
            }
        }
    };

    /**
     * Called when the small-window button is tapped; with no listener the tap does nothing.
     */
    public interface SmallWindowListener {
        void onSmallWindowClick();
    }

    /**
     * Raised by the zoom and portrait buttons depending on the current orientation.
     */
    public interface BoardChangeListener {
        void onPortrait();

        void onLandscape();
    }

    /**
     * Declares no methods; setOnShownListener only stores it.
     */
    public interface ShownListener {

    }

    /**
     * Raised once each time a visible overlay is hidden.
     */
    public interface HiddenListener {
        void onHidden();
    }

    /**
     * Raised when the like container is tapped; the icon and count change only through setLikeInfo
     * and setVideoLikedNum.
     */
    public interface LikeClickListener {
        void onLikeClick();
    }

    private LikeClickListener likeClickListener;

    /**
     * Raised by either back button.
     */
    public interface BackClickListener {
        void onBackClick();
    }

    /**
     * Raised by the share button after the overlay hides.
     */
    public interface ShareListener {
        void onShareClick();
    }

    /**
     * Raised before the player switches to a different bitrate chosen in the dialog.
     */
    public interface BitRateChangeListener {
        void onBitRateChanged();
    }
}
