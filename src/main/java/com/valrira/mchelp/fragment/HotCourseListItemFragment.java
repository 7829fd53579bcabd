/*
 * Inflates a layout holding a RecyclerView and shows a list of hot course entries in it as a
 * vertical list, through RvHotCourseAdapter.
 */
package com.valrira.mchelp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.RvHotCourseAdapter;
import com.valrira.mchelp.baseclass.BaseFragment;
import com.valrira.mchelp.bean.SubjectData;

import java.util.List;

public class HotCourseListItemFragment extends BaseFragment {
    @BindView(R.id.rv_hot_course)
    RecyclerView rvHotCourse;

    /**
     * These are the entries given to the adapter's constructor when initView builds it.
     */
    private List<SubjectData.HotsBean> hotBeans;
    private RvHotCourseAdapter hotCourseAdapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup viewGroup) {
        // The parent supplies layout params only. With attachToRoot false, the inflated root
        // itself is returned rather than viewGroup.
        View view = inflater.inflate(R.layout.fragment_hot_course_list_layout, viewGroup, false);
        return view;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView(View v) {
        hotCourseAdapter = new RvHotCourseAdapter(context, hotBeans);
        // VERTICAL with reverseLayout false shows the items top to bottom, in the adapter's order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvHotCourse.setLayoutManager(linearLayoutManager);
        rvHotCourse.setAdapter(hotCourseAdapter);
    }

    @Override
    public void initData() {

    }
}
