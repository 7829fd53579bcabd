package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.TopBar;

public class QuestionStoreActivity_ViewBinding implements Unbinder {
    private QuestionStoreActivity target;

    public QuestionStoreActivity_ViewBinding(QuestionStoreActivity target, View source) {
        this.target = target;

        target.topbar = r.b_2.a(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.gvCourseType = r.b_2.a(source, R.id.gv_course_type, "field 'gvCourseType'", GridView.class);
    }
}
