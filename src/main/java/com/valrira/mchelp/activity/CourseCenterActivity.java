/*
 * Shows the course catalogue for one subject and keeps it in step with the user's version, grade
 * and subject choices and with the shopping cart. initListener is the single reload path: it
 * fetches chapter data for the current subjectId, versionId, gradeId and sortOrder, refills the
 * shared module lists and rebuilds one list page per module in the tabbed ViewPager. The filter
 * popups, the subject picker, activity results and onRefresh all change the selection fields first
 * and then call initListener. Course rows report add and remove actions back here, which call the
 * cart endpoints and update the floating cart button, and scroll callbacks slide that button off
 * and on screen. Subject 8 swaps the pager for a package list fragment instead.
 */
package com.valrira.mchelp.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.RvCourseCenterAdapter;
import com.valrira.mchelp.adapter.RvPopAdapter;
import com.valrira.mchelp.adapter.TitledViewPagerAdapter;
import com.valrira.mchelp.application.MyApplication;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.ChapterData;
import com.valrira.mchelp.bean.ShopCarAddData;
import com.valrira.mchelp.bean.ShopCarCountData;
import com.valrira.mchelp.bean.ShopCarDelData;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.fragment.PackageListFragment;
import com.valrira.mchelp.utils.ScreenUtils;
import com.valrira.mchelp.view.CounterFab;
import com.valrira.mchelp.view.FilterPopupWindow;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.ScrollRecycleView;
import com.valrira.mchelp.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import listener.ItemClickListener;
import retrofit2.Call;
import visibility.EventSubscriber;

public class CourseCenterActivity extends BaseActivity implements EventSubscriber,ScrollRecycleView.ScrollDirectionListener {
    private static final int REQUEST_DETAILS = 1111;
    /**
     * On result code 1 the cart screen returns the new item count in the "shopCarNum" extra.
     */
    private static final int REQUEST_SHOP_CART = 1201;//购物车,用于接收返回的商品数量
    /**
     * Defaults are replaced by the "subject" intent extra in initSubjects before any popup or
     * title reads it.
     */
    private int subjectId = 1;
    /**
     * Value -1 is both the initial state and the "all versions" entry; the grade filter refuses to
     * open while it is -1 or lower.
     */
    private int versionId = -1;
    /**
     * Position in versionIds, versionNames and versions, which are kept in the same order, so one
     * index reads all three.
     */
    private int versionIndex = 0;
    /**
     * Value -1 means no grade picked; labels then fall back to the default text instead of
     * indexing gradeNames.
     */
    private int gradeIndex = -1;
    private int gradeId = -1;
    /**
     * Comes from the "module" intent extra and only chooses which tab is shown after a reload;
     * with -1 the first tab is used.
     */
    private int moduleId = -1;
    /**
     * Sent unchanged in every chapter request; nothing in this class changes it.
     */
    private int sortOrder = 0;
    /**
     * ArrayMap keeps entries sorted by key hash, and an Integer hashes to its own value, so
     * iteration and keyAt follow ascending subject ids; subjectTitles is filled in that order, so
     * popup position i maps back to keyAt(i).
     */
    private ArrayMap<Integer,String> subjectNames = new ArrayMap<>(); //学科id+学科名
    private List<String> subjectTitles = new ArrayList<>(); //学科名集合，用于弹窗显示
    private List<String> versionNames = new ArrayList<>();
    private List<Integer> versionIds = new ArrayList<>();
    private List<String> gradeNames = new ArrayList<>();
    private List<String> moduleNames = new ArrayList<>();
    /**
     * pageViews and moduleNames are handed to the pager adapter once and later refilled in place,
     * so index i of both always describes module i.
     */
    private List<View> pageViews = new ArrayList<>();
    private List<ChapterData.VersionsBean> versions = new ArrayList<>();
    private List<ChapterData.VersionsBean.GradesBean> grades = new ArrayList<>();
    private List<ChapterData.ModulesBean> modules = new ArrayList<>();
    /**
     * Reassigned on each response; every page adapter built afterwards receives the lists current
     * at that moment.
     */
    private List<ChapterData.CourseBean> courses = new ArrayList<>();
    private List<ChapterData.PagckageBean> packages = new ArrayList<>();
    /**
     * Last count read from the server; it is passed to the cart screen as "shopping_num".
     */
    public static int cartCount = 0;

    private TitledViewPagerAdapter pagerAdapter;
    private FilterPopupWindow versionPopup;
    private FilterPopupWindow gradePopup;
    private RecyclerView versionRecycler;
    private RecyclerView gradeRecycler;
    private RvPopAdapter versionAdapter;
    private RvPopAdapter gradeAdapter;
    private PopupWindow timePopup;
    private TextView titleView;
    private IconTextView arrowIcon;
    private ImageView flyImage;
    private RecyclerView timeRecycler;
    private RvPopAdapter timeAdapter;
    private PackageListFragment packageFragment;

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tlCouseType)
    TabLayout tlCouseType;
    @BindView(R.id.vpCourseChoose)
    ViewPager vpCourseChoose;
    @BindView(R.id.cbVersion)
    CheckBox cbVersion;
    @BindView(R.id.cbGrade)
    CheckBox cbGrade;
    @BindView(R.id.tvVersion)
    IconTextView tvVersion;
    @BindView(R.id.tvGrade)
    IconTextView tvGrade;
    @BindView(R.id.fab_shopcar)
    CounterFab fabShopcar;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.flFilter)
    RelativeLayout flFilter;
    @BindView(R.id.activityMyCouseCenter)
    RelativeLayout activityMyCouseCenter;
    @BindView(R.id.llTabCourseType)
    LinearLayout llTabCourseType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_couse_center;
    }

    /**
     * Order matters: initSubjects sets subjectId before initPopups looks up the selected subject
     * and initTitle sets the title text, and initData attaches listeners to the popups and
     * recyclers created here, so it depends on this having run.
     */
    @Override
    public void initView() {
        initSubjects();
        initPopups();
        initTitle();

        // The adapter keeps the same moduleNames and pageViews objects, which is why initListener
        // clears and refills them instead of assigning new lists.
        pagerAdapter = new TitledViewPagerAdapter(context, moduleNames, pageViews);
        vpCourseChoose.setAdapter(pagerAdapter);
        tlCouseType.setupWithViewPager(vpCourseChoose);
        // Any tab switch brings the cart button back if it had slid away.
        tlCouseType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                animateFab(true);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    private void initTitle() {
        // Inflated without attaching, because setCustomTitleView adds the view to the top bar
        // itself.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_title_couse, topbar.titleContainer, false);
        titleView = (TextView) v.findViewById(R.id.tv_title);
        arrowIcon = (IconTextView) v.findViewById(R.id.iv);
        // For a subject id that is not a key in subjectNames, get returns null and the title shows
        // no subject name.
        titleView.setText(subjectNames.get(subjectId));
        topbar.setCustomTitleView(v);
    }

    private void initSubjects() {
        // Only one subject is registered, so the subject picker lists a single entry.
        subjectNames.put(1,"语文");
        for (Map.Entry<Integer, String> entry : subjectNames.entrySet()) {
            String s = entry.getValue();
            subjectTitles.add(s);
        }
        subjectId = getIntent().getIntExtra("subject", 1);
        // Read here so the first reload in initListener already targets the requested tab.
        moduleId = getIntent().getIntExtra("module", -1);
    }

    /**
     * Builds a vertical list for one module, giving its own adapter the shared courses and
     * packages plus the module id, and returns an empty-state layout instead when that adapter
     * reports zero items; in that case the list built here is discarded.
     */
    public View createModuleView(int moduleId) {
        Log.e("TAG","module"+moduleId);
        ScrollRecycleView mSrcView = new ScrollRecycleView(context);
        RvCourseCenterAdapter rvAdapter = new RvCourseCenterAdapter(context, courses, packages, moduleId, new RvCourseCenterAdapter.CartListener() {
            @Override
            public void onAddToCart(ChapterData.CourseBean courseBean,ImageView orgImage) {
                // Makes sure the cart button is on screen before the flying image heads for its
                // location.
                animateFab(true);
                // The request is sent before the animation, and the badge only changes locally
                // when the animation ends; it does not wait for the request's result.
                addToCart(courseBean);
                // Copies the tapped image into a new view of the same size on the root layout,
                // then moves it from the source's window position to the cart button's while
                // scaling and fading to zero over 700 ms.
                flyImage = new ImageView(context);
                flyImage.setImageDrawable(orgImage.getDrawable());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(orgImage.getWidth(),
                        orgImage.getHeight());
                activityMyCouseCenter.addView(flyImage,params);
                int startX[] = new int[2];//飞入原图坐标
                // getLocationInWindow fills index 0 with x and index 1 with y, which feed
                // translationX and translationY below.
                orgImage.getLocationInWindow(startX);
                int endX[] = new int[2];//飞出目标坐标
                fabShopcar.getLocationInWindow(endX);
                ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(flyImage,"translationX",
                        startX[0],endX[0]);
                ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(flyImage,"translationY",
                        startX[1],endX[1]);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(flyImage,"scaleX",1f,0f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(flyImage,"scaleY",1f,0f);
                ObjectAnimator alpha = ObjectAnimator.ofFloat(flyImage,"alpha",1f,0F);
                AnimatorSet set = new AnimatorSet();
                set.play(scaleX).with(scaleY).with(objectAnimatorX).with(objectAnimatorY).with(alpha);
                set.setDuration(700);
                set.start();
                // Attached after start, which still works because the end callback fires later on
                // the UI thread.
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        fabShopcar.increase();
                    }
                });

            }

            @Override
            public void onRemoveFromCart(ChapterData.CourseBean courseBean,ImageView orgImage) {
                // Removal has no animation, so the badge is decreased at once.
                animateFab(true);
                removeFromCart(courseBean);
                fabShopcar.decrease();
            }
        });
        mSrcView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mSrcView.setAdapter(rvAdapter);
        mSrcView.setOnScrollDirectionListener(this);
        mSrcView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The empty check runs after the list is fully set up, so an empty module shows the
        // placeholder instead of a blank list.
        if (rvAdapter.getItemCount() == 0)
            return LayoutInflater.from(context).inflate(R.layout.layout_no_course, null, false);
        else
            return mSrcView;
    }

    public void addToCart(ChapterData.CourseBean bean) {
        // Sends the course id with a second argument of 0; the response's exist flag equal to 1
        // means the course was already in the cart, anything else means it was added. Failures are
        // only logged.
        apiService.postAddShopCar(bean.getId(),0).enqueue(new HttpCallback<BaseResponse<ShopCarAddData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ShopCarAddData>> call, BaseResponse<ShopCarAddData> data) {
                if (data.getData().getExist()!=1) {
                    Log.e("TAG", "添加到购物车成功");
                } else {
                    Log.e("TAG", "该商品已存在");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Log.e("TAG", "errorMsg" + errorMsg);
            }
        });

    }

    public void removeFromCart(ChapterData.CourseBean bean) {
        // Deletes by course id with a null second argument; success and failure are only logged,
        // so the badge change made by the caller stays either way.
        apiService.postDelShopCar(bean.getId(), null).enqueue(new HttpCallback<BaseResponse<ShopCarDelData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ShopCarDelData>> call, BaseResponse<ShopCarDelData> data) {
                Log.e("TAG", "从购物车删除商品成功");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Log.e("TAG", "errorMsg" + errorMsg);
            }
        });
    }

    /**
     * Shows a loading dialog that every path hides: the package branch hides it at once, the
     * course branch hides it in both callbacks of the chapter request.
     */
    @Override
    public void initListener() {

        showMessageDialog("正在加载中...");
        Log.e("TAG","suject="+subjectId);
        // Package mode: hides the cart button, tabs, pager and filter bar, detaches the pager from
        // the container and shows the package fragment from PackageListFragment.getInstance,
        // adding it only if it is not already added.
        if (subjectId == 8) {
            fabShopcar.setVisibility(View.GONE);
            llTabCourseType.setVisibility(View.GONE);
            vpCourseChoose.setVisibility(View.GONE);
            flFilter.setVisibility(View.GONE);
            flContainer.removeView(vpCourseChoose);
            FragmentManager fgManager = getSupportFragmentManager();
            FragmentTransaction ft = fgManager.beginTransaction();
            packageFragment = PackageListFragment.getInstance();
            if (!packageFragment.isAdded())
                ft.add(R.id.fl_container, packageFragment).show(packageFragment).commitAllowingStateLoss();
            else
                ft.show(packageFragment).commitAllowingStateLoss();
            hideMessageDialog();
            return;
        } else {
            fabShopcar.setVisibility(View.VISIBLE);
            if (packageFragment != null &&!packageFragment.isHidden()) {
                getSupportFragmentManager().beginTransaction().hide(packageFragment).commit();
                llTabCourseType.setVisibility(View.VISIBLE);
                vpCourseChoose.setVisibility(View.VISIBLE);
                flContainer.addView(vpCourseChoose);
            }
            // The filter bar visibility is set on every reload, which also restores it after
            // package mode hid it.
            if (subjectId == 1||subjectId==3||subjectId==7||subjectId==9) {//这些学科不显示版本和年级筛选
                flFilter.setVisibility(View.GONE);
            } else {
                flFilter.setVisibility(View.VISIBLE);
            }
            // The fourth argument is always -1 here.
            apiService.getChapterData(subjectId, versionId, gradeId, -1, sortOrder, "android").enqueue(new HttpCallback<BaseResponse<ChapterData>>() {
                @Override
                public void onSuccess(Call<BaseResponse<ChapterData>> call, BaseResponse<ChapterData> data) {
                    // For subjects 1, 3 and 7 the version lists from the previous load are kept;
                    // subject 9, whose filter bar is hidden, still has its versions parsed.
                    if (subjectId==1||subjectId==3||subjectId==7) {
                    } else {
                        versions = data.getData().getVersions();
                        versionNames.clear();
                        versionIds.clear();
                        if (versions != null) {
                            List<ChapterData.VersionsBean> orderedVersions = new ArrayList<>();
                            // Moves the version with id -1 to the front of all three lists and
                            // keeps the others in server order, e.g. ids [5, -1, 7] become [-1, 5,
                            // 7]; if several have id -1, later ones end up ahead of earlier ones.
                            for (ChapterData.VersionsBean version : versions) {
                                if (version.getId() == -1) {
                                    orderedVersions.add(0, version);
                                    versionIds.add(0, version.getId());
                                    versionNames.add(0, version.getName());
                                } else {
                                    orderedVersions.add(version);
                                    versionIds.add(version.getId());
                                    versionNames.add(version.getName());
                                }
                            }
                            // Replaced so versions.get(versionIndex) in the version click handler
                            // matches the popup positions.
                            versions = orderedVersions;
                            versionAdapter.replaceAll2(versionNames);
                        }
                    }
                    // Must be assigned before the pages are built below, since each page adapter
                    // takes these lists when it is created.
                    courses = data.getData().getCourse();
                    packages = data.getData().getPackages();
                    modules = data.getData().getModules();
                    moduleNames.clear();
                    pageViews.clear();
                    // Clears the old page views from the pager before the new set is attached.
                    vpCourseChoose.removeAllViews();
                    for (ChapterData.ModulesBean module : modules) {
                        moduleNames.add(module.getName());
                    }
                    // Ends as the position of the last module whose id matches moduleId, or 0 when
                    // none does.
                    int index = 0;
                    for (int i = 0; i < modules.size(); i++) {
                        int id = modules.get(i).getId();
                        if (id == moduleId) {
                            index = i;
                        }
                        pageViews.add(createModuleView(id));
                    }
                    // Called only after both lists are refilled, so titles and pages stay paired.
                    pagerAdapter.notifyDataSetChanged();
                    Log.e("TAG","module"+moduleId+"--moduleIndex"+index);
                    vpCourseChoose.setCurrentItem(index);

                    hideMessageDialog();
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    Log.e("TAG", "onError" + errorMsg);
                    hideMessageDialog();
                }
            });
            // Runs alongside the chapter request; on error the badge keeps its previous count.
            apiService.getNumShopCar().enqueue(new HttpCallback<BaseResponse<ShopCarCountData>>() {
                @Override
                public void onSuccess(Call<BaseResponse<ShopCarCountData>> call, BaseResponse<ShopCarCountData> data) {
                    cartCount = data.getData().getCount();
                    fabShopcar.setCount(cartCount);
                }

                @Override
                public void onError(int errorCode, String errorMsg) {

                }
            });
        }

    }

    @Override
    public void initData() {
        // The title click does nothing.
        topbar.setTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        topbar.getTv_right().setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search, 0, 0, 0);
        topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, SearchActivity.class));
            }
        });

        // Logs an analytics event, then opens the cart for a result when logged in, otherwise the
        // login screen.
        fabShopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context,"coursecenter_tocart");
                if (MyApplication.isLoggedIn()) {
                    Intent intent = new Intent(context,ShoppingCartActivity.class);
                    intent.putExtra("shopping_num",cartCount);
                    startActivityForResult(intent,REQUEST_SHOP_CART);
                }else{
                    Intent intent = new Intent(context,OneClickLoginActivity.class);
                    startActivity(intent);
                }

            }
        });

        // Checking opens the version popup and closing it unchecks, with the label showing the
        // current version name or the default text plus an up or down arrow. Opening one popup
        // closes the other so only one drops down under the filter bar.
        cbVersion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (versionId == -1)
                        tvVersion.setText("教材版本 " + getResources().getString(R.string.icon_pullup));
                    else
                        tvVersion.setText(versionNames.get(versionIndex) + " " + getResources().getString(R.string.icon_pullup));
                    if (gradePopup != null && gradePopup.isShowing()) {    //如果已经弹出
                        gradePopup.dismiss();
                    }
                    versionPopup.showAsDropDown(flFilter);
                } else {
                    if (versionId == -1)
                        tvVersion.setText("教材版本 " + getResources().getString(R.string.icon_pulldown));
                    else
                        tvVersion.setText(versionNames.get(versionIndex) + " " + getResources().getString(R.string.icon_pulldown));
                    if (versionPopup != null && versionPopup.isShowing()) {    //如果已经弹出
                        versionPopup.dismiss();
                    }
                }

                // The label is disabled while its popup is open.
                tvVersion.setEnabled(!b);     //防止用户重复点击版本
            }
        });

        // Mirrors the version checkbox for grades, but requires a version first.
        cbGrade.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (versionId <= -1) {
                        Toast.makeText(context, "请先选择教材版本", Toast.LENGTH_SHORT).show();
                        // Unchecking here re-enters this listener with false, which resets the
                        // label and re-enables it; the return then skips the rest of the outer
                        // call.
                        cbGrade.setChecked(false);
                        return;
                    }//未选择教材版本时取消选中并给提示
                    if (versionPopup != null && versionPopup.isShowing()) {    //如果已经弹出
                        versionPopup.dismiss();
                    }
                    if (gradeIndex == -1)
                        tvGrade.setText("年级 " + getResources().getString(R.string.icon_pullup));
                    else
                        tvGrade.setText(gradeNames.get(gradeIndex) + " " + getResources().getString(R.string.icon_pullup));
                    gradePopup.showAsDropDown(flFilter);
                } else {
                    if (gradeIndex == -1)
                        tvGrade.setText("年级 " + getResources().getString(R.string.icon_pulldown));
                    else
                        tvGrade.setText(gradeNames.get(gradeIndex) + " " + getResources().getString(R.string.icon_pulldown));
                    if (gradePopup != null && gradePopup.isShowing()) {    //如果已经弹出
                        gradePopup.dismiss();
                    }
                }
                tvGrade.setEnabled(!b);
            }
        });
        // Rotates the title arrow back from 180 to 0 degrees over 400 ms and restores full window
        // opacity.
        timePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ObjectAnimator
                        .ofFloat(arrowIcon, "rotation", 180, 0)
                        .setDuration(400)
                        .start();
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1f;
                getWindow().setAttributes(layoutParams);
            }
        });
        // Every way the popup closes unchecks the checkbox, which resets its label and enabled
        // state through the listener above.
        versionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cbVersion.setChecked(false);
            }
        });
        gradePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cbGrade.setChecked(false);
            }
        });
        // Picking a version stores its index and id, highlights it, closes the popup and loads
        // that version's grades into the grade popup.
        versionRecycler.addOnItemTouchListener(new ItemClickListener(versionRecycler) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                // versionId is set before dismiss because dismissing unchecks cbVersion, whose
                // listener reads versionId and versionIndex to build the label.
                versionIndex = holder.getAdapterPosition();
                versionId = versionIds.get(versionIndex);
                versionAdapter.setSelectedPosition(versionIndex);
                versionPopup.dismiss();
                ChapterData.VersionsBean version = versions.get(versionIndex);
                grades = version.getGrades();
                gradeNames.clear();
                for (ChapterData.VersionsBean.GradesBean grade : grades) {
                    gradeNames.add(grade.getName());
                }
                gradeAdapter.replaceAll2(gradeNames);
                // Choosing "all" clears the grade and reloads at once; any other version opens the
                // grade popup and waits for a grade before reloading.
                if (versionId == -1) {//选择全部版本时重置年级
                    gradeIndex = -1;
                    gradeId = -1;
                    gradeAdapter.setSelectedPosition(gradeIndex);
                    tvGrade.setText("年级 " + getResources().getString(R.string.icon_pulldown));
                    tvVersion.setText(versionNames.get(versionIndex) + " " + getResources().getString(R.string.icon_pullup));
                    initListener();
                } else {
                    // Passes the grade checkbox's version check, since versionId is not -1 in this
                    // branch.
                    cbGrade.setChecked(true);
                }

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder) {

            }
        });
        // Reads the id from grades, the list of the version last picked, at the tapped position,
        // then reloads.
        gradeRecycler.addOnItemTouchListener(new ItemClickListener(gradeRecycler) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                gradeIndex = holder.getAdapterPosition();
                gradeId = grades.get(gradeIndex).getId();
                gradeAdapter.setSelectedPosition(gradeIndex);
                initListener();
                gradePopup.dismiss();
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder) {

            }
        });
    }

    /**
     * The version and grade popups share one layout: a three-column grid plus a blank area whose
     * tap closes the popup. -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
     */
    private void initPopups() {
        View versionView = LayoutInflater.from(this).inflate(R.layout.popupwindow_courseversions, null);
        versionRecycler = (RecyclerView) versionView.findViewById(R.id.recyclerView_courseversion);
        View transparent = versionView.findViewById(R.id.view_window_blank);
        transparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (versionPopup != null && versionPopup.isShowing()) {
                    versionPopup.dismiss();
                }
            }
        });
        versionRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        versionAdapter = new RvPopAdapter(context, versionNames, 0);
        versionRecycler.setAdapter(versionAdapter);
        versionPopup = new FilterPopupWindow(versionView, -1, -2);
        versionPopup.setBackgroundDrawable(new BitmapDrawable());
        versionPopup.setTouchable(true);
        // Neither popup is focusable or closed by outside touches, so only the blank area or an
        // item pick closes it.
        versionPopup.setFocusable(false);
        versionPopup.setOutsideTouchable(false);

        View gradeView = LayoutInflater.from(this).inflate(R.layout.popupwindow_courseversions, null);
        gradeRecycler = (RecyclerView) gradeView.findViewById(R.id.recyclerView_courseversion);
        View transparent1 = gradeView.findViewById(R.id.view_window_blank);
        transparent1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gradePopup != null && gradePopup.isShowing()) {
                    gradePopup.dismiss();
                }
            }
        });

        gradeRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        // Starts with gradeIndex, which is -1 at this point, so no grade is highlighted.
        gradeAdapter = new RvPopAdapter(context, gradeNames, gradeIndex);
        gradeRecycler.setAdapter(gradeAdapter);
        gradePopup = new FilterPopupWindow(gradeView, -1, -2);
        gradePopup.setBackgroundDrawable(new BitmapDrawable());
        gradePopup.setTouchable(true);
        gradePopup.setFocusable(false);
        gradePopup.setOutsideTouchable(false);

        View timeView = LayoutInflater.from(this).inflate(R.layout.popupwindow_statistics, null);
        timeRecycler = (RecyclerView) timeView.findViewById(R.id.recyclerView_popwindown_chooseTime);
        timeRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        timeAdapter = new RvPopAdapter(context, subjectTitles, 0);
        timeRecycler.setAdapter(timeAdapter);
        // Highlights the current subject by name; indexOf returns -1 when the subject id has no
        // entry.
        int selectedIndex = subjectTitles.indexOf(subjectNames.get(subjectId));
        timeAdapter.setSelectedPosition(selectedIndex);

        // Picking a subject maps the position back to an id with keyAt, resets version and grade
        // to their defaults, reloads and updates the highlight.
        timeRecycler.addOnItemTouchListener(new ItemClickListener(timeRecycler) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                subjectId = subjectNames.keyAt(holder.getAdapterPosition());
                String title = subjectNames.get(subjectId);
                titleView.setText(title);
                versionId = -1;
                versionIndex = 0;
                gradeIndex = -1;
                gradeId = -1;
                versionAdapter.setSelectedPosition(0);
                gradeAdapter.setSelectedPosition(-1);
                tvVersion.setText("教材版本 " + getResources().getString(R.string.icon_pulldown));
                tvGrade.setText("年级 " + getResources().getString(R.string.icon_pulldown));
                initListener();
                timeAdapter.setSelectedPosition(holder.getAdapterPosition());
                timeAdapter.notifyDataSetChanged();
                timePopup.dismiss();
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder) {

            }
        });
        // Unlike the filter popups this one is focusable and closes on outside touches, which runs
        // its dismiss listener.
        timePopup = new PopupWindow(timeView, -1, -2);
        timePopup.setBackgroundDrawable(new BitmapDrawable());
        timePopup.setTouchable(true);
        timePopup.setFocusable(true);
        timePopup.setOutsideTouchable(true);
    }

    /**
     * Both request codes reload only when the result code is 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("TAG","requestCode"+requestCode+"--resultCode"+resultCode);
        switch (requestCode) {
            case REQUEST_DETAILS:
                if(resultCode==1){
                    Log.d("VEDIO","1111");
                    initListener();
                }
                break;
            case REQUEST_SHOP_CART:
                if (resultCode==1){
                    int num = data.getIntExtra("shopCarNum",0);
                    // The returned count shows at once; the reload then fetches the server count,
                    // which replaces it on success.
                    fabShopcar.setCount(num);
                    initListener();
                }
                break;
        }

    }

    @Override
    public void onResume() {
        // Paired with onPageEnd in onPause so the analytics page time covers only when this screen
        // is in the foreground.
        MobclickAgent.onPageStart("CourseCenterScreen");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("CourseCenterScreen");
        super.onPause();
    }

    /**
     * Reloads through initListener.
     */
    @Override
    public void onRefresh(boolean ifRefreshUserInfo) {
        int currentItem = vpCourseChoose.getCurrentItem();
        if (currentItem < pageViews.size()) {
            View v = pageViews.get(currentItem);
        }
        initListener();
    }

    /**
     * Called by the course lists' scroll direction listener to slide the cart button away or back.
     */
    @Override
    public void hideFab() {
        animateFab(false);
    }

    @Override
    public void showFab() {
        animateFab(true);
    }

    /**
     * Slides the cart button horizontally: hiding moves it by screen width minus its left edge so
     * it starts at the right screen edge, e.g. 1080 - 900 = 180, and showing returns it to 0. Each
     * animation starts only when the button sits exactly at the other end, so repeated calls or
     * calls during a slide do nothing.
     */
    private void animateFab(boolean in) {
        if (in) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(fabShopcar, "translationX", 0F);
            objectAnimator.setDuration(800);
            if (fabShopcar.getTranslationX() == ScreenUtils.getScreenWidth(this) - fabShopcar.getLeft()) {
                objectAnimator.start();
            }
        } else {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(fabShopcar, "translationX", ScreenUtils.getScreenWidth(this) - fabShopcar.getLeft());
            objectAnimator.setDuration(800);
            if (fabShopcar.getTranslationX() == 0F) {
                objectAnimator.start();
            }
        }
    }



}
