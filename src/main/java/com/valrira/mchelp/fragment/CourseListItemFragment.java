/*
 * Shows one module's chapters as a vertical RecyclerView list; the module is handed in through
 * setModule and read once when the view is set up.
 */
package com.valrira.mchelp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.RvModuleCourseAdapter;
import com.valrira.mchelp.baseclass.BaseFragment;
import com.valrira.mchelp.bean.SubjectData;

public class CourseListItemFragment extends BaseFragment {
    @BindView(R.id.rv_module_course)
    RecyclerView rvModuleCourse;
    private RvModuleCourseAdapter adapter;
    private SubjectData.ModulesBean module;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_course_list_layout, container, false);
        return view;
    }

    @Override
    public void initView(View view) {
        // module is read here without a null check, so setModule has to run before the view is set
        // up, and later setModule calls do not change a list that is already built.
        adapter = new RvModuleCourseAdapter(context, module.getChapters());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, OrientationHelper.VERTICAL, false);
        rvModuleCourse.setLayoutManager(layoutManager);
        rvModuleCourse.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    public void setModule(SubjectData.ModulesBean module) {
        this.module = module;
    }
}
