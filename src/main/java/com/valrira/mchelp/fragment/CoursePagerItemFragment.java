/*
 * One ViewPager page listing the user's courses for a single module id, loaded the first time the
 * page becomes visible and reloadable on demand. newInstance puts the id into the arguments and
 * onCreate reads it back. setUserVisibleHint decides whether to fetch, initData does the first
 * fetch behind a loading dialog, and onRefresh repeats the same request for pull-to-refresh. Both
 * fill the shared courses list through the adapter and set loaded. loaded keeps later page
 * switches from fetching again until reload or the 5018 activity result clears it.
 */
package com.valrira.mchelp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.RvMyCourseAdapter;
import com.valrira.mchelp.baseclass.BaseFragment;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.MyChapterBean;
import com.valrira.mchelp.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 我的课程列表模块
 */

public class CoursePagerItemFragment extends BaseFragment implements CanRefreshLayout.OnRefreshListener {
    @BindView(R.id.crl_refresh)
    CanRefreshLayout crlRefresh;
    @BindView(R.id.can_content_view)
    RecyclerView rvCourse;
    @BindView(R.id.layout_blank)
    RelativeLayout layoutBlank;
    private RvMyCourseAdapter adapter;
    /**
     * Stays -1 only when the fragment is created without arguments; newInstance always sets it.
     */
    private int module = -1;//课程分类id
    private List<MyChapterBean.CourseBean> courses = new ArrayList<>();
    private boolean loaded = false;//是否加载过

    public static CoursePagerItemFragment newInstance(int module) {
        CoursePagerItemFragment coursePagerItemFragment = new CoursePagerItemFragment();
        Bundle args = new Bundle();
        args.putInt("module", module);//传递数据
        coursePagerItemFragment.setArguments(args);
        return coursePagerItemFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.module = arguments.getInt("module");
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_course_list, container, false);
        return view;
    }

    @Override
    public void initView(View view) {
        //设置刷新监听
        crlRefresh.setOnRefreshListener(this);
        adapter = new RvMyCourseAdapter(context, courses);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, OrientationHelper.VERTICAL, false);
        rvCourse.setLayoutManager(layoutManager);
        rvCourse.setAdapter(adapter);
    }


    /**
     * 根据viewpager切换，可视化时请求数据并缓存
     *
     * @param isVisibleToUser 是否对用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // For example, the first swipe onto the page runs initData, while swiping away, or back
        // onto a page whose load already succeeded, only hides the loading dialog. A failed load
        // leaves loaded false, so the next visit tries again.
        if (!loaded && isVisibleToUser) {
            initData();
        } else {
            hideLoading();
        }
    }


    @Override
    public void initData() {
        // The hint can arrive before the view exists, while rootView is still null; the request is
        // skipped then, because the callbacks touch the adapter and layoutBlank.
        if (rootView == null || !getUserVisibleHint()) {
            return;
        }
        loaded = false;
        showLoading("努力加载中...");
        apiService.getMyChapter(464, module, "android").enqueue(new HttpCallback<BaseResponse<MyChapterBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<MyChapterBean>> call, BaseResponse<MyChapterBean> response) {
                courses = response.getData().getCourse();
                adapter.replaceAll2(courses);
                // The blank placeholder shows only when the new list has no items.
                layoutBlank.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                loaded = true;
                hideLoading();
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onRefresh() {
        // Sends the same request as initData, but ends the pull-to-refresh indicator instead of a
        // loading dialog; a success here also marks the page loaded.
        apiService.getMyChapter(464, module, "android").enqueue(new HttpCallback<BaseResponse<MyChapterBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<MyChapterBean>> call, BaseResponse<MyChapterBean> response) {
                courses = response.getData().getCourse();
                adapter.replaceAll2(courses);
                layoutBlank.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                loaded = true;
                crlRefresh.refreshComplete();
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                crlRefresh.refreshComplete();
            }
        });
    }


    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void reload() {
        loaded = false;
        // Passing true forces a fetch only if the view already exists, since initData returns
        // early otherwise.
        setUserVisibleHint(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this result code triggers a reload; the request code is not checked.
        if (resultCode == 5018) {
            loaded = false;
            setUserVisibleHint(true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
