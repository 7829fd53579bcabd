/*
 * Inflates a layout holding a RecyclerView and shows a list of free course entries in it as a
 * vertical list, through RvFreeCourseAdapter.
 */
package com.valrira.mchelp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.RvFreeCourseAdapter;
import com.valrira.mchelp.baseclass.BaseFragment;
import com.valrira.mchelp.bean.SubjectData;

import java.util.List;

public class FreeCourseListItemFragment extends BaseFragment {
    @BindView(R.id.rv_free_course)
    RecyclerView rvFreeCourse;
    /**
     * These are the entries handed to the adapter's constructor when initView builds it.
     */
    private List<SubjectData.FreeBean> freeBeans;
    private RvFreeCourseAdapter freeCourseAdapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup viewGroup) {
        // The parent is passed with attachToRoot set to false. The root then takes its layout
        // params from viewGroup, and the inflated root is returned instead of the parent.
        View view = inflater.inflate(R.layout.fragment_free_course_list_layout, viewGroup, false);
        return view;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView(View v) {
        freeCourseAdapter = new RvFreeCourseAdapter(context, freeBeans);
        // VERTICAL with reverseLayout false lays the items out top to bottom, in the adapter's
        // order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvFreeCourse.setLayoutManager(linearLayoutManager);
        rvFreeCourse.setAdapter(freeCourseAdapter);
    }

    @Override
    public void initData() {

    }
}
