/*
 * Binds QuestionStoreActivity's top bar and subject grid by id under a source view, and nulls both
 * fields on unbind.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.TopBar;

public class QuestionStoreActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and the first unbind.
     */
    private QuestionStoreActivity target;

    public QuestionStoreActivity_ViewBinding(QuestionStoreActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.gvCourseType = Utils.findRequiredViewAsType(source, R.id.gv_course_type, "field 'gvCourseType'", GridView.class);
    }

    @Override
    public void unbind() {
        QuestionStoreActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind throws rather than running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.gvCourseType = null;
    }
}
