/*
 * Builds the home tab from one home-data request. The screen shows a rounded, auto-turning banner,
 * horizontal subject and free-trial lists, a centered carousel of featured courses with a dot
 * indicator, and tabbed course modules. initView wires adapters to the field lists, initListener
 * attaches tap handling, and initData starts the personal, home and last-watched requests;
 * refreshes and visibility changes rerun some of these. The home callback replaces or refills the
 * shared lists and rebinds the adapters, while the tap listeners read those same fields to find
 * the tapped item. Taps open detail, player, web or settings screens, passing ids through Intent
 * extras such as "cid" and "sid".
 */
package com.valrira.mchelp.fragment;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.valrira.mchelp.R;
import com.valrira.mchelp.activity.CourseCenterActivity;
import com.valrira.mchelp.activity.MainActivity;
import com.valrira.mchelp.activity.PackageDetailActivity;
import com.valrira.mchelp.activity.SettingActivity;
import com.valrira.mchelp.activity.VideoDetailActivity;
import com.valrira.mchelp.activity.VideoFullActivity;
import com.valrira.mchelp.activity.WebDisActivity;
import com.valrira.mchelp.adapter.FragmentStateTitlePagerAdapter;
import com.valrira.mchelp.adapter.IndicatorAdapter;
import com.valrira.mchelp.adapter.RecycleTasteCourseAdapter;
import com.valrira.mchelp.adapter.RvIndexSubjectAdapter;
import com.valrira.mchelp.adapter.ViewListPagerAdapter;
import com.valrira.mchelp.baseclass.BaseFragment;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.HostDataBean;
import com.valrira.mchelp.bean.LastVideoSeeData;
import com.valrira.mchelp.bean.PersonalBean;
import com.valrira.mchelp.bean.SubjectData;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.utils.AppUtils;
import com.valrira.mchelp.utils.DensityUtils;
import com.valrira.mchelp.utils.DividerItemDecoration;
import com.valrira.mchelp.utils.NetworkUtils;
import com.valrira.mchelp.utils.ScreenUtils;
import com.valrira.mchelp.utils.TextHelper;
import com.valrira.mchelp.utils.TimeUtils;
import com.valrira.mchelp.utils.dialog.DialogHelper;
import com.valrira.mchelp.utils.dialog.MyDailogBuilder;
import com.valrira.mchelp.utils.statusbarutil.StatusBarUtil;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.RoundImageView;
import com.valrira.mchelp.view.ScalePageTransformer;
import com.valrira.mchelp.view.TabLayout.TabLayout;
import com.umeng.analytics.MobclickAgent;

import visibility.EventSubscriber;
import prefs.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Pull-to-refresh gestures arrive through onRefresh, and visibility changes arrive through
 * onVisibilityChanged from EventSubscriber.
 */
public class HostFragment extends BaseFragment implements EventSubscriber,
        CanRefreshLayout.OnRefreshListener{

    /**
     * Parent layout that the resume-watching Snackbar is attached to.
     */
    @BindView(R.id.clSnackbar)
    CoordinatorLayout clSnackbar;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.rv_index_subject)
    RecyclerView rvIndexSubject;
    @BindView(R.id.ll_free_course_container)
    LinearLayout llFreeCourseContainer;
    @BindView(R.id.rv_taste_course)
    RecyclerView rvTasteCourse;
    @BindView(R.id.vp_specials_course)
    ViewPager vpSpecialsCourse;
    @BindView(R.id.rv_indicator)
    RecyclerView rvIndicator;
    @BindView(R.id.tabCourse)
    TabLayout tabCourse;
    @BindView(R.id.vp_course)
    ViewPager vpCourse;
    @BindView(R.id.crlRefresh)
    CanRefreshLayout crlRefresh;
    @BindView(R.id.canRefreshHeader)
    CjktRefreshView canRefreshHeader;
    @BindView(R.id.iv_customer_service)
    ImageView ivCustomerService;

    private String keyword = "";
    /**
     * Creates a BannerImageHolder for each banner page; kept so every home reload can pass it to
     * banner.setPages again with the new ads.
     */
    private com.bigkoo.convenientbanner.holder.CBViewHolderCreator bannerAdapter;
    private RvIndexSubjectAdapter subjectAdapter;
    /**
     * Replaced by the list from each home response; subject taps index into whichever list this
     * field holds at that moment.
     */
    private List<HostDataBean.SubjectBean> subjects = new ArrayList<>();
    /**
     * Replaced by each home response like subjects; free-trial taps read the tapped course's ids
     * and title from it.
     */
    private List<HostDataBean.FreesBean> frees = new ArrayList<>();
    private RecycleTasteCourseAdapter tasteAdapter;
    /**
     * One inflated card per featured course; cleared and refilled in place so it stays the same
     * list object given to specialPagerAdapter.
     */
    private List<View> specialViews;
    private ViewListPagerAdapter specialPagerAdapter;
    private List<String> moduleTitles = new ArrayList<>(); //模块名称
    private List<Fragment> moduleFragments = new ArrayList<>(); //模块对应的Fragment
    private FragmentStateTitlePagerAdapter courseAdapter;
    private IndicatorAdapter indicatorAdapter;
    /**
     * One flag per featured card, true only for the card currently selected; kept the same length
     * as specialViews.
     */
    private List<Boolean> indicatorStates;
    /**
     * Starts empty and is swapped for the response list; when a response has no ads, one blank
     * entry is added so the banner has a page to draw.
     */
    private List<HostDataBean.AdsBean> ads=new ArrayList<>();
    /**
     * Built on the first customer-service tap and reused afterwards, so the clipboard copy and its
     * toast happen only on that first tap.
     */
    private AlertDialog customerServiceDialog;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            // Auto-turning restarts every 3000 ms only if it was stopped, and the status bar is
            // set to white each time the tab is shown; hiding the tab stops the turning.
            if(!banner.isTurning())banner.startTurning(3000);
            StatusBarUtil.setColor(getActivity(),Color.WHITE);
        }else{
            if(banner.isTurning())banner.stopTurning();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching; the returned view is attached by the fragment framework.
        return inflater.inflate(R.layout.fragment_host, container, false);
    }

    @Override
    public void initView(View view) {
        // Pull gestures on the refresh layout call onRefresh on this fragment.
        crlRefresh.setOnRefreshListener(this);

        //banner区域初始化
        int bannerHeight= (int) ((ScreenUtils.getScreenWidth(context)-
                DensityUtils.dp2px(context,30))*0.515f);
        // Banner height is the screen width less 30dp, times 0.515; on a 1080px screen at density
        // 3 that is (1080 - 90) * 0.515 = 509.85, truncated to 509px.
        banner.getLayoutParams().height=bannerHeight;
        // The two drawables are the unselected and selected dot images, and the dots are centered
        // horizontally.
        banner.setPointViewVisible(true)
                .startTurning(3000)
                .setPageIndicator(new int[]{R.drawable.dot_white, R.drawable.dot_blue})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        bannerAdapter=new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public BannerImageHolder createHolder(){
                return new BannerImageHolder();
            }
        };
        // Binds the still-empty ads list; real pages appear when loadHostData calls setPages with
        // the response ads.
        banner.setPages(bannerAdapter,ads);
        //课程专辑
        subjectAdapter=new RvIndexSubjectAdapter(context,subjects);
        rvIndexSubject.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                false));
        // Spaces subject items 48dp apart with a white divider.
        rvIndexSubject.addItemDecoration(new DividerItemDecoration(context,
                LinearLayoutManager.HORIZONTAL, DensityUtils.dp2px(context,48), Color.WHITE));
        rvIndexSubject.setAdapter(subjectAdapter);

        //免费试听列表
        tasteAdapter=new RecycleTasteCourseAdapter(context,frees);
        rvTasteCourse.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                false));
        rvTasteCourse.addItemDecoration(new DividerItemDecoration(context,
                LinearLayoutManager.HORIZONTAL,DensityUtils.dp2px(context, 10), Color.WHITE));
        rvTasteCourse.setAdapter(tasteAdapter);

        //最近更新初始化
        specialViews = new ArrayList<>();
        specialPagerAdapter = new ViewListPagerAdapter<>(specialViews);
        vpSpecialsCourse.setPageMargin(DensityUtils.dp2px(context,16));
        // ScalePageTransformer is applied to each card as the pager scrolls.
        vpSpecialsCourse.setPageTransformer(false,new ScalePageTransformer());
        // Keeps three pages on each side alive, so neighbouring cards stay laid out while they
        // show at the edges.
        vpSpecialsCourse.setOffscreenPageLimit(3);
        // Equal side padding centers a 260dp-wide card and leaves room for its neighbours; on a
        // 1080px screen at density 3, each side gets (1080 - 780) / 2 = 150px.
        vpSpecialsCourse.setPadding((ScreenUtils.getScreenWidth(context)- DensityUtils.dp2px(context,260))/2,0,
                (ScreenUtils.getScreenWidth(context)- DensityUtils.dp2px(context,260))/2,0);

        indicatorStates = new ArrayList<>();
        indicatorAdapter = new IndicatorAdapter(context, indicatorStates);
        rvIndicator.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,
                false));
        rvIndicator.addItemDecoration(new DividerItemDecoration(context,
                LinearLayoutManager.HORIZONTAL,DensityUtils.dp2px(context,5), Color.WHITE));
        rvIndicator.setAdapter(indicatorAdapter);

        //设置适配器
        courseAdapter = new FragmentStateTitlePagerAdapter(getChildFragmentManager(), moduleFragments, moduleTitles);
    }

    @Override
    public void initData() {
        // Three independent asynchronous requests; their callbacks may finish in any order.
        loadPersonalData();
        loadHostData();
        loadLastVideoSee();
    }

    @Override
    public void initListener() {
        banner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // One Intent and Bundle serve every branch, and each branch sets its own target
                // and extras before starting.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                    // Ads with no type are ignored, including the blank placeholder added when the
                    // response has no ads.
                    if (ads.get(position) != null && ads.get(position).getType() != null) {
                        switch (ads.get(position).getType()) {
                            // A "chapter" ad opens video detail with its id as "cid"; a "package"
                            // ad opens package detail with its id as "sid".
                            case "chapter":
                                intent.setClass(context, VideoDetailActivity.class);
                                bundle.putString("cid", ads.get(position).getId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                                break;
                            case "package":
                                intent.setClass(context, PackageDetailActivity.class);
                                bundle.putString("sid", ads.get(position).getId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                                break;
                            case "webpage":
                                // A linkurl that is neither a valid URL nor a web-URL match is
                                // treated as an in-app route, read first as JSON and then as a
                                // two-part path.
                                if (!URLUtil.isValidUrl(ads.get(position).getLinkurl()) &&
                                        !Patterns.WEB_URL.matcher(ads.get(position).getLinkurl()).matches()) {
                                    try {
                                        // Expects JSON such as
                                        // {"Android":{"className":"com.valrira.mchelp.activity.SettingActivity"}};
                                        // the named class is loaded by reflection and opened with
                                        // no extras.
                                        JSONObject jsonparam = new JSONObject(ads.get(position).getLinkurl());
                                        JSONObject andriod = jsonparam.getJSONObject("Android");
                                        intent.setClass(context, Class.forName(andriod.getString("className")));
                                        startActivity(intent);
                                        break;
                                    }catch (JSONException e){
                                      // Reached when linkurl is not JSON or lacks the "Android" or
                                      // "className" key, since each of these raises JSONException.
                                      // "packagedetail/12" opens package detail with sid "12" and
                                      // "coursedetail/7" opens video detail with cid "7"; any
                                      // other prefix or part count does nothing.
                                      String[] value=ads.get(position).getLinkurl().split("/");
                                        if(value.length==2){
                                            switch (value[0]){
                                                case "packagedetail":
                                                    intent.setClass(context,PackageDetailActivity.class);
                                                    bundle.putString("sid",value[1]);
                                                    intent.putExtras(bundle);
                                                    startActivity(intent);
                                                    break;
                                                case "coursedetail":
                                                    intent.setClass(context,VideoDetailActivity.class);
                                                    bundle.putString("cid",value[1]);
                                                    intent.putExtras(bundle);
                                                    startActivity(intent);
                                                    break;
                                            }
                                        }
                                         break;
                                    }catch (ClassNotFoundException e){
                                        break;
                                    }
                                } else {
                                    // A real web link first logs a "banner_click" analytics event
                                    // tagged with the ad title, then opens the in-app web screen
                                    // with the link as "jump_url".
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("bannerName", ads.get(position).getTitle());
                                    MobclickAgent.onEvent(context, "banner_click", map);
                                    intent.setClass(context, WebDisActivity.class);
                                    bundle.putString("jump_url", ads.get(position).getLinkurl());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    break;
                                }
                            default:
                                break;
                        }
                    }
            }
        });

        //客服图标点击
        ivCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context,"asistente");
                // The dialog view is inflated and its handlers attached only on the first tap;
                // later taps just show the cached dialog again.
                if (customerServiceDialog == null) {
                    View view = LayoutInflater.from(context).inflate(R.layout.service_dialog_layout, null,
                            false);
                    ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
                    TextView tvWechatId = (TextView) view.findViewById(R.id.tv_wechat_id);
                    tvWechatId.setText("微信号：13000000000已复制");
                    IconTextView itvJumpWechat = (IconTextView) view.findViewById(R.id.itv_jump_wechat);
                    IconTextView itvJumpQQ = (IconTextView) view.findViewById(R.id.itv_jump_qq);
                    // The contact id is copied to the clipboard and a toast confirms it, at the
                    // moment the dialog is first built.
                    ClipboardManager cmb = (ClipboardManager) (context.getSystemService(Context.CLIPBOARD_SERVICE));
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", "13000000000"));
                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();

                    ivClose.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is built non-cancelable, so this icon and both jump
                            // buttons dismiss it explicitly.
                            customerServiceDialog.dismiss();
                        }
                    });
                    itvJumpWechat.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("chooseWay", "weixin");
                            MobclickAgent.onEvent(context, "asistente_detail", map);
                            // When installed, the chat app's launcher activity is started by
                            // explicit component in a new task; otherwise only a toast is shown.
                            // Either way the dialog then closes.
                            if (AppUtils.isWeChatInstalled(context)) {
                                Intent intent = new Intent();
                                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                intent.setAction(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(cmp);
                                startActivity(intent);
                            } else {
                                Toast.makeText(context, "未检测到微信，请先安装微信~", Toast.LENGTH_SHORT).show();
                            }
                            customerServiceDialog.dismiss();
                        }
                    });
                    itvJumpQQ.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("chooseWay", "qq");
                            MobclickAgent.onEvent(context, "asistente_detail", map);
                            // Either of two package names counts as the app being present; the
                            // custom-scheme URI is then opened with ACTION_VIEW.
                            if (AppUtils.isAppInstalled(context,"com.tencent.mobileqq") || AppUtils.isAppInstalled(context,"com.tencent.tim")) {
                                context.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000000")));
                            } else {
                                Toast.makeText(context, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                            }
                            customerServiceDialog.dismiss();
                        }
                    });
                    // The dialog returned by show() is stored, so the dismiss calls in the
                    // listeners above and later taps all reach this same instance; 0.86 is the
                    // width ratio passed to the builder.
                    customerServiceDialog = new MyDailogBuilder(context).setCustomView(view, true).setWidthRatio(0.86f).setCancelable(false).create().show();
                } else {
                    customerServiceDialog.show();
                }
            }
        });

        //课程专辑点击
        rvIndexSubject.addOnItemTouchListener(new listener.ItemClickListener(rvIndexSubject) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The adapter position indexes the subjects field, which loadHostData replaces
                // together with the adapter data. The subject id is parsed to an int for
                // CourseCenterActivity, so a non-numeric id throws NumberFormatException.
                int position=vh.getAdapterPosition();
                HostDataBean.SubjectBean subject = subjects.get(position);
                Intent intent = new Intent(context, CourseCenterActivity.class);
                intent.putExtra("subject", Integer.parseInt(subject.getId()));
                startActivity(intent);
            }
        });

        //免费试听点击
        rvTasteCourse.addOnItemTouchListener(new listener.ItemClickListener(rvTasteCourse) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                int position=vh.getAdapterPosition();
                // Extras carry the playback id, share id, title and cover image for the
                // full-screen player.
                Intent intent = new Intent(context, VideoFullActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("pl_id",frees.get(position).getPl_id());
                bundle.putString("shareId",frees.get(position).getId());
                bundle.putString("title",frees.get(position).getTitle());
                bundle.putString("picUrl",frees.get(position).getImg());
                intent.putExtras(bundle);
                // Per the cases, -1 means no connection and 1 means Wi-Fi; any other value counts
                // as mobile data. For example, type 3 with CARD_NET_SWITCH off shows the prompt
                // instead of playing.
                int networkType = NetworkUtils.getNetworkType(context);
                boolean allowCard = SpUtils.getBoolean(context, "CARD_NET_SWITCH");
                switch (networkType) {
                    case(-1):
                        Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                        break;
                    case(1)://wifi直接情况看
                        startActivity(intent);
                        break;
                    default://2，3,4G情况下弹框提示是否进行看
                        if (allowCard) {//如果在设置中已经允许2，3,4G情况下看，就直接看
                            startActivity(intent);
                            Toast.makeText(context, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                        } else {//不允许试弹框询问
                            // This prompt never starts playback; confirming only opens settings
                            // where mobile playback can be allowed, so the user must tap the
                            // course again.
                            new MyDailogBuilder(context)
                                    .setTitle("提示")
                                    .setContent("当前无wifi，是否允许用流量播放")
                                    .showCancelButton()
                                    .setConfirmButton("前往设置", new MyDailogBuilder.ConfirmListener() {
                                        @Override
                                        public void onConfirm(AlertDialog alertDialog) {
                                            Intent intent = new Intent(context, SettingActivity.class);
                                            startActivity(intent);
                                            alertDialog.dismiss();
                                        }
                                    })
                                    .create()
                                    .show();
                        }
                        break;
                }
            }
        });

        vpSpecialsCourse.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Rebuilds the flags so only the selected index is true; selecting page 1 of 4
                // gives [false, true, false, false].
                int indicatorSize = indicatorStates.size();
                for (int i = 0; i < indicatorSize; i++) {
                    if (i == position) {
                        indicatorStates.set(i, true);
                    } else {
                        indicatorStates.set(i, false);
                    }
                }
                indicatorAdapter.replaceAll2(indicatorStates);
            }
        });
    }

    /**
     * Draws one banner page as a rounded image: createView builds the image view, and UpdateUI
     * fills it for each bound ad.
     */
    private class BannerImageHolder implements com.bigkoo.convenientbanner.holder.Holder<HostDataBean.AdsBean> {

        private RoundImageView bannerImage;

        @Override
        public View createView(Context context) {
            // The radius uses the fragment's context for the dp conversion; the array holds x and
            // y radii for all four corners, so every corner is rounded by 10dp.
            int radius=DensityUtils.dp2px(HostFragment.this.context,10);
            bannerImage = new RoundImageView(context,new float[]{radius,radius,radius,radius,
            radius,radius,radius,radius});
            bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
            return bannerImage;
        }

        @Override
        public void UpdateUI(Context context, int position, HostDataBean.AdsBean data) {
            // The blank placeholder ad has a null id and so shows the holder drawable; real ads
            // load their image resized to the banner's current width and height.
            if (data.getId() != null)
                imageLoader.loadResizedImage(data.getImg(), bannerImage, banner.getWidth(), banner.getHeight());
            else {
                imageLoader.loadResourceImage(R.drawable.img_holder_rect, bannerImage);
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        // Only personal and home data reload on becoming visible; the last-watched prompt is
        // requested only from initData.
        if (isVisibleToUser) {
            loadPersonalData();
            loadHostData();
        }
    }

    private void loadPersonalData(){
        apiService.getPersonal().enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                PersonalBean pData = response.getData();
                // The whole personal record is saved under "USER_DATA" before the task and unread
                // checks run.
                SpUtils.putObject(context, "USER_DATA", pData);
                //显示签到任务完成状态
                PersonalBean.TaskBean tData = pData.getTask();
                if(tData!=null){
                    // Task count and credits arrive as strings and are parsed, so non-numeric
                    // values throw. The tip shows only when count exceeds 1 and today's day value
                    // differs from the stored one; count "3" on a new day shows it once and stores
                    // the day, so later loads that day skip it.
                    int count = Integer.parseInt(tData.getCount());
                    if (count>1){
                        if(TimeUtils.getCurrentDay()!=SpUtils.getInt(context, "SHOW_TASKSUC_DIALOG_LASTDAY")){
                            DialogHelper dialogHelper = new DialogHelper(context);
                            dialogHelper.showLoginTip(count, Integer.parseInt(tData.getCredits()));
                            // 今天显示过之后保存今天的日期
                            SpUtils.putInt(context,"SHOW_TASKSUC_DIALOG_LASTDAY",TimeUtils.getCurrentDay());
                        }
                    }
                }

                // A nonzero unread count shows the dot on the hosting MainActivity and zero hides
                // it; both branches cast the host activity to MainActivity.
                int unread = pData.getUnread();
                if (unread!=0){
                    ((MainActivity)getActivity()).showUnreadDot();
                }else{
                    ((MainActivity)getActivity()).hideUnreadDot();
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * 获取首页课程数据
     */
    private void loadHostData() {
        // The loading indicator appears on every call, including pull-to-refresh and visibility
        // reloads; both callbacks hide it and end the refresh animation.
        showLoading("正在加载中...");
        apiService.getHostDataInfo(464).enqueue(new HttpCallback<BaseResponse<HostDataBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<HostDataBean>> call, BaseResponse<HostDataBean> response) {
                HostDataBean data = response.getData();
                //加载banner，课程专辑，试听数据
                if (data != null) {
                    subjects = data.getSubject();
                    if (data != null) {
                        ads = data.getAds();
                        // The ad count sets the banner mode: with 0 ads one blank AdsBean is added
                        // as a placeholder page; with 0 or 1 looping and dots are off; with 2 or
                        // more both are on.
                        if (ads.size() == 0) {
                            HostDataBean.AdsBean adsBean = new HostDataBean.AdsBean();
                            ads.add(adsBean);
                            banner.setCanLoop(false);
                            banner.setPointViewVisible(false);
                        } else if (ads.size() == 1) {
                            banner.setCanLoop(false);
                            banner.setPointViewVisible(false);
                        } else {
                            banner.setCanLoop(true);
                            banner.setPointViewVisible(true);
                        }
                        // ads now points to the response list, so the banner is rebound to the new
                        // pages.
                        banner.setPages(bannerAdapter, ads);
                    }
                    if (subjects != null) {
                        // The adapters get the same new lists the fields now hold, so tap
                        // positions match what is shown.
                        subjectAdapter.replaceAll2(subjects);
                    }
                    frees = data.getFrees();
                    if (frees != null) {
                        tasteAdapter.replaceAll2(frees);
                    }
                    //加载最近更新课程以及课程专辑数据
                    List<HostDataBean.TemaisBean> temais = data.getTemais();

                    if (temais != null) {

                        // Cleared in place instead of reassigned, because the pager and indicator
                        // adapters were built in initView over these exact list objects.
                        indicatorStates.clear();
                        specialViews.clear();

                        for (HostDataBean.TemaisBean temai : temais) {
                            specialViews.add(createSpecialView(temai));
                        }
                        // Setting the adapter again makes the pager pick up the rebuilt view list.
                        vpSpecialsCourse.setAdapter(specialPagerAdapter);
                        // Starts on the middle card and marks the matching dot; 5 courses give
                        // index 5 / 2 = 2, and 4 courses also give index 2.
                        vpSpecialsCourse.setCurrentItem(temais.size() / 2);
                        int length = specialViews.size();
                        for (int i = 0; i < length; i++) {
                            if (i == temais.size() / 2) {
                                indicatorStates.add(true);
                            } else {
                                indicatorStates.add(false);
                            }
                        }
                        indicatorAdapter.replaceAll2(indicatorStates);
                    }
                }

                // Modules are bound only when module2 is present; otherwise the previous tabs stay
                // as they were.
                if (data != null && data.getModule2() != null) {
                    bindSubjectModules(data);
                }
                hideLoading();
                crlRefresh.refreshComplete();
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the refresh animation and loading indicator are ended first, then the
                // server message is shown as a toast.
                crlRefresh.refreshComplete();
                hideLoading();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //绑定课程专辑里面的课程模块
    private void bindSubjectModules(HostDataBean bean) {
        // Converts each home-data module into the SubjectData form that CourseListItemFragment
        // takes, giving one fragment and one tab title per module in response order.
        List<HostDataBean.ModuleEntity> module2 = bean.getModule2();
        // Cleared in place because courseAdapter was created in initView over these two lists.
        moduleFragments.clear();
        moduleTitles.clear();
        for (HostDataBean.ModuleEntity moduleEntity : module2) {
            CourseListItemFragment moduleFragment = new CourseListItemFragment();
            SubjectData.ModulesBean module = new SubjectData.ModulesBean();
            // The module id is parsed to an int, so a non-numeric id throws NumberFormatException
            // and stops the whole bind.
            module.setId(Integer.parseInt(moduleEntity.getId()));
            module.setName(moduleEntity.getName());
            List<SubjectData.ModulesBean.ChaptersBean> chapters = new LinkedList<>();
            for (HostDataBean.ModuleEntity.ChaptersEntity chapter : moduleEntity.getChapters()) {
                SubjectData.ModulesBean.ChaptersBean moduleChapter = new SubjectData.ModulesBean.ChaptersBean();
                moduleChapter.setId(chapter.getId());
                // Author, image, like and visit are not taken from the chapter entry and are left
                // as empty strings; the other fields copy across, with buyers turned into a
                // string.
                moduleChapter.setAuthor("");
                moduleChapter.setBuyers(String.valueOf(chapter.getBuyers()));
                moduleChapter.setCid(chapter.getCid());
                moduleChapter.setDesc(chapter.getDesc());
                moduleChapter.setHave_buy(chapter.getHave_buy());
                moduleChapter.setImg("");
                moduleChapter.setImg2(chapter.getImg2());
                moduleChapter.setIn_cart(chapter.getIn_cart());
                moduleChapter.setLike("");
                moduleChapter.setMid(chapter.getMid());
                moduleChapter.setPic_url(chapter.getPic_url());
                moduleChapter.setPosts(chapter.getPosts());
                moduleChapter.setPrice(chapter.getPrice());
                moduleChapter.setQ_num(chapter.getQ_num());
                moduleChapter.setSid(chapter.getSid());
                moduleChapter.setTitle(chapter.getTitle());
                moduleChapter.setTotal_videos(chapter.getTotal_videos());
                moduleChapter.setVersion(chapter.getVersion());
                moduleChapter.setVideos(chapter.getVideos());
                moduleChapter.setVisit("");
                moduleChapter.setYprice(chapter.getYprice());
                chapters.add(moduleChapter);
            }
            module.setChapters(chapters);
            moduleFragment.setModule(module);
            moduleFragments.add(moduleFragment);
            moduleTitles.add(module.getName());
        }
        // Setting the adapter again and relinking the tabs refreshes the pager with the rebuilt
        // fragment list.
        vpCourse.setAdapter(courseAdapter);
        tabCourse.setIndicatorAutoFitText(true);
        tabCourse.setNoDivider(true);
        // The tab minimum width is a quarter of the screen width less 32dp, passed through px2dp
        // and back; on a 1080px screen at density 3 that is (1080 - 96) / 4 = 246px before the
        // round trip.
        float minWidth = ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 32);
        tabCourse.setRequestedTabMinWidth(DensityUtils.dp2px(context,DensityUtils.px2dp(context, minWidth / 4)));
        tabCourse.setGravityForText(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        tabCourse.setMyCustomViewId(R.layout.layout_my_tab_item);
        tabCourse.setupWithViewPager(vpCourse);
    }

    /**
     * Inflates one featured-course card against the pager without attaching it, then fills in the
     * cover, title, current price and old price.
     */
    private View createSpecialView(final HostDataBean.TemaisBean temaiBean) {
        View view = LayoutInflater.from(context).inflate(R.layout.special_course_ayout,
                vpSpecialsCourse, false);
        ImageView ivCover = (ImageView) view.findViewById(R.id.riv_cover);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvNowPrice = (TextView) view.findViewById(R.id.tv_now_price);
        TextView tvOldPrice = (TextView) view.findViewById(R.id.tv_old_price);
        TextView tvSuperCoinPriceLine = (TextView) view.findViewById(R.id.tv_super_coin_price_line);
        imageLoader.loadImage(temaiBean.getPic_url(), ivCover);
        tvTitle.setText(temaiBean.getTitle());
        tvNowPrice.setText(temaiBean.getPrice());
        tvOldPrice.setText(temaiBean.getYprice());
        // The strike line is the measured old-price text width plus 2px, so it spans the whole
        // price text.
        tvSuperCoinPriceLine.setWidth(TextHelper.measureWidth(tvOldPrice) + 2);

        // Tapping a card opens video detail with the course id as "cid".
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(context, VideoDetailActivity.class);
                bundle.putString("cid", temaiBean.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        return view;
    }

    private void loadLastVideoSee(){
        apiService.getLastVideoSee().enqueue(new HttpCallback<BaseResponse<LastVideoSeeData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<LastVideoSeeData>> call, BaseResponse<LastVideoSeeData> response) {
                final LastVideoSeeData lastSee = response.getData();
                //有上次的观看记录
                if (lastSee.getHave()!= 0) {
                    //并且上次观看没有结束
                    if (lastSee.getPosition()!=0) {
                        // The prompt appears only when a record exists (have is nonzero) and the
                        // saved position is nonzero. Its action reopens video detail, passing the
                        // chapter and video ids as strings in "cid" and "vid".
                        Snackbar mSnackBar = Snackbar.make(clSnackbar,"您上次退出时正在观看《" + lastSee.getVideo_title() + "》，继续观看?",Snackbar.LENGTH_LONG)
                                .setAction("继续", new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(context, VideoDetailActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("cid", String.valueOf(lastSee.getChapter_id()));
                                        bundle.putString("vid", String.valueOf(lastSee.getVideo_id()));
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });
                        View view = mSnackBar.getView();
                        // The Snackbar's own view gets the snk_bg color in place of the default
                        // background.
                        view.setBackgroundResource(R.color.snk_bg);
                        mSnackBar.show();
                    }
                } else {//没有上次的观看记录
                    LastVideoSeeData.AdBean ad = lastSee.getAd();
                    if (ad != null) {
                        final String img = ad.getImg();
                        final String linkurl = ad.getLinkurl();
                        if (img != null && linkurl != null) {
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads only the home data, and loadHostData's callbacks call
        // refreshComplete to end the animation.
        loadHostData();
    }
}
