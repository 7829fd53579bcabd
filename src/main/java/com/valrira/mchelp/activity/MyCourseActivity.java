/*
 * Shows the user's course modules as tabbed pages in a ViewPager, one CoursePagerItemFragment per
 * module, built from the chapter list that initListener fetches. The lists moduleIds, moduleTitles
 * and fragments are kept index-aligned and shared with the pager adapter, so every insert or clear
 * touches all three before notifyDataSetChanged. A target module arrives through intent extras or
 * a ChapterEvent. selectModule stores it in moduleId and sets needSelect, and the next successful
 * fetch switches to it after a short delay. pendingPageSelect links that switch to the page-change
 * listener, and setLoaded(false) marks other pages to load again later.
 */
package com.valrira.mchelp.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.FragmentStateTitlePagerAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.MyChapterBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.fragment.CoursePagerItemFragment;
import com.valrira.mchelp.utils.dialog.MyDailogBuilder;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.TabLayout.TabLayout;
import bus.Event;
import bus.EventBus;
import bus.EventSubscriber;
import event.ChapterEvent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MyCourseActivity extends BaseActivity implements EventSubscriber<ChapterEvent> {
    @BindView(R.id.itv_to_download)
    IconTextView tvToDownload;
    @BindView(R.id.tl_course)
    TabLayout tlCourse;
    @BindView(R.id.vp_course)
    ViewPager vpCourse;
    @BindView(R.id.layout_blank)
    RelativeLayout layoutBlank;

    private FragmentStateTitlePagerAdapter pagerAdapter;
    private List<String> moduleTitles = new ArrayList<>();
    private List<Integer> moduleIds = new ArrayList<>();
    /**
     * Ids of modules whose pages must be marked stale once the fetch started by selectModule
     * completes; the delayed selection task consumes and clears them.
     */
    private List<Integer> pendingModuleIds = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * When true, onSuccess jumps to moduleId instead of leaving the first page current; it is
     * reset as soon as it is consumed.
     */
    private boolean needSelect = false;

    /**
     * -1 means no target; otherwise it comes from the extras or from the last element of a
     * selectModule list.
     */
    private int moduleId = -1;
    private CoursePagerItemFragment currentFragment;
    /**
     * Set just before a programmatic setCurrentItem so that onPageSelected can tell that switch
     * apart from a user swipe.
     */
    private boolean pendingPageSelect = false;
    private String exchangeDay;
    private AlertDialog exchangeDialog;
    private String action;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_course;
    }

    @Override
    public void initView() {
        // Unregistered in onDestroy, so events arrive only while the activity is alive.
        EventBus.getInstance().register(this, ChapterEvent.class);
        // The adapter receives these same list instances, so later edits show up once
        // notifyDataSetChanged is called.
        pagerAdapter = new FragmentStateTitlePagerAdapter(getSupportFragmentManager(), fragments, moduleTitles);
        vpCourse.setAdapter(pagerAdapter);
        tlCourse.setIndicatorAutoFitText(true);
        tlCourse.setupWithViewPager(vpCourse);
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                // Only the target is recorded here; the actual page switch waits until onSuccess
                // has the module list.
                moduleId = bundle.getInt("module", -1);
                needSelect = bundle.getBoolean("needSelect", false);
            }
        }
        handleAction();
    }

    private void handleAction() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            action = bundle.getString("action");
            // 兑换所有课程成功的弹出对话框
            if (action != null && action.equals("exchangeAllCourse")) {
                exchangeDay = bundle.getString("exchangeDay");
                showExchangeSuccessDialog();
            }
        }
    }

    // 显示兑换所有课程成功时弹出的对话框
    private void showExchangeSuccessDialog() {
        // The dialog is built once and reused, so exchangeDay is applied only when it is first
        // created.
        if (null == exchangeDialog) {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_coupon_dialog_success, null, false);
            ImageView cancel = dialogView.findViewById(R.id.iv_coupon_dialog_success_cancel);
            TextView tvTime = dialogView.findViewById(R.id.tv_coupon_dialog_success_time);
            tvTime.setText(exchangeDay + "\u5929");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exchangeDialog.dismiss();
                }
            });
            // The dialog is not cancelable, so the close icon is the only way to dismiss it.
            exchangeDialog = new MyDailogBuilder(context).setCustomView(dialogView, true).setWidthRatio(1f).setCancelable(false).create().show();
        } else {
            exchangeDialog.show();
        }
    }

    @Override
    public void initListener() {
        // The progress message is hidden in both onSuccess and onError.
        showMessageDialog("\u6b63\u5728\u52a0\u8f7d\u4e2d....");
        // Each call fetches the whole module list again; the same request serves the initial load
        // and every refetch triggered from selectModule.
        retrofit2.Call<BaseResponse<MyChapterBean>> call = apiService.getMyChapter(464, -1, "android");
        call.enqueue(new HttpCallback<BaseResponse<MyChapterBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<MyChapterBean>> call, BaseResponse<MyChapterBean> response) {
                hideMessageDialog();
                MyChapterBean myChapterBean = response.getData();
                //创建数据列表，遍历开始加值
                List<MyChapterBean.ModulesBean> modules = myChapterBean.getModules();
                if (modules != null && modules.size() != 0) {
                    layoutBlank.setVisibility(View.GONE);
                    //初次加载
                    if (moduleIds.size() == 0) {
                        for (MyChapterBean.ModulesBean module : modules) {
                            moduleIds.add(module.getId());
                            moduleTitles.add(module.getName());
                            fragments.add(CoursePagerItemFragment.newInstance(module.getId()));
                        }
                        pagerAdapter.notifyDataSetChanged();
                    } else {
                        //再次加载，只补充还没有的模块
                        int size = modules.size();
                        for (int i = 0; i < size; i++) {
                            MyChapterBean.ModulesBean module = modules.get(i);
                            if (!moduleIds.contains(module.getId())) {
                                if (i >= moduleIds.size()) {
                                    moduleIds.add(module.getId());
                                    moduleTitles.add(module.getName());
                                    fragments.add(CoursePagerItemFragment.newInstance(module.getId()));
                                } else {
                                    moduleIds.add(i, module.getId());
                                    moduleTitles.add(i, module.getName());
                                    fragments.add(i, CoursePagerItemFragment.newInstance(module.getId()));
                                }
                            }
                        }
                        pagerAdapter.notifyDataSetChanged();
                    }

                    if (needSelect) {
                        needSelect = false;
                        // The pager position equals this list index because the three lists stay
                        // aligned.
                        final int index = moduleIds.indexOf(moduleId);
                        //取出对应的fragment
                        currentFragment = (CoursePagerItemFragment) fragments.get(index);
                        // The switch is posted to run 200 ms later instead of inside the callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // If the pager shows another page, the target is marked unloaded
                                // and pendingPageSelect lets onPageSelected finish the work. If it
                                // is already on the target, no page change fires, so the page
                                // reloads directly.
                                if (vpCourse.getCurrentItem() != index) {
                                    pendingPageSelect = true;
                                    currentFragment.setLoaded(false);
                                    vpCourse.setCurrentItem(index, false);
                                } else {
                                    currentFragment.reload();
                                }
                                // This runs after currentFragment is set, so the target page is
                                // excluded from being marked unloaded.
                                updateFragmentVisibility(pendingModuleIds);
                                pendingModuleIds.clear();
                            }
                        }, 200);
                    } else {
                        //默认取第一页
                        currentFragment = (CoursePagerItemFragment) fragments.get(0);
                    }
                } else {
                    layoutBlank.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int statusCode, String err) {
                layoutBlank.setVisibility(View.VISIBLE);
                hideMessageDialog();
                Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
            }

        });
    }

    @Override
    public void initData() {
        vpCourse.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Reacts only to switches started by the delayed selection, not to user swipes.
                if (pendingPageSelect) {
                    pendingPageSelect = false;
                    //获取页面视图
                    final CoursePagerItemFragment fragment = (CoursePagerItemFragment) fragments.get(moduleIds.indexOf(moduleId));
                    //既没加载也不可见时，稍后设为可见
                    if (!fragment.isLoaded() && !fragment.getUserVisibleHint()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                fragment.setUserVisibleHint(true);
                            }
                        }, 100);
                    }
                }
            }
        });
        tvToDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DownloadListActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * The last element is the target and the earlier ones are modules whose pages should go stale.
     * With no pages yet, it only fetches. If all ids are known, it switches at once and then
     * either resets and refetches (isSelectModule) or reloads in place. Otherwise it keeps the
     * non-target ids as pending and refetches.
     */
    public void selectModule(List<Integer> moduleId, boolean isSelectModule) {
        this.moduleId = moduleId.get(moduleId.size() - 1);
        // No pages means no fetch has produced modules yet, so the selection is deferred to
        // onSuccess.
        if (fragments.size() == 0) {
            needSelect = true;
            initListener();
            return;
        }
        //判断上次是否加载过
        if (moduleIds.containsAll(moduleId)) {
            int index = moduleIds.indexOf(this.moduleId);
            currentFragment = (CoursePagerItemFragment) fragments.get(index);
            vpCourse.setCurrentItem(index, false);
            if (isSelectModule) {
                needSelect = true;
                // Clearing all three lists together and notifying the adapter makes onSuccess take
                // the first-load branch and rebuild every page.
                moduleIds.clear();
                moduleTitles.clear();
                fragments.clear();
                pagerAdapter.notifyDataSetChanged();
                initListener();
            } else {
                currentFragment.reload();
                // The whole list, target included, is passed; updateFragmentVisibility skips
                // currentFragment, so only the other pages are marked.
                updateFragmentVisibility(moduleId);
            }
        } else {
            needSelect = true;
            // This removes the target from the caller's list in place and keeps that same list
            // object as pendingModuleIds.
            moduleId.remove(moduleId.size() - 1);
            pendingModuleIds = moduleId;
            initListener();
        }
    }

    /**
     * Marks each listed module's page as not loaded, except the current one. Every id must be
     * present in moduleIds, because its index is used directly.
     */
    private void updateFragmentVisibility(List<Integer> moduleId) {
        for (int i = 0; i < moduleId.size(); i++) {
            int index = moduleIds.indexOf(moduleId.get(i));
            CoursePagerItemFragment fragment = (CoursePagerItemFragment) fragments.get(index);
            if (!fragment.equals(currentFragment)) {
                fragment.setLoaded(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onEvent(Event<ChapterEvent> event) {
        ChapterEvent course = event.data;
        //兑换课程成功的事件不带模块（兑换后会打开新的我的课程页）
        if (course.getModuleIds() != null) {
            selectModule(course.getModuleIds(), course.isSelectModule());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this result code is handled locally; any other result goes straight to the
        // superclass.
        if (resultCode == 5018) {
            // 当前页本地刷新，并让全部课程页或指定模块页重新加载
            CoursePagerItemFragment currentFragment = (CoursePagerItemFragment) fragments.get(vpCourse.getCurrentItem());
            if (currentFragment != null) {
                currentFragment.onActivityResult(requestCode, resultCode, data);
                // If the current page is not page 0, page 0 is marked to reload. If it is page 0,
                // the module named by the "module_id" extra is marked instead; for example "7"
                // marks the page at moduleIds.indexOf(7).
                if (currentFragment != fragments.get(0)) {
                    CoursePagerItemFragment allCurrentFragment = (CoursePagerItemFragment) fragments.get(0);
                    if (allCurrentFragment != null) {
                        allCurrentFragment.setLoaded(false);
                    }
                } else {
                    String moduleID = data.getStringExtra("module_id");
                    if (!TextUtils.isEmpty(moduleID)) {
                        CoursePagerItemFragment moduleCurrentFragment = (CoursePagerItemFragment) fragments.get(moduleIds.indexOf(Integer.parseInt(moduleID)));
                        moduleCurrentFragment.setLoaded(false);
                    }
                }
            }
        }
        // Forwarded to the superclass after any local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
