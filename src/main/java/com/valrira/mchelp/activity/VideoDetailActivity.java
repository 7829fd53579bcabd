/*
 * Runs a course-video screen: a Polyv player sized to 16:9 at the top, with gesture seek,
 * brightness and volume, and a three-page ViewPager below holding the course introduction, the
 * video list and the comment list. The lifecycle hooks build the views, register receivers and
 * start loadVideoDetail, whose response fills the shared videos list, the episode index items and
 * the purchase state that most handlers read. Playback moves through playVideoAt and playVideo,
 * which keep currentIndex, currentPlId and currentVid in step, and the completion listener posts
 * countdownTask on the handler to advance automatically. Downloads pass through the permission
 * helper, startDownload or downloadAllVideos, Video.loadVideo and videoLoadedListener, and their
 * progress comes back as handler messages that refresh a notification.
 */
package com.valrira.mchelp.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.RecycleVideoIndexAdapter;
import com.valrira.mchelp.adapter.VideoDetailHotDiscussAdapter;
import com.valrira.mchelp.adapter.VideoDetailNormalDiscussAdapter;
import com.valrira.mchelp.adapter.VideoTitleAdapter;
import com.valrira.mchelp.adapter.VideoListAdapter;
import com.valrira.mchelp.adapter.ViewPagerTabAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.CJKTVideo;
import com.valrira.mchelp.bean.ShopCarAddData;
import com.valrira.mchelp.bean.SubmitOrderBean;
import com.valrira.mchelp.bean.VideoCommentBeanNew;
import com.valrira.mchelp.bean.VideoDetailBean;
import com.valrira.mchelp.bean.VideoDownloadInfo;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.fragment.DanmakuFragment;
import com.valrira.mchelp.service.SmallVideoService;
import com.valrira.mchelp.utils.DensityUtils;
import com.valrira.mchelp.utils.DividerItemDecoration;
import com.valrira.mchelp.utils.FaceInputHelper;
import com.valrira.mchelp.utils.KeyboardUtils;
import com.valrira.mchelp.utils.MediaController;
import com.valrira.mchelp.utils.NetworkUtils;
import com.valrira.mchelp.utils.PrefsUtils;
import com.valrira.mchelp.utils.ScreenUtils;
import com.valrira.mchelp.utils.ServiceUtils;
import com.valrira.mchelp.utils.ShareUtil;
import com.valrira.mchelp.utils.TextHelper;
import com.valrira.mchelp.utils.TimeUtils;
import com.valrira.mchelp.utils.dialog.MyDailogBuilder;
import com.valrira.mchelp.utils.statusbarutil.StatusBarUtil;
import com.valrira.mchelp.view.AlwaysMarqueeTextView;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.MyListView;
import com.valrira.mchelp.view.TabLayout.TabLayout;
import com.easefun.polyvsdk.BitRateEnum;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvDownloadProgressListener;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.Video;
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

import video.download.VideoDownloadManager;
import bus.Event;
import bus.EventBus;
import bus.EventSubscriber;
import permissions.dispatcher.PermissionRequest;
import prefs.SpUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Acts as the callback target for the refresh layout, the episode index adapter, the video list
 * adapter and the media controller, so those components report back through the overriding methods
 * below rather than through separate listener objects. Everything those callbacks need is kept in
 * fields, because callbacks and network responses arrive after the method that set them up has
 * returned.
 */
public class VideoDetailActivity extends BaseActivity implements EventSubscriber<Boolean>,
        CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener, RecycleVideoIndexAdapter.OnIndexSelectedListener,
        VideoListAdapter.OnDownloadClickListener, VideoListAdapter.OnExerciseClickListener,
        VideoListAdapter.OnVideoSelectedListener, MediaController.BitRateChangeListener,
        MediaController.LikeClickListener, MediaController.ShareListener {

    /**
     * Filled once in initPlayer from the default display size; exitFullScreen reuses screenWidth
     * to restore the portrait player width.
     */
    private int screenWidth;              // 设备屏幕的宽度
    private int screenHeight;             // 设备屏幕的高度
    /**
     * Portrait player height, derived in initPlayer as screenWidth divided by aspectRatio and
     * rounded up; exitFullScreen restores it.
     */
    private int videoHeight;              // 视频的高度
    private float aspectRatio;
    CourseIntroHolder courseIntroHolder;
    VideoListHolder videoListHolder;
    private TextView indexText;
    private RecyclerView indexRecycler;
    private LinearLayoutManager indexLayoutManager;
    private RecycleVideoIndexAdapter indexAdapter;
    /**
     * One entry per video for the horizontal episode strip, titled by 1-based position; the
     * selected flag follows currentIndex and is moved by playVideoAt.
     */
    private List<RecycleVideoIndexAdapter.IndexItem> indexItems;
    private AlwaysMarqueeTextView videoNameText;
    private TextView commentCountText;
    private IconTextView faceIcon;
    private EditText commentInput;
    private MyListView hotDiscussList;
    private RelativeLayout hotDiscussLine;
    private CanRefreshLayout refreshLayout;
    private ListView normalDiscussList;
    private FrameLayout noDiscussContainer;
    private LinearLayout faceContainer;   // 表情容器
    private ViewPager facePager;          // 表情内容载体
    private LinearLayout faceDotsContainer;
    private LinearLayout inputLayout;
    private TextView sendCommentButton;
    /**
     * One third of the screen height, set in initListener; the root layout listener counts a
     * larger gap below the visible window frame as the soft keyboard being open.
     */
    private int keyboardHeightThreshold;
    private int pendingPosition = 0;
    /**
     * Shared with videoListAdapter as the same list object, so loadVideoDetail appends to it and
     * reloadVideoDetail clears and refills it before notifying the adapter. currentIndex,
     * downloadIndex and adapter positions all index into this list.
     */
    private List<VideoDetailBean.VideosBean> videos;
    private List<VideoCommentBeanNew.DataBean> hotComments;
    private List<VideoCommentBeanNew.DataBean> normalComments;
    private VideoListAdapter videoListAdapter;
    private VideoDetailHotDiscussAdapter hotDiscussAdapter;
    private VideoDetailNormalDiscussAdapter normalDiscussAdapter;
    private List<View> pageViews;
    private ViewPagerTabAdapter pagerAdapter;
    private boolean fullScreen = false;         // 全屏标识变量
    private String cid;                   // 课程ID
    private String vid;                   // 视频ID
    /**
     * Server-side numeric video id held as a string and parsed with Integer.parseInt when loading
     * or posting comments and starting exercises; it stays "-1" until loadVideoDetail succeeds.
     */
    private String currentVid = "-1";             // 当前选择的视频的id
    /**
     * Player id of the video to play, passed to setVid in playVideo. It comes from pl_id while
     * currentVid comes from vid, so the two must be switched together, as playVideoAt does.
     */
    private String currentPlId;                   // 当前选择的视频的plid
    private String videoTitle;
    private String shareTitle;                  // 分享的标题
    private String sharePicUrl;                 // 分享的图片链接
    private String currentImageUrl;
    /**
     * Returned to the caller in the result intent whenever result code 5018 is set. initListener
     * overwrites it from the launch extras, so when a bundle is present without this key it
     * becomes null.
     */
    private String moduleId = "-1";               // 该视频所属模块的id
    /**
     * Set by the replay button just before playVideo and cleared by the next onPrepared, so
     * exactly one prepare skips the resume seek.
     */
    private boolean replayRequested = false;      // 重播时，视频加载完成后不跳转到播放历史进度
    /**
     * Swipe seek target in milliseconds; 0 means no swipe is active, so the first swipe event
     * copies the current position into it and the release resets it.
     */
    private int seekPosition = 0;                 // 滑动变换快进进度的标识变量
    private boolean purchased;
    /**
     * Index into videos of the video on the player; loadVideoDetail sets it from the launch vid,
     * last_study or 0, and afterwards playVideoAt moves it.
     */
    private int currentIndex;
    /**
     * Exercise status of the current video: -1 no questions, 0 all questions answered, 1 questions
     * remaining. The same rule is computed in loadVideoDetail, playVideoAt and onExerciseClick
     * from question_num and complete_question.
     */
    private int exerciseState = -1;
    /**
     * Whether the course is already in the cart; when true the cart button opens the cart page
     * instead of adding again.
     */
    private boolean inCart;
    private String subjectId;
    /**
     * downloadPlId and downloadIndex name the single video a download request is about;
     * showBitRateDialog reads both when the user picks a bitrate, and onActivityResult reloads
     * downloadPlId after the settings screen.
     */
    private String downloadPlId; //记录准备下载的pl_id
    private int downloadIndex;   //记录准备下载的是哪一集
    /**
     * True while a whole-course download is requested: it skips the bitrate dialog, keeps running
     * downloads from being stopped by a repeat request and suppresses the success notification.
     */
    private boolean downloadingAll =false;//标识是否在下载全部视频

    /**
     * The two dialogs are kept in fields so their button listeners dismiss the latest instance.
     */
    private AlertDialog exerciseDialog;
    private AlertDialog shareDialog;
    /**
     * Created and attached in initPlayer; the prepare, buffering, swipe, pause and resume handlers
     * call into it without null checks, so initPlayer must run before any of them fires.
     */
    private DanmakuFragment danmuFragment;

    /**
     * Purchase bar views, shown through layoutBtn only while the course is not purchased.
     */
    @BindView(R.id.ll_price_container)
    LinearLayout llPriceContainer;
    @BindView(R.id.ll_yprice_container)
    LinearLayout llYpriceContainer;
    @BindView(R.id.btn_addcart)
    Button btnAddcart;
    @BindView(R.id.fl_to_buy_container)
    FrameLayout flToBuyContainer;
    @BindView(R.id.tv_now_price)
    TextView tvNowPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    /**
     * Strike-through line for the original price; loadVideoDetail sets its width to the measured
     * old-price container plus 2 pixels.
     */
    @BindView(R.id.tv_old_price_line)
    TextView tvOldPriceLine;

    /**
     * Overlay views drawn over the player: the cover with the upcoming title and play button
     * before playback, and the countdown, exercise, share and replay block after a video
     * completes.
     */
    @BindView(R.id.rl_next_video)
    RelativeLayout rlNextVideo;
    @BindView(R.id.tv_video_name)
    TextView tvVideoName;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.ll_video_container)
    LinearLayout llVideoContainer;
    @BindView(R.id.ll_do_exercise)
    LinearLayout llDoExercise;
    @BindView(R.id.tv_do_video_exercise)
    TextView tvDoVideoExercise;
    @BindView(R.id.tv_wait_time)
    TextView tvWaiteTime;

    @BindView(R.id.media_controller)
    MediaController mediaController;
    @BindView(R.id.videoview)
    PolyvVideoView videoview;

    /**
     * Set just before a bitrate change, by the media controller callback or by the network
     * receiver, so the following onPrepared does not seek back to the saved last position;
     * onPrepared clears it again.
     */
    private boolean bitRateSwitching = false;    // 标识正在切换码率

    /**
     * Supplies the layout resource and, as a side effect, makes the status bar translucent.
     */
    @Override
    public int getLayoutId() {
        StatusBarUtil.setTranslucent(this, 0);
        return R.layout.activity_video_detail;
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);      // 保持屏幕常亮
        // Subscribes to Boolean events for onEvent, which only hides the loading dialog; onDestroy
        // unregisters.
        EventBus.getInstance().register(this, Boolean.class);
        // The sensor listener picks which landscape to use: an angle of 60 selects reverse
        // landscape and 270 selects landscape, while angles near 0 or 180, and the unknown value
        // -1, leave targetOrientation unchanged. It only rotates when the configuration is already
        // landscape, so it flips between the two landscapes in full screen but does not by itself
        // leave portrait.
        orientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                // orientation的范围是0~359，根据角度确定横屏方向
                if (orientation > 45 && orientation < 135) {
                    targetOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else if (orientation > 225 && orientation < 315) {
                    targetOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                }
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Comparing with currentOrientation avoids calling setRequestedOrientation on
                    // every sensor event while the angle stays in the same range.
                    if (currentOrientation != targetOrientation) {
                        currentOrientation = targetOrientation;
                        setRequestedOrientation(targetOrientation);
                    }
                }
            }
        };
        orientationListener.enable();
        // The player and danmaku fragment are set up first because the listeners registered later
        // in initData call into danmuFragment.
        initPlayer();

        // Page order matters: index 1 is the video list that purchased courses open on, and index
        // 2 is the comment tab whose title loadComments rewrites with the count.
        pageViews = new ArrayList<>();
        // 课程介绍页面
        View introduce = LayoutInflater.from(context).inflate(R.layout.video_course_introduction_layout, null);
        courseIntroHolder = new CourseIntroHolder(introduce);
        pageViews.add(introduce);
        // 视频列表页面
        View videoList = LayoutInflater.from(context).inflate(R.layout.video_detail_video_list_layout, null);
        videoListHolder = new VideoListHolder(videoList);
        videos = new ArrayList<>();
        // The adapter is given the videos field itself, so later changes to the list appear after
        // a notifyDataSetChanged.
        videoListAdapter = new VideoListAdapter(context, videos);
        videoListAdapter.setOnDownloadClickListener(this);
        videoListAdapter.setOnExerciseClickListener(this);
        videoListAdapter.setOnVideoSelectedListener(this);
        videoListHolder.lvVideo.setAdapter(videoListAdapter);
        pageViews.add(videoList);
        // 讨论列表页面
        View discuss = LayoutInflater.from(context).inflate(R.layout.video_detail_discuss_list_layout, null);
        // 讨论列表页面加入热门讨论布局
        View hotDiscuss = LayoutInflater.from(this).inflate(R.layout.video_hot_discuss_layout, null);
        // 适配集数
        indexItems = new ArrayList<>();
        indexAdapter = new RecycleVideoIndexAdapter(context, indexItems);
        indexAdapter.setOnItemClickListener(this);
        indexRecycler = hotDiscuss.findViewById(R.id.rv_video_index);
        indexLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        indexRecycler.setLayoutManager(indexLayoutManager);
        // Adds an 8 dp decoration, converted to pixels, between episode chips.
        indexRecycler.addItemDecoration(new DividerItemDecoration(context, 0, DensityUtils.dp2px(context, 8.0F), -1));
        indexRecycler.setAdapter(indexAdapter);
        // 集数文字说明
        indexText = hotDiscuss.findViewById(R.id.tv_video_index);
        // 当前播放视频文字说明
        videoNameText = hotDiscuss.findViewById(R.id.tv_video_name);
        // 评论个数文字显示
        commentCountText = hotDiscuss.findViewById(R.id.tv_comments_num);
        // 热门讨论列表
        hotComments = new ArrayList<>();
        normalComments = new ArrayList<>();
        hotDiscussList = hotDiscuss.findViewById(R.id.lv_hot_discuss);
        hotDiscussAdapter = new VideoDetailHotDiscussAdapter(context, hotComments);
        hotDiscussList.setAdapter(hotDiscussAdapter);
        hotDiscussLine = hotDiscuss.findViewById(R.id.rl_hot_discuss_line);
        // 讨论页面刷新
        refreshLayout = discuss.findViewById(R.id.crl_refresh);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // 常规讨论列表
        normalDiscussList = discuss.findViewById(R.id.can_content_view);
        // The header is added before setAdapter, which older ListView versions require for headers
        // to appear.
        normalDiscussList.addHeaderView(hotDiscuss);
        normalDiscussAdapter = new VideoDetailNormalDiscussAdapter(context, normalComments);
        normalDiscussList.setAdapter(normalDiscussAdapter);
        // 暂无评论显示
        noDiscussContainer = discuss.findViewById(R.id.fl_no_discuss_container);
        inputLayout = discuss.findViewById(R.id.layout_input);
        faceIcon = discuss.findViewById(R.id.icon_face);
        commentInput = discuss.findViewById(R.id.et_discuss);
        faceContainer = discuss.findViewById(R.id.ll_face_container);
        facePager = discuss.findViewById(R.id.face_viewpager);
        faceDotsContainer = discuss.findViewById(R.id.face_dots_container);
        sendCommentButton = discuss.findViewById(R.id.tv_send_comment);
        pageViews.add(discuss);

        // Tab titles come from a string array; the third is later replaced by loadComments with
        // the comment count.
        pagerAdapter = new ViewPagerTabAdapter(pageViews, getResources().getStringArray(R.array.arrVideoDetail));
        // With three pages, an off-screen limit of 2 keeps every page attached, so the views bound
        // once here are kept while the user switches tabs.
        vpContainer.setOffscreenPageLimit(2);
        vpContainer.setAdapter(pagerAdapter);

        tlTab.setIndicatorAutoFitText(true);
        tlTab.setupWithViewPager(vpContainer);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // The helper wires the emoji pager and dot row to the comment input; no reference to it is
        // kept.
        new FaceInputHelper(commentInput, context, facePager, faceDotsContainer);

    }


    @Override
    public void initListener() {
        // The connectivity receiver adjusts the bitrate while a video plays; onDestroy unregisters
        // it.
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
        // This preference entry exists while the screen is alive and is removed in onDestroy.
        PrefsUtils.put(this, "APP_SHARE_KEY", Integer.valueOf(3));
        // 获取外部数据
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                cid = bundle.getString("cid");
                vid = bundle.getString("vid");
                subjectId = bundle.getString("subject_id");
                moduleId = bundle.getString("module_id");
            }
        }
        // Download root from the player SDK, kept as a string for every VideoDownloadInfo created
        // below.
        downloadDir = PolyvSDKClient.getInstance().getDownloadDir().toString();

        videoDownloadManager = new VideoDownloadManager(VideoDetailActivity.this);

        // For a screen 1920 pixels high the threshold is 640, so a gap of 800 pixels below the
        // visible frame counts as an open keyboard.
        keyboardHeightThreshold = ScreenUtils.getScreenHeight(context) / 3;

        // Starts the asynchronous course fetch; until it succeeds videos is empty and currentVid
        // is "-1".
        loadVideoDetail();
    }

    /**
     * Wires user actions; it uses courseIntroHolder, videoListHolder and the comment views that
     * initView creates, so initView must run first.
     */
    @Override
    public void initData() {

        // Keyboard detection: heightDiff is the root view height minus the bottom of the visible
        // window frame. Work is skipped while the keyboard is believed closed and nothing covers
        // the view. When the gap drops to the threshold or below, a pending emoji panel is shown,
        // so the panel appears only after the keyboard has gone and the two never stack.
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {

                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int heightDiff = rootView.getHeight() - r.bottom;
                if (keyboardVisible || heightDiff != 0) {
                    if (heightDiff > keyboardHeightThreshold) {
                        keyboardVisible = true;
                    } else {
                        keyboardVisible = false;
                        if (pendingShowFaces) {
                            faceContainer.setVisibility(View.VISIBLE);
                            pendingShowFaces = false;
                        }
                    }
                }
            }
        });
        courseIntroHolder.llEvaluateContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEvaluateDialog();
            }
        });
        // The course share buttons use the course title and picture from loadVideoDetail, while
        // llShare below shares the current video's title and image.
        courseIntroHolder.itvDetailShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog(shareTitle, sharePicUrl);
            }
        });
        videoListHolder.tvVideoShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog(shareTitle, sharePicUrl);
            }
        });
        //返回
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // 分享当前视频
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog(videoTitle, currentImageUrl);
            }
        });
        // 重新播放
        llReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flagging the replay makes the next onPrepared start at 0 instead of the saved
                // last position.
                replayRequested = true;
                playVideo(currentPlId);
            }
        });
        // 做本节视频的练习
        llDoExercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses exerciseState for the current video. State 1 cancels the auto-play
                // countdown before opening the online exercise, and onActivityResult resumes it
                // when the exercise returns; state 0 offers the review dialog instead.
                switch (exerciseState) {
                    case -1:
                        Toast.makeText(context, "本课程暂未提供习题", Toast.LENGTH_SHORT).show();
                        break;
                    case 0: {
                        showExerciseCompleteDialog(currentVid);
                        break;
                    }
                    case 1: {
                        handler.removeCallbacks(countdownTask);
                        Intent intent = new Intent(context, ExerciseOnlineActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("vid", Integer.parseInt(currentVid));
                        bundle.putString("from", "视频");
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQUEST_CODE_FROM_VIDEO_DETAIL_TO_EXERCISE);
                        break;
                    }

                }
            }
        });
        // 加入购物车
        btnAddcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once the course is in the cart the same button opens the cart page; addToCart
                // sets inCart on success.
                if (inCart) {
                    Intent intent = new Intent(context, ShoppingCartActivity.class);
                    startActivity(intent);
                } else {
                    addToCart(cid);
                }
            }
        });
        // 提交订单
        flToBuyContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder(cid);
            }
        });
        ((PolyvVideoViewListenerEvent) videoview).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                mediaController.loadVideoInfo();
                if (ServiceUtils.isServiceRunning(context, context.getPackageName() + ".service.SmallVideoService")) {
                    Intent stopIntent = new Intent(context, SmallVideoService.class);
                    stopService(stopIntent);
                }
                // 播放开始，记录当前时间
                playStartTime = System.currentTimeMillis() / 1000;
                if (!replayRequested && !bitRateSwitching) {
                    int position;
                    if (videos.get(currentIndex).getLast_position() == null) {
                        position = 0;
                    } else {
                        position = Integer.parseInt(videos.get(currentIndex).getLast_position());
                    }
                    if (position > 0) {
                        if (position * 1000 > videoview.getDuration()) {
                            videoview.seekTo(videoview.getDuration());
                        } else {
                            videoview.seekTo(position * 1000);
                        }
                    }
                } else {
                    // A replay or bitrate switch consumes both flags here, so the next prepare
                    // resumes normally.
                    replayRequested = false;
                    bitRateSwitching = false;
                }
            }
        });

        // The danmaku overlay starts together with the preloaded playback.
        videoview.setOnPreloadPlayListener(new IPolyvOnPreloadPlayListener() {
            @Override
            public void onPlay() {
                danmuFragment.startDanmaku();
            }
        });

        ((PolyvVideoViewListenerEvent) videoview).setOnInfoListener(new IPolyvOnInfoListener2() {
            @Override
            public boolean onInfo(int what, int extra) {
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        danmuFragment.setPlaying(false);
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        danmuFragment.updatePausedState(false);
                        break;
                }
                return true;
            }
        });
        ((PolyvVideoViewListenerEvent) videoview).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {

                // is_complete is parsed as an integer, so it must be a numeric string; "0" means
                // the video is not yet counted as finished.
                if (Integer.parseInt(videos.get(currentIndex).getIs_complete()) == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("module_id", moduleId);
                    setResult(5018, intent);
                }
                danmuFragment.onPlayStart();
                if (fullScreen) {
                    exitFullScreen();
                }
                if (purchased) {
                    // The last video has no successor, so no countdown is posted here.
                    if (currentIndex == videos.size() - 1) {
                        tvWaiteTime.setText("本课程视频已播放完毕");
                        if (llDoExercise.getVisibility() == View.GONE) {
                            llDoExercise.setVisibility(View.VISIBLE);
                        }
                        if (tvWaiteTime.getVisibility() == View.GONE) {
                            tvWaiteTime.setVisibility(View.VISIBLE);
                        }
                        if (llVideoContainer.getVisibility() == View.GONE) {
                            llVideoContainer.setVisibility(View.VISIBLE);
                        }
                        if (tvVideoName.getVisibility() == View.VISIBLE) {
                            tvVideoName.setVisibility(View.GONE);
                        }
                        if (tvPlay.getVisibility() == View.VISIBLE) {
                            tvPlay.setVisibility(View.GONE);
                        }
                        rlNextVideo.setVisibility(View.VISIBLE);
                    } else {
                        // The countdown restarts at 5, and the first two characters of the
                        // formatted tip get the theme color.
                        nextVideoCountdown = 5;
                        String tips = String.format(getString(R.string.wait_for_next_video), nextVideoCountdown);
                        SpannableString spannableString = new SpannableString(tips);
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvWaiteTime.setText(spannableString);
                        if (llDoExercise.getVisibility() == View.GONE) {
                            llDoExercise.setVisibility(View.VISIBLE);
                        }
                        if (tvWaiteTime.getVisibility() == View.GONE) {
                            tvWaiteTime.setVisibility(View.VISIBLE);
                        }
                        if (llVideoContainer.getVisibility() == View.GONE) {
                            llVideoContainer.setVisibility(View.VISIBLE);
                        }
                        if (tvVideoName.getVisibility() == View.VISIBLE) {
                            tvVideoName.setVisibility(View.GONE);
                        }
                        if (tvPlay.getVisibility() == View.VISIBLE) {
                            tvPlay.setVisibility(View.GONE);
                        }
                        rlNextVideo.setVisibility(View.VISIBLE);
                        // The first tick runs after one second; countdownTask then reposts itself
                        // each second until it plays the next video.
                        handler.postDelayed(countdownTask, 1000);
                    }
                } else {
                    if (llDoExercise.getVisibility() == View.VISIBLE) {
                        llDoExercise.setVisibility(View.GONE);
                    }
                    if (tvWaiteTime.getVisibility() == View.VISIBLE) {
                        tvWaiteTime.setVisibility(View.GONE);
                    }
                    if (llVideoContainer.getVisibility() == View.GONE) {
                        llVideoContainer.setVisibility(View.VISIBLE);
                    }
                    if (tvVideoName.getVisibility() == View.VISIBLE) {
                        tvVideoName.setVisibility(View.GONE);
                    }
                    if (tvPlay.getVisibility() == View.VISIBLE) {
                        tvPlay.setVisibility(View.GONE);
                    }
                    rlNextVideo.setVisibility(View.VISIBLE);
                }
                // Passes the duration in seconds as the played length and the wall-clock seconds
                // since playStartTime as the time spent.
                reportPlayEnd(currentVid, playStartTime, videoview.getDuration() / 1000, (int) (System.currentTimeMillis() / 1000 - playStartTime));
            }
        });

        // Left swipe rewinds in 5-second steps. The start event copies the current position when
        // no swipe is active, every non-release event subtracts 5000 ms with a floor of 0, and the
        // release seeks, resyncs the danmaku, restarts a completed video and resets the target.
        // Starting at 30000 ms, the start event plus two more events give 15000 ms.
        videoview.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean start, boolean up) {
                // 左划开始
                if (start) {
                    layoutChange.setVisibility(View.VISIBLE);
                    if (seekPosition == 0) {
                        seekPosition = videoview.getCurrentPosition();
                    }
                }
                if (up) {
                    // 左划完成
                    layoutChange.setVisibility(View.GONE);
                    videoview.seekTo(seekPosition);
                    danmuFragment.syncDanmakuPosition();
                    if (videoview.isCompletedState()) {
                        videoview.start();
                        danmuFragment.onPlayPause();
                    }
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
        // Right swipe mirrors the left one, with +5000 ms steps capped at the duration.
        videoview.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean start, boolean up) {
                // 右划开始
                if (start) {
                    layoutChange.setVisibility(View.VISIBLE);
                    if (seekPosition == 0) {
                        seekPosition = videoview.getCurrentPosition();
                    }
                }
                if (up) {
                    // 右划完成
                    layoutChange.setVisibility(View.GONE);
                    // A target exactly at the end is pulled back 5 seconds before seeking: in a
                    // 600000 ms video at 598000 ms, one step caps at 600000 and the release seeks
                    // to 595000.
                    if (seekPosition == videoview.getDuration()) {
                        seekPosition = videoview.getDuration() - 5000;
                    }
                    videoview.seekTo(seekPosition);
                    danmuFragment.syncDanmakuPosition();
                    if (videoview.isCompletedState()) {
                        videoview.start();
                        danmuFragment.onPlayPause();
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
        // Each left-side upward event raises brightness by 5 percentage points, capped at 100; the
        // start event shows the indicator and the release hides it.
        videoview.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean start, boolean up) {
                if (start) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
                int brightness = videoview.getBrightness(VideoDetailActivity.this) + 5;
                if (brightness > 100) {// 当前亮度以百分比为单位
                    brightness = 100;
                }
                videoview.setBrightness(VideoDetailActivity.this, brightness);
                tvType.setText("亮度");
                tvValue.setText(brightness + "%");
                if (up) {
                    layoutChange.setVisibility(View.GONE);
                }
            }
        });
        // Left-side downward events lower brightness by 5 points, with a floor of 0.
        videoview.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean start, boolean up) {
                if (start) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
                int brightness = videoview.getBrightness(VideoDetailActivity.this) - 5;
                if (brightness < 0) {
                    brightness = 0;
                }
                videoview.setBrightness(VideoDetailActivity.this, brightness);
                tvType.setText("亮度");
                tvValue.setText(brightness + "%");
                if (up) {
                    layoutChange.setVisibility(View.GONE);
                }
            }
        });

        // Right-side upward events raise volume in steps of 10 percent, capped at 100.
        videoview.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean start, boolean up) {
                if (start) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
                int volume = videoview.getVolume() + 10;
                if (volume > 100) {// 当前音量以百分比为单位；
                    volume = 100;
                }
                tvType.setText("音量");
                tvValue.setText(volume + "%");
                videoview.setVolume(volume);
                if (up) {
                    layoutChange.setVisibility(View.GONE);
                }
            }
        });
        // Right-side downward events lower volume by 10, with a floor of 0.
        videoview.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean start, boolean up) {
                if (start) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
                int volume = videoview.getVolume() - 10;
                if (volume < 0) {
                    volume = 0;
                }
                tvType.setText("音量");
                tvValue.setText(volume + "%");
                videoview.setVolume(volume);
                if (up) {
                    layoutChange.setVisibility(View.GONE);
                }
            }
        });
        // A tap hides the small-window control when a network is present; throughout this class,
        // NetworkUtils type -1 is treated as having no connection.
        videoview.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean start, boolean up) {
                if (NetworkUtils.getNetworkType(context) != -1) {
                    mediaController.setSmallWindowVisible(false);
                } else if (NetworkUtils.getNetworkType(context) == -1) {
                    Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The back button logs an analytics event that depends on purchase state, then follows the
        // normal back path, which leaves full screen first when it is active.
        mediaController.setonbackclickListener(new MediaController.BackClickListener() {
            @Override
            public void onBackClick() {
                if (purchased) {
                    MobclickAgent.onEvent(context, "video_havebuy_back");
                } else {
                    MobclickAgent.onEvent(context, "video_nobuy_back");
                }
                onBackPressed();
            }
        });
        // The controller's onPortrait callback enters full screen and onLandscape leaves it.
        mediaController.setOnBoardChangeListener(new MediaController.BoardChangeListener() {
            @Override
            public void onPortrait() {
                // 进入全屏
                enterFullScreen();
            }

            @Override
            public void onLandscape() {
                // 退出全屏
                exitFullScreen();
            }
        });
        //还原视频播放黑边点击事件
        tvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo(currentPlId);
            }
        });
        // Download-all passes index -1 with isAll true, which startDownload routes to
        // downloadAllVideos without reading the index.
        videoListHolder.ivDownloadAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestDownloadPermission(-1, true);
            }
        });
        // When the emoji panel is hidden, the input takes focus and the keyboard is dismissed. If
        // the keyboard is open, showing the panel is deferred through pendingShowFaces until the
        // layout listener sees the keyboard close.
        faceIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (faceContainer.getVisibility() == View.GONE) {
                    // 获取焦点并收起键盘，显示表情
                    commentInput.requestFocus();
                    if (!keyboardVisible) {
                        faceContainer.setVisibility(View.VISIBLE);
                    } else {
                        pendingShowFaces = true;
                    }
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
                    }
                } else {
                    // 隐藏表情
                    commentInput.clearFocus();
                    faceContainer.setVisibility(View.GONE);
                }
            }
        });
        // Keeps exactly one page dot selected; it relies on the dot row having a child for every
        // emoji page.
        facePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < faceDotsContainer.getChildCount(); i++) {
                    faceDotsContainer.getChildAt(i).setSelected(false);
                }
                faceDotsContainer.getChildAt(position).setSelected(true);
            }
        });
        commentInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                faceContainer.setVisibility(View.GONE);
            }
        });
        // The send button is disabled during one submission to block double posts, and each
        // rejection path and both response paths enable it again. Text that is blank after
        // trimming is rejected and the field cleared. Text over 100 chars is rejected, so 100
        // chars is accepted and 101 is not; the length counts Java chars of the untrimmed text.
        sendCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCommentButton.setEnabled(false);
                String comment = commentInput.getText().toString();
                if (!TextUtils.isEmpty(comment.trim())) {
                    if (comment.length() <= 100) {
                        submitComment(comment);
                    } else {
                        sendCommentButton.setEnabled(true);
                        Toast.makeText(VideoDetailActivity.this, "提问不能超过100字", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    sendCommentButton.setEnabled(true);
                    commentInput.setText("");
                    Toast.makeText(VideoDetailActivity.this, "评论不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * A touch-down outside the comment input area first closes whatever covers the screen: the
     * keyboard if it is open, otherwise a visible emoji panel. That touch is consumed by returning
     * true without dispatching it, so it does not also reach the view underneath; other touches
     * dispatch normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = true;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (KeyboardUtils.isTouchOutside(inputLayout, ev)) {
                if (keyboardVisible) {
                    if (inputMethodManager != null) {
                        // 收起键盘
                        commentInput.clearFocus();
                        inputMethodManager.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
                        return result;
                    }
                } else {
                    if (faceContainer.getVisibility() == View.VISIBLE) {
                        commentInput.clearFocus();
                        faceContainer.setVisibility(View.GONE);
                        return result;
                    }
                }
            }
        }
        result = super.dispatchTouchEvent(ev);
        return result;
    }

    /**
     * Pull-to-refresh restarts paging at page 1 and reloads both the hot and the normal comments
     * for currentVid.
     */
    @Override
    public void onRefresh() {
        commentPage = 1;
        loadComments(Integer.parseInt(currentVid));
    }

    /**
     * Loading more asks for the next page of normal comments, type 0, and appends it; the page
     * number is incremented before the request is sent.
     */
    @Override
    public void onLoadMore() {
        commentPage++;
        apiService.getVideoCommentData(Integer.parseInt(currentVid), 0, commentPage, commentPageSize).enqueue(new HttpCallback<BaseResponse<VideoCommentBeanNew>>() {
            @Override
            public void onSuccess(Call<BaseResponse<VideoCommentBeanNew>> call, BaseResponse<VideoCommentBeanNew> response) {
                List<VideoCommentBeanNew.DataBean> videoCommentData = response.getData().getData();
                if (videoCommentData != null) {
                    normalComments.addAll(videoCommentData);
                }
                normalDiscussAdapter.notifyDataSetChanged();
                refreshLayout.loadMoreComplete();
                hideMessageDialog();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                refreshLayout.loadMoreComplete();
                hideMessageDialog();
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rating dialog with one clickable star per child of the container, each tagged with its
     * index. Tapping star i sets evaluateLevel to i + 1, sets the label, marks stars 0 to i as
     * chosen and resets higher stars to their own unselected images. Tapping the third star, tag
     * 2, gives level 3 with stars 0 to 2 chosen and stars 3 and 4 reset. Confirming without a tap
     * submits the default evaluateLevel of 3.
     */
    private void showEvaluateDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_center).create();
        Window window = dialog.getWindow();
        // The layout is set on the window after show(), replacing the default AlertDialog content.
        dialog.show();
        window.setContentView(R.layout.alertdialog_course_evaluate);
        LinearLayout evaluateContainer = window.findViewById(R.id.ll_evaluate_container);
        final TextView levelText = window.findViewById(R.id.tv_evaluate_level);
        TextView sureButton = window.findViewById(R.id.tv_sure);
        int count = evaluateContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            evaluateContainer.getChildAt(i).setTag(i);
            evaluateContainer.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int level = (int) v.getTag();
                    evaluateLevel = level + 1;
                    switch (level) {
                        case 0:
                            levelText.setText("较差");
                            break;
                        case 1:
                            levelText.setText("普通");
                            break;
                        case 2:
                            levelText.setText("良好");
                            break;
                        case 3:
                            levelText.setText("推荐");
                            break;
                        case 4:
                            levelText.setText("优秀");
                            break;
                    }
                    for (int i = 0; i <= level; i++) {
                        ((ImageView) evaluateContainer.getChildAt(i)).setImageResource(R.drawable.icon_evaluate_choosed);
                    }
                    // Star 0 is never reset here, because the loop stops above level, which is at
                    // least 0.
                    for (int i = evaluateContainer.getChildCount() - 1; i > level; i--) {
                        switch (i) {
                            case 1:
                                ((ImageView) evaluateContainer.getChildAt(i)).setImageResource(R.drawable.icon_evaluate_second);
                                break;
                            case 2:
                                ((ImageView) evaluateContainer.getChildAt(i)).setImageResource(R.drawable.icon_evaluate_third);
                                break;
                            case 3:
                                ((ImageView) evaluateContainer.getChildAt(i)).setImageResource(R.drawable.icon_evaluate_forth);
                                break;
                            case 4:
                                ((ImageView) evaluateContainer.getChildAt(i)).setImageResource(R.drawable.icon_evaluate_fifth);
                                break;
                        }
                    }
                }
            });
            sureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On success the rating prompt is hidden and the user's score appears as the
                    // level followed by ".0", with that many result stars filled; the dialog
                    // closes right away without waiting for the response.
                    apiService.commitCourseEvaluation(Integer.parseInt(cid), evaluateLevel).enqueue(new HttpCallback<BaseResponse>() {
                        @Override
                        public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                            courseIntroHolder.llEvaluateAllContainer.setVisibility(View.GONE);
                            courseIntroHolder.tvUserEvaluateNum.setText(String.valueOf(evaluateLevel) + ".0");
                            for (int i = 0; i < evaluateLevel; i++) {
                                ((ImageView) courseIntroHolder.llUserEvaluateResultContainer.getChildAt(i)).setImageResource(R.drawable.icon_evaluate_result_choosed);
                            }
                            courseIntroHolder.llUserEvaluateResultAllContainer.setVisibility(View.VISIBLE);
                            Toast.makeText(context, "评价成功！", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {
                            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                        }
                    });
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Sizes the player to the screen width at 16:9: a 1080-pixel-wide display gives 1080 / 1.7778
     * = 607.5, rounded up to 608 pixels high. It then creates the danmaku fragment before handing
     * it to the media controller, links the controller and the view, and turns on gesture
     * detection, preloading and automatic reconnect.
     */
    @SuppressLint("NewApi")
    private void initPlayer() {
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        screenWidth = point.x;
        screenHeight = point.y;
        aspectRatio = 16f / 9f;
        videoHeight = (int) Math.ceil((float) screenWidth / aspectRatio);

        layoutVideo.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, videoHeight));

        //弹幕
        initDanmuFragment();

        // layoutProgress is shown by the player while it buffers.
        videoview.setMediaBufferingIndicator(layoutProgress);
        mediaController.setDanmuFragment(danmuFragment);
        mediaController.setOnShareListener(this);
        mediaController.setOnBitRateChangeListener(this);
        mediaController.setOnLikeClickListener(this);
        videoview.setNeedGestureDetector(true);
        videoview.setMediaController(mediaController);                // mediaController 与 videoView 建立关联
        videoview.setOpenPreload(true, 2);
        //自动重连
        videoview.setAutoContinue(true);
    }

    /**
     * The fragment transaction is committed asynchronously, so the fragment's view does not exist
     * yet when this method returns.
     */
    private void initDanmuFragment() {
        danmuFragment = new DanmakuFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_danmu, danmuFragment, "danmuFragment");
        transaction.commit();
    }

    /**
     * 进入全屏
     */
    public void enterFullScreen() {
        // Rotates to the sensor-chosen landscape and stretches the player to fill the screen.
        // fullScreen is toggled rather than set, so calls must alternate with exitFullScreen.
        // targetOrientation starts at 0, the value of SCREEN_ORIENTATION_LANDSCAPE, so before any
        // sensor reading the rotation goes to normal landscape.
        currentOrientation = targetOrientation;
        fullScreen = !fullScreen;
        setRequestedOrientation(targetOrientation);
        layoutBtn.setVisibility(View.GONE);
        if (purchased) {
            mediaController.setLandscapeTitle(videoTitle);
        } else {
            // Unpurchased viewers only get the preview, and the landscape title says so.
            mediaController.setLandscapeTitle("您尚未购买该课程，只能观看预览视频");
        }
        layoutVideo.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Each configuration change delivered here tells the media controller to exitPlayer.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mediaController.exitPlayer();
    }

    // 退出全屏
    public void exitFullScreen() {
        // Forces portrait, toggles fullScreen back, clears the title, restores the purchase bar
        // only for unpurchased courses and resizes the player to the saved portrait size.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        fullScreen = !fullScreen;
        mediaController.setPortraitTitle("");
        if (!purchased) {
            layoutBtn.setVisibility(View.VISIBLE);
        }
        layoutVideo.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, videoHeight));
    }

    // 加载课程详情
    private void loadVideoDetail() {
        // Fetches the course and its videos for cid and the optional vid, then fills every view
        // that depends on them; the loading dialog shown first is hidden on both success and
        // error.
        showMessageDialog("正在加载中...");
        apiService.getVideoDeatailData(cid, vid).enqueue(new HttpCallback<BaseResponse<VideoDetailBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<VideoDetailBean>> call, BaseResponse<VideoDetailBean> response) {
                VideoDetailBean videoDetail = response.getData();
                videos.addAll(videoDetail.getVideos());
                shareTitle = videoDetail.getTitle();
                sharePicUrl = videoDetail.getPic_url();
                int isBuy = videoDetail.getIs_buy();
                // Purchased: the video list tab opens, and the start video is the one whose vid
                // matches the launch vid, with the last match winning; if none matches,
                // currentIndex keeps its earlier value. Null datelines become empty strings for
                // later download records. Without a launch vid, the server's last_study index is
                // used.
                if (isBuy == 1) {
                    // 处于购买状态
                    vpContainer.setCurrentItem(1);
                    purchased = true;
                    if (!TextUtils.isEmpty(vid)) {
                        int length = videos == null ? 0 : videos.size();
                        for (int i = 0; i < length; i++) {
                            VideoDetailBean.VideosBean videosBean = videos.get(i);
                            if (videosBean.getDateline() == null) {
                                videosBean.setDateline("");
                            }
                            if (vid.equals(videosBean.getVid())) {
                                currentIndex = i;
                            }
                        }
                    } else {
                        currentIndex = videoDetail.getLast_study();
                    }
                } else {
                    // 未处于购买状态
                    purchased = false;
                    currentIndex = 0;
                }
                updateCourseInfo(videoDetail, isBuy);
                int videoNum;
                int totalVideoNum;
                // Episode counts: the smaller of video_num and total_video_num is shown, and a
                // difference marks the course as still updating. With video_num 8 and total 12 the
                // list shows 8 episodes, updating; with 12 and 12 it shows all updated. Null
                // counts become 0.
                if (videoDetail.getVideo_num() == null) {
                    videoNum = 0;
                } else {
                    videoNum = Integer.parseInt(videoDetail.getVideo_num());
                }
                if (videoDetail.getTotal_video_num() == null) {
                    totalVideoNum = 0;
                } else {
                    totalVideoNum = Integer.parseInt(videoDetail.getTotal_video_num());
                }
                // 显示两者中较小的集数，两者不同时视为更新中
                int shownNum = totalVideoNum > videoNum ? videoNum : totalVideoNum;
                int maxNum = totalVideoNum > videoNum ? totalVideoNum : videoNum;
                videoListHolder.tvEp.setText(shownNum + "集");
                String updateStatus;
                if (shownNum < maxNum) {
                    updateStatus = "（更新中）";
                } else {
                    updateStatus = "（已全部更新）";
                }
                videoListHolder.tvUpdateStatus.setText(updateStatus);
                // Starts with the cover overlay: upcoming title and play button visible, exercise
                // block and countdown text hidden.
                if (tvVideoName.getVisibility() == View.GONE) {
                    tvVideoName.setVisibility(View.VISIBLE);
                }
                if (tvPlay.getVisibility() == View.GONE) {
                    tvPlay.setVisibility(View.VISIBLE);
                }
                llVideoContainer.setVisibility(View.GONE);
                tvWaiteTime.setVisibility(View.GONE);
                rlNextVideo.setVisibility(View.VISIBLE);
                // 加入综合练习部分
                if (videoDetail.getExercise() != null) {
                    View exercise = LayoutInflater.from(context).inflate(R.layout.video_all_exercise_layout, null);
                    FrameLayout container = exercise.findViewById(R.id.fl_container);
                    container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (purchased) {
                                if (exerciseDoneNum < exerciseQuestionNum) {
                                    handler.removeCallbacks(countdownTask);
                                    Intent intent = new Intent(context, ExerciseOnlineActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("vid", Integer.parseInt(exerciseId));
                                    bundle.putString("from", "课程");
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, REQUEST_CODE_FROM_VIDEO_DETAIL_TO_EXERCISE);
                                } else {
                                    showExerciseCompleteDialog(exerciseId);
                                }
                            } else {
                                Toast.makeText(context, "您尚未购买此课程，不能进行综合练习", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    exerciseId = videoDetail.getExercise().getId();
                    if (exerciseId != null) {
                        if (videoDetail.getExercise().getQ_num() != null) {
                            exerciseQuestionNum = Integer.parseInt(videoDetail.getExercise().getQ_num());
                        } else {
                            exerciseQuestionNum = 0;
                        }
                        if (videoDetail.getExercise().getDoX() != null) {
                            exerciseDoneNum = Integer.parseInt(videoDetail.getExercise().getDoX());
                        } else {
                            exerciseDoneNum = 0;
                        }
                        videoListHolder.lvVideo.addFooterView(exercise);
                    }
                }
                // The free marks in the list are hidden once the course is bought.
                videoListAdapter.setFreeHidden(purchased);

                int length = videos.size();
                // Index titles are 1-based and zero-padded below 10: the third video is "03" and
                // the twelfth "12". Purchased courses select the chip at currentIndex; otherwise
                // the first chip is selected, matching currentIndex 0.
                for (int i = 1; i <= length; i++) {
                    RecycleVideoIndexAdapter.IndexItem item = indexAdapter.new IndexItem();
                    if (purchased) {
                        if (i - 1 == currentIndex) {
                            item.setSelected(true);
                        } else {
                            item.setSelected(false);
                        }
                    } else {
                        if (i == 1) {
                            item.setSelected(true);
                        } else {
                            item.setSelected(false);
                        }
                    }
                    if (i < 10) {
                        item.setTitle("0" + i);
                        indexItems.add(item);
                    } else {
                        item.setTitle(String.valueOf(i));
                        indexItems.add(item);
                    }
                }
                indexAdapter.replaceAll2(indexItems);
                // Purchased: the current video's ids, title, image and like state are loaded, and
                // exerciseState is derived: question_num "5" with 3 completed gives 1, with 5
                // completed gives 0, and "0" or null gives -1.
                if (purchased) {
                    inputLayout.setVisibility(View.VISIBLE);
                    layoutBtn.setVisibility(View.GONE);
                    VideoDetailBean.VideosBean video = videos.get(currentIndex);
                    videoTitle = video.getTitle();
                    tvVideoName.setText("即将播放 : " + videoTitle);
                    currentPlId = video.getPl_id();
                    currentVid = video.getVid();
                    int questionNum;
                    if (video.getQuestion_num() == null) {
                        questionNum = 0;
                    } else {
                        questionNum = Integer.parseInt(video.getQuestion_num());
                    }
                    if (video.getComplete_question() < questionNum) {
                        exerciseState = 1;
                    } else {
                        if (questionNum == 0) {
                            exerciseState = -1;
                        } else {
                            exerciseState = 0;
                        }
                    }
                    currentImageUrl = video.getImg();
                    videoListAdapter.setSelectedPosition(currentIndex);
                    mediaController.setLikeInfo(purchased, video.getLiked() == 1, video.getLike());
                } else {
                    // 隐藏评论输入框
                    inputLayout.setVisibility(View.GONE);
                    // Unpurchased: the purchase bar shows prices and cart state and the title
                    // announces the preview. The player id comes from try_video when present,
                    // while currentVid and the share image come from the first video, so comments
                    // and likes attach to it.
                    videoListAdapter.notifyDataSetChanged();
                    MobclickAgent.onEvent(context, "videodetail_nobuy");
                    layoutBtn.setVisibility(View.VISIBLE);
                    if (videoDetail.getIn_cart() == 0) {
                        inCart = false;
                    } else {
                        inCart = true;
                        btnAddcart.setText("前往购物车");
                    }
                    tvNowPrice.setText(videoDetail.getPrice());
                    tvOldPrice.setText(videoDetail.getYprice());
                    // The strike line is sized to the old-price container plus 2 pixels so it
                    // spans the whole price.
                    tvOldPriceLine.setWidth(TextHelper.measureWidth(llYpriceContainer) + 2);
                    if (videoDetail.getTry_video() != null) {
                        currentPlId = videoDetail.getTry_video().getPl_id();
                    }
                    videoTitle = videoDetail.getTitle();
                    tvVideoName.setText("即将播放 : 预览视频");
                    currentImageUrl = videos.get(0).getImg();
                    mediaController.setLikeInfo(purchased, false, "0");
                    currentVid = videos.get(0).getVid();
                }
                hideMessageDialog();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                hideMessageDialog();
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fills the introduction page. The average star string becomes whole and half stars: "3.5"
     * gives level 3 raised to 4 with the fourth star half, and "4.0" gives four full stars, with
     * the remaining stars set empty. For purchased courses it also shows the user's own rating or
     * the rating prompt, and animates the video and exercise progress bars.
     */
    private void updateCourseInfo(VideoDetailBean videoDetail, int is_buy) {
        courseIntroHolder.tvTitle.setText(videoDetail.getTitle());
        courseIntroHolder.tvCourseIntro.setText(videoDetail.getDesc());
        courseIntroHolder.tvLearnedNum.setText("" + videoDetail.getBuyer_num());
        courseIntroHolder.tvTeacherName.setText(videoDetail.getAuthor());
        courseIntroHolder.tvVideoNum.setText(videoDetail.getTotal_video_num() + "集");
        courseIntroHolder.tvExerciseNum.setText(videoDetail.getQuestion_num() + "题");
        courseIntroHolder.tvEvaluateNum.setText(videoDetail.getStar());
        float star = Float.parseFloat(videoDetail.getStar());
        int level = (int) star;
        boolean isHalf = false;
        if (star != (int) star) {
            isHalf = true;
            level += 1;
        }
        for (int i = 0; i < level; i++) {
            if ((i == level - 1) && isHalf) {
                ((ImageView) courseIntroHolder.llEvaluateResultContainer.getChildAt(i)).setImageResource(R.drawable.icon_evaluate_result_half);
            } else {
                ((ImageView) courseIntroHolder.llEvaluateResultContainer.getChildAt(i)).setImageResource(R.drawable.icon_evaluate_result_choosed);
            }
        }
        for (int i = level; i < courseIntroHolder.llEvaluateResultContainer.getChildCount(); i++) {
            ((ImageView) courseIntroHolder.llEvaluateResultContainer.getChildAt(i)).setImageResource(R.drawable.icon_evaluate_result_not_choosed);
        }
        if (is_buy == 1) {
            // user_star 0 means the user has not rated yet, so the rating prompt is shown;
            // otherwise the score appears as "N.0" with N stars filled.
            if (videoDetail.getUser_star() == 0) {
                courseIntroHolder.llEvaluateAllContainer.setVisibility(View.VISIBLE);
            } else {
                // 更新评分为用户自己的评分
                courseIntroHolder.tvUserEvaluateNum.setText(videoDetail.getUser_star() + ".0");
                for (int i = 0; i < videoDetail.getUser_star(); i++) {
                    ((ImageView) courseIntroHolder.llUserEvaluateResultContainer.getChildAt(i)).setImageResource(R.drawable.icon_evaluate_result_choosed);
                }
                courseIntroHolder.llUserEvaluateResultAllContainer.setVisibility(View.VISIBLE);
            }
            courseIntroHolder.llVideoProgressContainer.setVisibility(View.VISIBLE);
            courseIntroHolder.llExerciseProgressContainer.setVisibility(View.VISIBLE);
            int videoLearned = videoDetail.getComplete_video();
            // Progress as a percentage: 3 of 12 videos gives 25. A value strictly between 0 and 1
            // is raised to 1, since the int cast in the update listener would otherwise show a
            // small amount of progress as 0; 1 of 150 gives 0.67 and is shown as 1.
            float percent = ((float) videoLearned) / Integer.parseInt(videoDetail.getTotal_video_num()) * 100;
            new ValueAnimator();
            // The bar animates from 0 to the target over 300 ms.
            ValueAnimator va = ValueAnimator.ofFloat(0, (percent < 1 && percent > 0) ? 1 : percent).setDuration(300);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedValue = (float) animation.getAnimatedValue();
                    courseIntroHolder.pbVideoLearn.setProgress((int) animatedValue);
                }
            });
            va.start();
            courseIntroHolder.tvVideoLearned.setText(String.valueOf(videoLearned));
            courseIntroHolder.tvVideoTotal.setText(videoDetail.getTotal_video_num());
            int exerciseComplete = videoDetail.getComplete_question();
            // Exercise progress uses the same rule, with completed questions over question_num.
            float value = ((float) exerciseComplete) / Integer.parseInt(videoDetail.getQuestion_num()) * 100;
            new ValueAnimator();
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, (value < 1 && value > 0) ? 1 : value).setDuration(300);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedValue = (float) animation.getAnimatedValue();
                    courseIntroHolder.pbExerciseComplete.setProgress((int) animatedValue);
                }
            });
            valueAnimator.start();
            courseIntroHolder.tvExerciseComplete.setText(String.valueOf(exerciseComplete));
            courseIntroHolder.tvExerciseTotal.setText(videoDetail.getQuestion_num());
        }
    }

    // 加载课程评论
    private void loadComments(int vid) {
        // Loads the hot comments, type 1, page 1, up to 20, and page commentPage of the normal
        // comments, type 0, as two independent requests. The hot list is cleared at once, while
        // the normal list is cleared only when a page-1 response arrives, so old normal comments
        // stay until replaced. Either callback may hide the loading dialog; only the hot request
        // ends the refresh spinner.
        hotComments.clear();
        // 热门讨论
        apiService.getVideoCommentData(vid, 1, 1, 20).enqueue(new HttpCallback<BaseResponse<VideoCommentBeanNew>>() {
            @Override
            public void onSuccess(Call<BaseResponse<VideoCommentBeanNew>> call, BaseResponse<VideoCommentBeanNew> response) {
                List<VideoCommentBeanNew.DataBean> videoCommentData = response.getData().getData();
                if (videoCommentData != null) {
                    // The hot header row is shown only when the server returns a list.
                    hotDiscussLine.setVisibility(View.VISIBLE);
                    hotComments.addAll(videoCommentData);
                }
                hotDiscussAdapter.setPurchased(purchased);
                hotDiscussAdapter.notifyDataSetChanged();
                refreshLayout.refreshComplete();
                hideMessageDialog();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                refreshLayout.refreshComplete();
                hotDiscussLine.setVisibility(View.GONE);
                hotDiscussAdapter.notifyDataSetChanged();
                hideMessageDialog();
            }
        });

        // 普通讨论
        apiService.getVideoCommentData(vid, 0, commentPage, commentPageSize).enqueue(new HttpCallback<BaseResponse<VideoCommentBeanNew>>() {
            @Override
            public void onSuccess(Call<BaseResponse<VideoCommentBeanNew>> call, BaseResponse<VideoCommentBeanNew> response) {
                // 页数为1时要先清空集合
                if (commentPage == 1) {
                    normalComments.clear();
                }
                VideoCommentBeanNew videoComment = response.getData();
                List<VideoCommentBeanNew.DataBean> videoCommentData = videoComment.getData();
                // The total drives both the count text and the third tab title, capped at "999+":
                // 1500 shows 999+ and 42 shows 42.
                int total = videoComment.getPage().getTotal();
                commentCountText.setText(String.valueOf(total));
                if (total > 999) {
                    pagerAdapter.setTitleAt(context, tlTab, 2, "评论(999+)");
                } else {
                    pagerAdapter.setTitleAt(context, tlTab, 2, "评论(" + total + ")");
                }
                if (videoCommentData != null) {
                    noDiscussContainer.setVisibility(View.GONE);
                    normalComments.addAll(videoCommentData);
                }
                normalDiscussAdapter.setBuy(purchased);
                normalDiscussAdapter.notifyDataSetChanged();
                // Each successful load scrolls the list back to the top.
                normalDiscussList.setSelection(0);
                hideMessageDialog();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // A failed normal load shows the empty view and resets the count to 0.
                noDiscussContainer.setVisibility(View.VISIBLE);
                normalComments.clear();
                pagerAdapter.setTitleAt(context, tlTab, 2, "评论(0)");
                commentCountText.setText("0");
                normalDiscussAdapter.notifyDataSetChanged();
                hideMessageDialog();
            }
        });
    }

    // 提交课程评论
    private void submitComment(String comment) {
        // On success the emoji panel and keyboard close, the input is cleared and comments reload
        // from page 1 so the new comment appears; the send button is enabled again on both
        // outcomes.
        apiService.submitVideoComment(Integer.parseInt(currentVid), comment).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                if (faceContainer.getVisibility() == View.VISIBLE) {
                    faceContainer.setVisibility(View.GONE);
                }
                commentInput.clearFocus();
                commentPage = 1;
                loadComments(Integer.parseInt(currentVid));
                commentInput.setText("");
                commentInput.clearFocus();
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
                }
                sendCommentButton.setEnabled(true);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                sendCommentButton.setEnabled(true);
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 加入购物车
    private void addToCart(String cid) {
        // On success inCart and cartAdded are set; cartAdded later makes onBackPressed set result
        // code 1.
        apiService.postAddShopCar(cid, 0).enqueue(new HttpCallback<BaseResponse<ShopCarAddData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ShopCarAddData>> call, BaseResponse<ShopCarAddData> response) {
                Toast.makeText(context, "课程已成功加入购物车", Toast.LENGTH_SHORT).show();
                inCart = true;
                btnAddcart.setText("前往购物车");
                cartAdded = true;
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 提交订单
    private void submitOrder(String cid) {
        // Creates an order for the course and opens the confirmation page with the returned order
        // id as the string extra "id".
        apiService.postSubmitOrder(cid, "", "").enqueue(new HttpCallback<BaseResponse<SubmitOrderBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> response) {
                Intent intent = new Intent(context, ConfirmOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(response.getData().getId()));
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 汇报播放位置
    private void reportPlayEnd(String vid, long startTime, int totalTime, int duration) {
        // Sends watch statistics only for purchased courses and ignores the response: totalTime is
        // the position or duration in seconds, startTime the epoch second playback began, and
        // duration the seconds since then. Started at 1000 and reported at 1300, duration is 300.
        if (purchased) {
            apiService.postPlayEnd(vid, totalTime + "", startTime + "", duration).enqueue(new HttpCallback<BaseResponse>() {
                @Override
                public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                }
            });
        }
    }

    // 隐藏水平黑边，播放视频
    private void playVideo(String plId) {
        // Cancels any pending auto-play tick, then plays plId according to the network. Type -1
        // means no connection and type 1 plays at the automatic bitrate; any other type plays at
        // the smooth bitrate only if the CARD_NET_SWITCH preference allows mobile data, and
        // otherwise a dialog offers the settings screen.
        handler.removeCallbacks(countdownTask);
        int networkType = NetworkUtils.getNetworkType(context);
        boolean cardNetSwitch = SpUtils.getBoolean(context, "CARD_NET_SWITCH");
        if (networkType != -1) {
            if (networkType != 1) {
                if (cardNetSwitch) {
                    if (tvVideoName.getVisibility() == View.VISIBLE) {
                        tvVideoName.setVisibility(View.GONE);
                    }
                    if (tvPlay.getVisibility() == View.VISIBLE) {
                        tvPlay.setVisibility(View.GONE);
                    }
                    rlNextVideo.setVisibility(View.GONE);
                    // Danmaku is loaded for the same id before the player is pointed at it.
                    danmuFragment.loadDanmaku(plId, videoview);
                    videoview.setVid(plId, PolyvBitRate.liuChang.getNum());
                    Toast.makeText(context, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                } else {
                    new MyDailogBuilder(context)
                            .setTitle("提示")
                            .setContent("当前无wifi，是否允许用流量播放")
                            .setCancelButton("取消", new MyDailogBuilder.CancelListener() {
                                @Override
                                public void onCancel(AlertDialog dialog) {
                                    // A countdown interrupted between 1 and 5 resumes when the
                                    // dialog is cancelled.
                                    if (nextVideoCountdown > 0 && nextVideoCountdown <= 5) {
                                        handler.post(countdownTask);
                                    }
                                    dialog.dismiss();
                                }
                            })
                            .setConfirmButton("前往设置", new MyDailogBuilder.ConfirmListener() {
                                @Override
                                public void onConfirm(AlertDialog dialog) {
                                    Intent intent = new Intent(context, SettingActivity.class);
                                    // On return from settings, onActivityResult retries playVideo
                                    // with currentPlId.
                                    startActivityForResult(intent, REQUEST_CODE_FROM_VIDEO_DETAIL_TO_SETTINGS);
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
            } else {
                if (tvVideoName.getVisibility() == View.VISIBLE) {
                    tvVideoName.setVisibility(View.GONE);
                }
                if (tvPlay.getVisibility() == View.VISIBLE) {
                    tvPlay.setVisibility(View.GONE);
                }
                rlNextVideo.setVisibility(View.GONE);
                danmuFragment.loadDanmaku(plId, videoview);
                videoview.setVid(plId, PolyvBitRate.ziDong.getNum());
            }
        } else {
            Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
        }
    }

    // 题目已做完时的提示弹窗
    private void showExerciseCompleteDialog(final String exerciseVid) {
        // Shown when all questions of a video or of the course exercise are done; it offers a
        // review that opens ReExerciseActivity2 with the id as a string. The dialog is 84% of the
        // display width, so 1080 pixels gives 907.
        exerciseDialog = new AlertDialog.Builder(context).create();

        Window window = exerciseDialog.getWindow();
        exerciseDialog.show();
        window.setContentView(R.layout.alertdialog_notitle);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.getWidth() * 0.84);
        window.setAttributes(p);

        TextView textView = window.findViewById(R.id.tv_info);
        textView.setText("本节题目已全部做完，复习题目将不会获得积分");

        Button btn_sure = window.findViewById(R.id.btn_sure);
        btn_sure.setText("去做题");
        btn_sure.setTextColor(Color.rgb(0, 183, 238));
        Button btn_cancel = window.findViewById(R.id.btn_cancel);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReExerciseActivity2.class);
                Bundle bundle = new Bundle();
                bundle.putString("vid", exerciseVid);
                intent.putExtras(bundle);
                // The countdown is cancelled before leaving and resumed by onActivityResult.
                handler.removeCallbacks(countdownTask);
                startActivityForResult(intent, REQUEST_CODE_FROM_VIDEO_DETAIL_TO_EXERCISE);
                exerciseDialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exerciseDialog.dismiss();
            }
        });
    }

    // 显示分享对话框
    private void showShareDialog(final String title, final String picUrl) {
        Window window;
        // Builds the share sheet for the given title and picture. In portrait it is a full-width
        // sheet at the bottom; in full screen it is a panel on the right with no dimming, its
        // height set to the screen width. Opening it cancels the auto-play countdown, and
        // dismissing it resumes a countdown that stood between 1 and 5.
        if (!fullScreen) {
            handler.removeCallbacks(countdownTask);
            shareDialog = new AlertDialog.Builder(context, R.style.dialog_common).create();
            window = shareDialog.getWindow();
            shareDialog.show();
            window.setContentView(R.layout.alertdialog_share);
            Display d = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = d.getWidth();
            window.setAttributes(p);
            window.setGravity(Gravity.BOTTOM);
        } else {
            shareDialog = new AlertDialog.Builder(context, R.style.base_dialog).create();
            window = shareDialog.getWindow();
            shareDialog.show();
            window.setContentView(R.layout.fullvideo_alertdialog_share);
            WindowManager.LayoutParams p = window.getAttributes();
            p.height = ScreenUtils.getScreenWidth(context);
            p.dimAmount = 0.0f;
            window.setAttributes(p);
            window.setGravity(Gravity.RIGHT);
        }
        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (nextVideoCountdown > 0 && nextVideoCountdown <= 5) {
                    handler.post(countdownTask);
                }
            }
        });
        LinearLayout wechat = (LinearLayout) window.findViewById(R.id.layout_wechat);
        LinearLayout moment = (LinearLayout) window.findViewById(R.id.layout_moment);
        LinearLayout qq = (LinearLayout) window.findViewById(R.id.layout_qq);
        LinearLayout qzone = (LinearLayout) window.findViewById(R.id.layout_qonze);
        LinearLayout weibo = (LinearLayout) window.findViewById(R.id.layout_weibo);
        // Every share target cancels the countdown, shows a loading dialog and hands the title,
        // fixed text, course link with cid and picture to ShareUtil; the two calls per helper
        // differ only in the flag argument. onEvent or onPause hides the loading dialog again.
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(countdownTask);
                showMessageDialog("正在加载...");
                ShareUtil.shareWeixinLink(VideoDetailActivity.this,
                        title,
                        "我正在#初中语文辅导#学习  不是为了显摆给你看，而是为了记录我的新进步，我努力ing，高调一下不行啊？",
                        "http://mobile.example/#video?cid=" + cid,
                        picUrl,
                        1,
                        5);
                shareDialog.dismiss();
            }
        });
        moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handler.removeCallbacks(countdownTask);
                showMessageDialog("正在加载...");
                ShareUtil.shareWeixinLink(VideoDetailActivity.this,
                        title,
                        "我正在#初中语文辅导#学习  不是为了显摆给你看，而是为了记录我的新进步，我努力ing，高调一下不行啊？",
                        "http://mobile.example/#video?cid=" + cid,
                        picUrl,
                        0,
                        5);
                shareDialog.dismiss();
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handler.removeCallbacks(countdownTask);
                showMessageDialog("正在加载...");
                ShareUtil.shareQqLink(VideoDetailActivity.this,
                        title,
                        "我正在#初中语文辅导#学习  不是为了显摆给你看，而是为了记录我的新进步，我努力ing，高调一下不行啊？",
                        "http://mobile.example/#video?cid=" + cid,
                        picUrl,
                        1,
                        5);
                shareDialog.dismiss();
            }
        });
        qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handler.removeCallbacks(countdownTask);
                showMessageDialog("正在加载...");
                ShareUtil.shareQqLink(VideoDetailActivity.this,
                        title,
                        "我正在#初中语文辅导#学习  不是为了显摆给你看，而是为了记录我的新进步，我努力ing，高调一下不行啊？",
                        "http://mobile.example/#video?cid=" + cid,
                        picUrl,
                        0,
                        5);
                shareDialog.dismiss();
            }
        });
        weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handler.removeCallbacks(countdownTask);
                showMessageDialog("正在加载...");
                ShareUtil.shareWeiboLink(VideoDetailActivity.this,
                        title,
                        "我正在#初中语文辅导#学习  不是为了显摆给你看，而是为了记录我的新进步，我努力ing，高调一下不行啊？",
                        "http://mobile.example/#video?cid=" + cid,
                        picUrl,
                        5);
                shareDialog.dismiss();
            }
        });
    }

    /**
     * Back first leaves full screen, then closes an open emoji panel, and only otherwise finishes.
     * Result code 1 is set when a course was added to the cart, and 5018 with moduleId when an
     * unfinished video has more than 1 ms and at most 60 s left: a 600000 ms video at 550000 ms
     * qualifies. A later setResult replaces an earlier one, so 5018 wins over 1, and both are set
     * before the panel check.
     */
    @Override
    public void onBackPressed() {
        if (fullScreen) {
            exitFullScreen();
        } else {
            if (cartAdded) {
                setResult(1);
            }
            if (videos != null && videos.size() != 0) {
                if (Integer.parseInt(videos.get(currentIndex).getIs_complete()) == 0
                        && videoview.getDuration() - videoview.getCurrentPosition() > 1
                        && videoview.getDuration() - videoview.getCurrentPosition() <= 60 * 1000) {
                    Intent intent = new Intent();
                    intent.putExtra("module_id", moduleId);
                    setResult(5018, intent);
                }
            }
            if (faceContainer.getVisibility() == View.VISIBLE) {
                commentInput.clearFocus();
                faceContainer.setVisibility(View.GONE);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Pausing the screen pauses video and danmaku and, for purchased courses, reports the position
     * reached in seconds.
     */
    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("视频详情页面");
        hideMessageDialog();
        super.onPause();
        if (videoview != null) {
            videoview.pause();
            danmuFragment.onPlayStart();
            if (purchased) {
                reportPlayEnd(currentVid, playStartTime, videoview.getCurrentPosition() / 1000, (int) (System.currentTimeMillis() / 1000 - playStartTime));
            }
        }
    }

    /**
     * Resumes only a player left paused, and restarts the watch clock so the next report counts
     * from now.
     */
    @Override
    public void onResume() {
        if (videoview.isPauseState()) {
            videoview.start();
            danmuFragment.onPlayPause();
            playStartTime = System.currentTimeMillis() / 1000;
        }
        MobclickAgent.onPageStart("视频详情页面");
        super.onResume();
    }

    /**
     * Undoes the registrations made in initView and initListener; removeCallbacksAndMessages(null)
     * drops the countdown task and any queued download messages before the player is released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkReceiver);
        EventBus.getInstance().unregister(this);
        PrefsUtils.remove(VideoDetailActivity.this, "APP_SHARE_KEY");
        orientationListener.disable();
        handler.removeCallbacksAndMessages(null);
        if (videoview != null) {
            videoview.release(true);
        }
    }

    @Override
    public void onShareClick() {
        showShareDialog(videoTitle, currentImageUrl);
    }

    /**
     * A row plays only when the course is purchased or the video's isfree is "1", and it shows the
     * cover rather than starting playback.
     */
    @Override
    public void onVideoSelected(int position) {
        if (purchased || videos.get(position).getIsfree().equals("1")) {
            playVideoAt(position, true);
        }
    }

    /**
     * Derives the clicked video's exercise state with the same rule as playVideoAt. It writes the
     * shared exerciseState field, which the overlay exercise button reads for the current video.
     */
    @Override
    public void onExerciseClick(int position) {
        VideoDetailBean.VideosBean video = videos.get(position);
        int questionNum;
        if (video.getQuestion_num() == null) {
            questionNum = 0;
        } else {
            questionNum = Integer.parseInt(video.getQuestion_num());
        }
        if (video.getComplete_question() < questionNum) {
            exerciseState = 1;
        } else {
            if (questionNum == 0) {
                exerciseState = -1;
            } else {
                exerciseState = 0;
            }
        }

        if (purchased) {
            switch (exerciseState) {
                case -1:
                    Toast.makeText(context, "本课程暂未提供习题", Toast.LENGTH_SHORT).show();
                    break;
                case 0: {
                    showExerciseCompleteDialog(video.getVid());
                    break;
                }
                case 1: {
                    handler.removeCallbacks(countdownTask);
                    Intent intent = new Intent(context, ExerciseOnlineActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("vid", Integer.parseInt(video.getVid()));
                    bundle.putString("from", "视频");
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_CODE_FROM_VIDEO_DETAIL_TO_EXERCISE);
                    break;
                }
            }
        } else {
            Toast.makeText(context, "您尚未购买此课程，暂不能做题，快去购买吧", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Any Boolean event only hides the loading dialog.
     */
    @Override
    public void onEvent(Event<Boolean> event) {
        hideMessageDialog();
    }

    /**
     * The controller is about to switch bitrate; the flag keeps the next prepare from seeking to
     * last_position.
     */
    @Override
    public void onBitRateChanged() {
        bitRateSwitching = true;
    }

    /**
     * A like is sent only when liked is 0; success raises the stored count by one, "12" to "13",
     * and marks the video liked.
     */
    @Override
    public void onLikeClick() {
        if (videos.get(currentIndex).getLiked() == 0) {
            likeVideo(videos.get(currentIndex).getVid());
        } else {
            Toast.makeText(context, "您已经为本视频点过赞了，去为您喜欢的其他视频点赞吧", Toast.LENGTH_SHORT).show();
        }
    }

    // 视频点赞
    private void likeVideo(String vid) {
        apiService.postVideoLike(vid).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                String likeNumStr = String.valueOf(Integer.parseInt(videos.get(currentIndex).getLike()) + 1);
                videos.get(currentIndex).setLike(likeNumStr);
                mediaController.setVideoLikedNum(likeNumStr);
                videos.get(currentIndex).setLiked(1);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Downloads need storage permission first, so the click goes through the permission helper.
     */
    @Override      // 单击下载
    public void onDownloadClick(int index, boolean isAll) {
        // 先检查读写权限
        requestDownloadPermission(index, isAll);
    }

    /**
     * Whole-course download: after checks for purchase, download directory and network, each
     * video's pl_id is loaded and handled by videoLoadedListener. When mobile data is not allowed,
     * the settings dialog appears, and onActivityResult then loads only the video in downloadPlId.
     */
    private void downloadAllVideos(){
        downloadingAll  = true;
        if (purchased) {
            if (downloadDir != null) {
                int networkType = NetworkUtils.getNetworkType(context);
                boolean cardNetSwitch = SpUtils.getBoolean(context, "CARD_NET_SWITCH");
                if (networkType != -1) {
                    if (networkType != 1) {
                        if (cardNetSwitch) {
                            Toast.makeText(context, "您正在使用流量下载", Toast.LENGTH_SHORT).show();
                            int size = videos.size();
                            for(int i = 0;i<size;i++){
                                downloadPlId= videos.get(i).getPl_id();
                                downloadIndex = i;
                                Video.loadVideo(downloadPlId, videoLoadedListener);
                            }
                        } else {
                            new MyDailogBuilder(context)
                                    .setTitle("提示")
                                    .setContent("当前无wifi，是否允许用流量下载")
                                    .showCancelButton()
                                    .setConfirmButton("前往设置", new MyDailogBuilder.ConfirmListener() {
                                        @Override
                                        public void onConfirm(AlertDialog dialog) {
                                            Intent intent = new Intent(context, SettingActivity.class);
                                            startActivityForResult(intent, REQUEST_CODE_FROM_VIDEO_DETAIL_TO_SETTINGS_DOWNLOAD);
                                            dialog.dismiss();
                                        }
                                    })
                                    .create()
                                    .show();
                        }
                    } else {
                        Toast.makeText(context, "下载任务已经增加到队列", Toast.LENGTH_SHORT).show();
                        int size = videos.size();
                        for(int i = 0;i<size;i++){
                            downloadPlId= videos.get(i).getPl_id();
                            downloadIndex = i;
                            Video.loadVideo(downloadPlId, videoLoadedListener);
                        }
                    }
                } else {
                    Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "未检测到可用的下载路径，请到设置中心设置正确的下载路径", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "您尚未购买此课程，暂不能进行下载", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Runs when the player SDK returns a video's info. It builds one row per definition name for
     * the bitrate dialog; this local list shadows the videos field. Finished videos are skipped. A
     * video already in the downloading records is stopped if its downloader is running and this is
     * a single download, and otherwise resumed at the recorded bitrate. A new video gets the
     * bitrate dialog, or in download-all mode goes straight to downloadVideo with the row count as
     * the bitrate.
     */
    private Video.OnVideoLoaded videoLoadedListener = new Video.OnVideoLoaded() {
        @Override
        public void onloaded(Video video) {
            if (video != null) {
                String[] bitRateArray = BitRateEnum.getBitRateNameArray(video.getDfNum());
                List<CJKTVideo> videos = new ArrayList<>();
                for (int i = 0; i < bitRateArray.length; i++) {
                    CJKTVideo cjktVideo = new CJKTVideo();
                    cjktVideo.title = bitRateArray[i];
                    videos.add(cjktVideo);
                }
                String vid = video.getVid();
                PolyvDownloader downloader;
                if (!videoDownloadManager.isFinished(vid)) { // 尚未下载完成
                    if (videoDownloadManager.isDownloading(vid)) {
                        VideoDownloadInfo info = videoDownloadManager.getDownloading(vid);
                        downloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate());
                        // 如果点击的是还未下载完全的任务，则停止下载
                        if (downloader != null && videoDownloadManager != null && downloader.isDownloading()&&!downloadingAll) {
                            downloader.stop();
                            videoListAdapter.notifyDataSetChanged();
                        } else {
                            downloadVideo(video, info.getBitrate());
                        }
                    } else {
                        if(downloadingAll){
                            downloadVideo(video,videos.size());
                        }else{
                            showBitRateDialog(video, videos);
                        }
                    }
                }
            }
        }
    };
    /**
     * Lets the user pick a definition for downloadIndex; row position p is bitrate p + 1, so the
     * first row is 1. The record is inserted only if not already downloading, the progress
     * listener is bound before start, and a notification keyed by the video's numeric vid is
     * posted at 0%. The dialog is 80% of the display width.
     */
    private void showBitRateDialog(final Video video, final List<CJKTVideo> bitRateData) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        Window window = dialog.getWindow();
        dialog.show();
        window.setContentView(R.layout.alertdialog_singlechoice);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        window.setAttributes(p);
        ListView lvBitRate = window.findViewById(R.id.list_bitrate);
        lvBitRate.setAdapter(new VideoTitleAdapter(context, bitRateData));
        final AlertDialog finalDialog = dialog;
        lvBitRate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int dfNum = position + 1;
                VideoDownloadInfo info = new VideoDownloadInfo(downloadPlId, video.getDuration(),
                        video.getFileSize(dfNum), Integer.parseInt(videos.get(downloadIndex).getQuestion_num()),
                        dfNum, downloadDir, "", videos.get(downloadIndex).getDateline());
                info.setTitle(videos.get(downloadIndex).getTitle());

                if (!videoDownloadManager.isDownloading(video.getVid())) {
                    videoDownloadManager.insertDownloading(info);
                }

                PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(videos.get(downloadIndex).getPl_id(), dfNum);
                bindDownloadListener(downloader, info, videos.get(downloadIndex).getVid());
                downloader.start();
                videoListAdapter.notifyDataSetChanged();
                Toast.makeText(context, "下载任务已经增加到队列", Toast.LENGTH_SHORT).show();
                //单个视频开始下载时通知显示正在下载，通知标识为videoId
                notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
                Intent intent = new Intent(context,DownloadListActivity.class);
                downloadPendingIntent = PendingIntent.getActivity(context,0,intent,0);
                downloadNotification = new Notification();
                downloadNotification.flags = Notification.FLAG_AUTO_CANCEL;
                downloadNotificationView = new RemoteViews(getPackageName(),R.layout.notification_layout);
                downloadNotification.contentView = downloadNotificationView;
                downloadNotification.tickerText = "正在下载";
                downloadNotification.icon = R.mipmap.icon_logo;
                downloadNotification.contentIntent = downloadPendingIntent;
                downloadNotificationView.setTextViewText(R.id.tv_title,videos.get(downloadIndex).getTitle());
                downloadNotificationView.setTextViewText(R.id.tv_percent,0+"%");
                downloadNotificationView.setProgressBar(R.id.notificationProgress,0,100,false);
                notificationManager.notify(Integer.parseInt(videos.get(downloadIndex).getVid()),downloadNotification);

                finalDialog.dismiss();
            }
        });
    }

    /**
     * Download without a dialog: the entry whose pl_id equals the SDK video id is found, with the
     * last match winning, and a record is built and inserted unless already downloading. The
     * downloader starts before the listener is bound, then the same 0% notification as in
     * showBitRateDialog is posted.
     */
    private void downloadVideo(Video video, int selectedBitrate) {
        VideoDetailBean.VideosBean currentVideo = null;
        for (VideoDetailBean.VideosBean vd : videos) {
            if (vd.getPl_id().equals(video.getVid())) {
                currentVideo = vd;
            }
        }
        VideoDownloadInfo info = new VideoDownloadInfo(currentVideo.getPl_id(), video.getDuration(),
                video.getFileSize(selectedBitrate), Integer.parseInt(currentVideo.getQuestion_num()),
                selectedBitrate, downloadDir, "", currentVideo.getDateline());

        info.setTitle(currentVideo.getTitle());

        if (!videoDownloadManager.isDownloading(currentVideo.getPl_id())) {
            videoDownloadManager.insertDownloading(info);
        }

        PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(currentVideo.getPl_id(), selectedBitrate);
        downloader.start();
        // 注册监听该任务下载进度的监听器
        bindDownloadListener(downloader, info, currentVideo.getVid());
        //单个视频开始下载时通知显示正在下载，通知标识为videoId
        notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(context,DownloadListActivity.class);
        downloadPendingIntent = PendingIntent.getActivity(context,0,intent,0);
        downloadNotification = new Notification();
        downloadNotification.flags = Notification.FLAG_AUTO_CANCEL;
        downloadNotificationView = new RemoteViews(getPackageName(),R.layout.notification_layout);
        downloadNotification.contentView = downloadNotificationView;
        downloadNotification.tickerText = "正在下载";
        downloadNotification.icon = R.mipmap.icon_logo;
        downloadNotification.contentIntent = downloadPendingIntent;
        downloadNotificationView.setTextViewText(R.id.tv_title,currentVideo.getTitle());
        downloadNotificationView.setTextViewText(R.id.tv_percent,0+"%");
        downloadNotificationView.setProgressBar(R.id.notificationProgress,0,100,false);
        notificationManager.notify(Integer.parseInt(currentVideo.getVid()),downloadNotification);

        videoListAdapter.notifyDataSetChanged();
    }

    /**
     * 绑定下载监听器
     */
    private void bindDownloadListener(PolyvDownloader downloader, final VideoDownloadInfo info, final String vid) {
        // Forwards SDK download callbacks as handler messages: what 1 carries current, total, ids,
        // bitrate and title for progress, 2 carries the record as obj for success, and 3 signals
        // failure. The handler was created with the activity, so notification and record updates
        // run on the main thread.
        downloader.setPolyvDownloadProressListener(new PolyvDownloadProgressListener() {
            private long lastTotal;
            @Override
            public void onDownload(long current, long total) {
                lastTotal = total;
                Message message = new Message();
                message.what = 1;
                Bundle bundle = new Bundle();
                bundle.putLong("current", current);
                bundle.putLong("total", total);
                bundle.putString("vid",vid);
                bundle.putString("pl_id",info.getVid());
                bundle.putInt("bitrate",info.getBitrate());
                bundle.putString("title",info.getTitle());
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onDownloadSuccess() {
                Message message = new Message();
                message.what = 2;
                message.obj = info;
                Bundle bundle = new Bundle();
                bundle.putString("vid",vid);
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onDownloadFail(
                    PolyvDownloaderErrorReason errorReason) {
                Message message = new Message();
                message.what = 3;
                Bundle bundle = new Bundle();
                bundle.putString("vid",vid);
                message.setData(bundle);
                handler.sendMessage(message);
            }
        });
    }

    /**
     * The share SDK gets the result first. Returning from an exercise resumes an interrupted
     * countdown, and result 5018 reloads the course in place and passes 5018 with moduleId to the
     * caller. Result 5019 from any request reloads and advances to the next video. Returning from
     * settings retries playback, or, for the download variant, loads downloadPlId again if mobile
     * data is now allowed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FROM_VIDEO_DETAIL_TO_EXERCISE) {
            if (nextVideoCountdown > 0 && nextVideoCountdown <= 5) {
                handler.post(countdownTask);
            }
            if (resultCode == 5018) {
                reloadVideoDetail(false);
                Intent intent = new Intent();
                intent.putExtra("module_id", moduleId);
                setResult(5018, intent);
            }
        }
        if (resultCode == 5019) {
            reloadVideoDetail(true);
        }
        if (requestCode == REQUEST_CODE_FROM_VIDEO_DETAIL_TO_SETTINGS) {
            playVideo(currentPlId);
        }
        if (requestCode == REQUEST_CODE_FROM_VIDEO_DETAIL_TO_SETTINGS_DOWNLOAD && SpUtils.getBoolean(context, "CARD_NET_SWITCH")) {
            Video.loadVideo(downloadPlId, videoLoadedListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 重新加载课程详情，playNext为true时切换到下一节
    private void reloadVideoDetail(final boolean playNext) {
        // Refetches the course to refresh progress. The videos list is replaced only when the
        // response has videos, and exercise counts are updated. With playNext the next video is
        // shown, wrapping to the first with a notice after the last: with 10 videos and
        // currentIndex 9 it goes to 0. The error path advances the same way.
        showMessageDialog("正在加载中...");
        apiService.getVideoDeatailData(cid, vid).enqueue(new HttpCallback<BaseResponse<VideoDetailBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<VideoDetailBean>> call, BaseResponse<VideoDetailBean> response) {
                VideoDetailBean videoDetail = response.getData();
                if (videoDetail.getVideos() != null && videoDetail.getVideos().size() != 0) {
                    videos.clear();
                    videos.addAll(videoDetail.getVideos());
                    videoListAdapter.notifyDataSetChanged();
                }
                if (videoDetail.getExercise() != null) {
                    exerciseId = videoDetail.getExercise().getId();
                    if (exerciseId != null) {
                        if (videoDetail.getExercise().getQ_num() != null) {
                            exerciseQuestionNum = Integer.parseInt(videoDetail.getExercise().getQ_num());
                        } else {
                            exerciseQuestionNum = 0;
                        }
                        if (videoDetail.getExercise().getDoX() != null) {
                            exerciseDoneNum = Integer.parseInt(videoDetail.getExercise().getDoX());
                        } else {
                            exerciseDoneNum = 0;
                        }
                    }
                }
                if (playNext) {
                    if (currentIndex < videos.size() - 1) {
                        videoListAdapter.setSelectedPosition(currentIndex + 1);
                        playVideoAt(currentIndex + 1, true);
                    } else if (currentIndex == videos.size() - 1) {
                        videoListAdapter.setSelectedPosition(0);
                        playVideoAt(0, true);
                        Toast.makeText(context, "这已经是最后一节了，已返回第一节", Toast.LENGTH_SHORT).show();
                    }
                }
                hideMessageDialog();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (playNext) {
                    if (currentIndex < videos.size() - 1) {
                        videoListAdapter.setSelectedPosition(currentIndex + 1);
                        playVideoAt(currentIndex + 1, true);
                    } else if (currentIndex == videos.size() - 1) {
                        videoListAdapter.setSelectedPosition(0);
                        playVideoAt(0, true);
                        Toast.makeText(context, "这已经是最后一节了，已返回第一节", Toast.LENGTH_SHORT).show();
                    }
                }
                hideMessageDialog();
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Centers the chosen chip: the scroll is its left edge minus half the screen plus half its
     * width, so left 700, width 100 and a 1080-pixel screen scroll 210 pixels. It then shows that
     * episode's comments by setting currentVid and reloading from page 1, without changing what
     * the player plays.
     */
    @Override
    public void onIndexSelected(RecycleVideoIndexAdapter.ViewHolder holder) {
        // 将选中的集数滚动到屏幕中间
        indexRecycler.smoothScrollBy(holder.itemView.getLeft() - ScreenUtils.getScreenWidth(context) / 2 + holder.itemView.getWidth() / 2, 0);
        indexText.setText(indexItems.get(holder.getAdapterPosition()).getTitle());
        videoNameText.setText(videos.get(holder.getAdapterPosition()).getTitle());
        commentPage = 1;
        currentVid = videos.get(holder.getAdapterPosition()).getVid();
        loadComments(Integer.parseInt(currentVid));
    }

    // 切换到指定视频，showCover为true时只显示即将播放的界面，否则直接播放
    private void playVideoAt(int position, boolean showCover) {
        // Switches to the video at position: cancels the countdown, reports the outgoing video's
        // watch time under the old currentVid, stops playback and loads the new title, ids, image,
        // exercise state and like state. The old chip is deselected before currentIndex moves.
        // With showCover the cover and play button are shown; otherwise playback starts at once,
        // as the countdown requests.
        handler.removeCallbacks(countdownTask);
        reportPlayEnd(currentVid, playStartTime, videoview.getCurrentPosition() / 1000, (int) (System.currentTimeMillis() / 1000 - playStartTime));
        videoview.stopPlayback();
        VideoDetailBean.VideosBean video = videos.get(position);
        currentPlId = video.getPl_id();
        videoTitle = video.getTitle();
        tvVideoName.setText("即将播放 : " + videoTitle);
        currentImageUrl = video.getImg();
        int questionNum;
        if (video.getQuestion_num() == null) {
            questionNum = 0;
        } else {
            questionNum = Integer.parseInt(video.getQuestion_num());
        }
        if (video.getComplete_question() < questionNum) {
            exerciseState = 1;
        } else {
            if (questionNum == 0) {
                exerciseState = -1;
            } else {
                exerciseState = 0;
            }
        }
        indexItems.get(currentIndex).setSelected(false);
        indexItems.get(position).setSelected(true);
        indexAdapter.notifyDataSetChanged();
        currentIndex = position;
        currentVid = video.getVid();
        mediaController.setLikeInfo(purchased, video.getLiked() == 1, video.getLike());
        commentPage = 1;
        if (showCover) {
            if (tvWaiteTime.getVisibility() == View.VISIBLE) {
                tvWaiteTime.setVisibility(View.GONE);
            }
            if (llVideoContainer.getVisibility() == View.VISIBLE) {
                llVideoContainer.setVisibility(View.GONE);
            }
            if (tvVideoName.getVisibility() == View.GONE) {
                tvVideoName.setVisibility(View.VISIBLE);
            }
            if (tvPlay.getVisibility() == View.GONE) {
                tvPlay.setVisibility(View.VISIBLE);
            }
            if (rlNextVideo.getVisibility() == View.GONE) {
                rlNextVideo.setVisibility(View.VISIBLE);
            }
        } else {
            playVideo(currentPlId);
        }
    }

    /**
     * Delegates to VideoDetailPermissions with the same index and flag; the package-private
     * methods below handle grant, rationale and permanent denial.
     */
    @TargetApi(23)
    private void requestDownloadPermission(int index, boolean isAll) {
        VideoDetailPermissions.requestVideoDetailPermission(this, index, isAll);
    }

    void onStorageGranted(int index, boolean isAll) {
        startDownload(index, isAll);
    }

    /**
     * Explains the storage permission; the buttons continue or cancel the pending request.
     */
    void showStorageRationale(final PermissionRequest request) {
        new MyDailogBuilder(context)
                .setTitle("温馨提示")
                .setContent("开启文件存储权限，允许视频下载到本地")
                .setConfirmButton("开启", new MyDailogBuilder.ConfirmListener() {
                    @Override
                    public void onConfirm(AlertDialog dialog) {
                        request.proceed();
                        dialog.dismiss();
                    }
                })
                .setCancelButton("拒绝", new MyDailogBuilder.CancelListener() {
                    @Override
                    public void onCancel(AlertDialog dialog) {
                        request.cancel();
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * After a permanent denial the dialog opens this package's app details page in system
     * settings.
     */
    void onStorageNeverAskAgain() {
        new MyDailogBuilder(context)
                .setTitle("温馨提示")
                .setContent("文件存储权限被拒绝，请前往设置页面手动为本应用开启权限。")
                .setConfirmButton("去开启", new MyDailogBuilder.ConfirmListener() {
                    @Override
                    public void onConfirm(AlertDialog dialog) {
                        Uri uri = Uri.parse("package:" + context.getPackageName());
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Forwards the permission result to VideoDetailPermissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        VideoDetailPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Single-video download: downloadPlId and downloadIndex are recorded before the network check,
     * so the settings path can reuse them after the user returns. Network type 1 loads the video
     * info at once; other types need CARD_NET_SWITCH. The index must be a valid position in
     * videos.
     */
    private void startDownload(int index, boolean isAll) {
        this.downloadingAll = isAll;
        if (purchased) {
            if (isAll) {
                downloadAllVideos();
            } else if (downloadDir != null) {
                int networkType = NetworkUtils.getNetworkType(context);
                boolean cardNetSwitch = SpUtils.getBoolean(context, "CARD_NET_SWITCH");
                downloadPlId = videos.get(index).getPl_id();
                downloadIndex = index;
                if (networkType != -1) {
                    if (networkType != 1) {
                        if (cardNetSwitch) {
                            Video.loadVideo(downloadPlId, videoLoadedListener);
                            Toast.makeText(context, "您正在使用流量下载", Toast.LENGTH_SHORT).show();
                        } else {
                            new MyDailogBuilder(context)
                                    .setTitle("提示")
                                    .setContent("当前无wifi，是否允许用流量下载")
                                    .showCancelButton()
                                    .setConfirmButton("前往设置", new MyDailogBuilder.ConfirmListener() {
                                        @Override
                                        public void onConfirm(AlertDialog dialog) {
                                            Intent intent = new Intent(context, SettingActivity.class);
                                            startActivityForResult(intent, REQUEST_CODE_FROM_VIDEO_DETAIL_TO_SETTINGS_DOWNLOAD);
                                            dialog.dismiss();
                                        }
                                    })
                                    .create()
                                    .show();
                        }
                    } else {
                        Video.loadVideo(downloadPlId, videoLoadedListener);
                    }
                } else {
                    Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "未检测到可用的下载路径，请到设置中心设置正确的下载路径", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "您尚未购买此课程，暂不能进行下载", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Main-thread handler for download messages and the countdown task. Progress percent is
     * current * 100 / total in long arithmetic: 25000000 of 100000000 bytes gives 25.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    long current = msg.getData().getLong("current");
                    long total = msg.getData().getLong("total");
                    int percent = (int)(current*100/total);
                    int bitrate = msg.getData().getInt("bitrate");
                    String vid = msg.getData().getString("vid");
                    videoDownloadManager.updatePercent(msg.getData().getString("pl_id"), bitrate, percent);
                    String title = msg.getData().getString("title");
                    //更新通知中的下载进度
                    downloadNotificationView.setTextViewText(R.id.tv_title,title);
                    downloadNotificationView.setTextViewText(R.id.tv_percent,percent+"%");
                    downloadNotificationView.setProgressBar(R.id.notificationProgress,(int) total,(int) current,false);
                    notificationManager.notify(Integer.parseInt(vid),downloadNotification);
                    break;
                }
                // Success marks the record 100%, moves it from downloading to finished unless
                // already finished, and refreshes the list; the success notification is skipped
                // during a whole-course download.
                case 2: {
                    VideoDownloadInfo info = (VideoDownloadInfo) msg.obj;
                    videoDownloadManager.updatePercent(info.getVid(), info.getBitrate(), 100);
                    videoDownloadManager.deleteDownloadingByVid(info.getVid());
                    if (!videoDownloadManager.isFinished(info.getVid())) {
                        videoDownloadManager.insertFinished(info);
                    }
                    if (!downloadingAll) {//下载完成后更新通知内容并提示
                        downloadNotificationView.setTextViewText(R.id.tv_title,"视频下载成功");
                        downloadNotificationView.setTextViewText(R.id.tv_percent,"100%");
                        downloadNotificationView.setProgressBar(R.id.notificationProgress,100,100,false);
                        notificationManager.notify(Integer.parseInt(msg.getData().getString("vid")),downloadNotification);
                    }
                    videoListAdapter.notifyDataSetChanged();
                    break;
                }
                case 3: {//下载失败后更新通知内容并提示
                    // The failure notification resets the shown percent to 0 under the same id.
                    downloadNotificationView.setTextViewText(R.id.tv_title,"视频下载失败");
                    downloadNotificationView.setTextViewText(R.id.tv_percent,"0%");
                    downloadNotificationView.setProgressBar(R.id.notificationProgress,100,0,false);
                    notificationManager.notify(Integer.parseInt(msg.getData().getString("vid")),downloadNotification);
                    break;
                }
            }
        }
    };
    /**
     * Request codes for startActivityForResult; onActivityResult tells the exercise,
     * settings-for-playback and settings-for-download returns apart by them.
     */
    private static final int REQUEST_CODE_FROM_VIDEO_DETAIL_TO_EXERCISE = 5008;
    private static final int REQUEST_CODE_FROM_VIDEO_DETAIL_TO_SETTINGS = 38;
    private static final int REQUEST_CODE_FROM_VIDEO_DETAIL_TO_SETTINGS_DOWNLOAD = 39;
    /**
     * Course-wide exercise data from loadVideoDetail and reloadVideoDetail; the footer compares
     * done with total to choose between the online exercise and the review dialog.
     */
    private String exerciseId;  // 综合练习id
    private int exerciseQuestionNum;  // 综合练习题目数量
    private int exerciseDoneNum;  //综合练习已做数量
    private NetworkChangeReceiver networkReceiver; //监听网络变化
    /**
     * Reacts to connectivity broadcasts while a video plays: Wi-Fi switches to the automatic
     * bitrate and mobile data to the smooth one, with bitRateSwitching set first so the following
     * prepare keeps the position. On API 21 and later, a missing active network is checked again
     * after one second, and that recheck only handles mobile data.
     */
    private class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //根据wifi和数据流量两种网络情况切换码率
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    //网络已连接的情况下
                    if (activeNetworkInfo.isConnected()) {
                        //在网络连接的情况下 继续判断是wifi还是数据流量
                        if (activeNetworkInfo.getType() == (ConnectivityManager.TYPE_WIFI)) {
                            // 网络为WIFI
                            if (videoview != null && videoview.isPlaying()) {
                                bitRateSwitching = true;
                                videoview.changeBitRate(PolyvBitRate.ziDong.getNum());
                            }
                        } else if (activeNetworkInfo.getType() == (ConnectivityManager.TYPE_MOBILE)) {
                            //网络为数据流量
                            if (videoview != null && videoview.isPlaying()) {
                                bitRateSwitching = true;
                                videoview.changeBitRate(PolyvBitRate.liuChang.getNum());
                            }
                        }
                    } else {
                        Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //暂未获取到网络，一秒后再检查
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ConnectivityManager connectivityManager = (ConnectivityManager) VideoDetailActivity.this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                            if (info == null) {
                                Toast.makeText(VideoDetailActivity.this.context, "无网络连接", Toast.LENGTH_SHORT).show();
                            } else if (info.isConnected()) {
                                if (info.getType() == (ConnectivityManager.TYPE_MOBILE)) {
                                    //网络为数据流量
                                    if (videoview != null && videoview.isPlaying()) {
                                        bitRateSwitching = true;
                                        videoview.changeBitRate(PolyvBitRate.liuChang.getNum());
                                    }
                                }
                            }
                        }
                    }, 1000);
                }
            } else {
                // Below API 21 the Wi-Fi and mobile entries are queried separately, with Wi-Fi
                // taking precedence.
                @SuppressWarnings("deprecation")
                NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                @SuppressWarnings("deprecation")
                NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (wifiNetworkInfo.isConnected()) {
                    // WIFI已连接
                    if (videoview != null && videoview.isPlaying()) {
                        bitRateSwitching = true;
                        videoview.changeBitRate(PolyvBitRate.ziDong.getNum());
                    }
                } else if (mobileNetworkInfo.isConnected()) {
                    // 移动网络已连接
                    if (videoview != null && videoview.isPlaying()) {
                        bitRateSwitching = true;
                        videoview.changeBitRate(PolyvBitRate.liuChang.getNum());
                    }
                } else {
                    Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    /**
     * ButterKnife binds the video-list page's views into this holder.
     */
    class VideoListHolder {
        @BindView(R.id.iv_download_all)
        ImageView ivDownloadAll;
        @BindView(R.id.lv_video)
        ListView lvVideo;
        @BindView(R.id.tv_ep)
        TextView tvEp;
        @BindView(R.id.tv_update_status)
        TextView tvUpdateStatus;
        @BindView(R.id.tv_video_share)
        IconTextView tvVideoShare;

        VideoListHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the introduction page views, bound by ButterKnife; updateCourseInfo and the rating
     * dialog write into them.
     */
    class CourseIntroHolder {
        @BindView(R.id.itv_detail_share)
        IconTextView itvDetailShare;
        @BindView(R.id.itv_to_rank)
        IconTextView itvToRank;
        @BindView(R.id.ll_evaluate_all_container)
        LinearLayout llEvaluateAllContainer;
        @BindView(R.id.ll_evaluate_container)
        LinearLayout llEvaluateContainer;
        @BindView(R.id.ll_evaluate_result_container)
        LinearLayout llEvaluateResultContainer;
        @BindView(R.id.ll_exercise_progress_container)
        LinearLayout llExerciseProgressContainer;
        @BindView(R.id.ll_student_rank_container)
        LinearLayout llStudentRankContainer;
        @BindView(R.id.ll_user_evaluate_result_all_container)
        LinearLayout llUserEvaluateResultAllContainer;
        @BindView(R.id.ll_user_evaluate_result_container)
        LinearLayout llUserEvaluateResultContainer;
        @BindView(R.id.ll_video_progress_container)
        LinearLayout llVideoProgressContainer;
        @BindView(R.id.pb_exercise_complete)
        ProgressBar pbExerciseComplete;
        @BindView(R.id.pb_video_learn)
        ProgressBar pbVideoLearn;
        @BindView(R.id.tv_course_intro)
        TextView tvCourseIntro;
        @BindView(R.id.tv_evaluate_num)
        TextView tvEvaluateNum;
        @BindView(R.id.tv_exercise_complete)
        TextView tvExerciseComplete;
        @BindView(R.id.tv_exercise_num)
        TextView tvExerciseNum;
        @BindView(R.id.tv_exercise_total)
        TextView tvExerciseTotal;
        @BindView(R.id.tv_learned_num)
        TextView tvLearnedNum;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_user_evaluate_num)
        TextView tvUserEvaluateNum;
        @BindView(R.id.tv_video_learned)
        TextView tvVideoLearned;
        @BindView(R.id.tv_video_num)
        TextView tvVideoNum;
        @BindView(R.id.tv_video_total)
        TextView tvVideoTotal;

        CourseIntroHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_progress)
    LinearLayout layoutProgress;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.ivPlayAgain)
    ImageView ivReplay;
    @BindView(R.id.llPlayAgain)
    LinearLayout llReplay;
    @BindView(R.id.ll_btn)
    LinearLayout layoutBtn;
    @BindView(R.id.layout_change)
    LinearLayout layoutChange;
    @BindView(R.id.layout_video)
    RelativeLayout layoutVideo;
    @BindView(R.id.tablayout)
    TabLayout tlTab;
    @BindView(R.id.viewpager_container)
    ViewPager vpContainer;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.image_logo)
    ImageView imageLogo;
    @BindView(R.id.fl_danmu)
    FrameLayout flDanmu;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.tv_video_share)
    TextView tvVideoShare;
    /**
     * Fetched in initView; each use checks it for null.
     */
    InputMethodManager inputMethodManager = null;
    /**
     * Maintained by the root layout listener and read by the emoji button and dispatchTouchEvent.
     */
    private boolean keyboardVisible = false;
    /**
     * Set when the emoji button is tapped with the keyboard open; the layout listener shows the
     * panel and clears the flag once the keyboard closes.
     */
    private boolean pendingShowFaces = false;
    /**
     * 1-based page of normal comments; refresh, episode changes and new comments reset it to 1,
     * and load-more increments it.
     */
    private int commentPage = 1;
    private int commentPageSize = 20;

    private OrientationEventListener orientationListener;

    private boolean cartAdded = false;

    /**
     * targetOrientation starts at 0, the value of SCREEN_ORIENTATION_LANDSCAPE, and the sensor
     * listener updates it; currentOrientation remembers the last orientation requested.
     */
    private int targetOrientation;    //目标方向
    private int currentOrientation;   //屏幕方向
    private VideoDownloadManager videoDownloadManager;
    private String downloadDir;

    private NotificationManager notificationManager;
    private android.app.Notification downloadNotification;
    private PendingIntent downloadPendingIntent;
    private RemoteViews downloadNotificationView;

    /**
     * Default rating of 3 stars when the dialog is confirmed without a tap.
     */
    private int evaluateLevel = 3;
    /**
     * Seconds left before the next video starts; values 1 to 5 mean a countdown was interrupted
     * and may be resumed by the dialogs and onActivityResult.
     */
    private int nextVideoCountdown;
    /**
     * One countdown tick. Completion sets 5 and posts this after one second; the ticks show 4, 3,
     * 2, 1 and 0, and the sixth tick, about six seconds after completion, plays the next video
     * with showCover false. The completion listener posts it only when the current video is not
     * the last, so currentIndex + 1 is in range there.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            nextVideoCountdown--;
            if (nextVideoCountdown >= 0) {
                String tips = String.format(getString(R.string.wait_for_next_video), nextVideoCountdown);
                SpannableString spannableString = new SpannableString(tips);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvWaiteTime.setText(spannableString);
                handler.postDelayed(this, 1000);
            } else {
                videoListAdapter.setSelectedPosition(currentIndex + 1);
                playVideoAt(currentIndex + 1, false);
            }
        }
    };
    /**
     * Epoch seconds when the current playback started, set in onPrepared and onResume.
     */
    private long playStartTime;
}
