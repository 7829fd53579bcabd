/*
 * Binds the top bar and list view of GradeSettingActivity from the inflated source into its
 * fields, with a class check on each lookup. unbind nulls both fields and drops the target, so it
 * works once and throws if called again.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.TopBar;
import binding.ViewFinder;

public class GradeSettingActivity_ViewBinding implements Unbinder {
    private GradeSettingActivity target;

    public GradeSettingActivity_ViewBinding(GradeSettingActivity target, View source) {
        this.target = target;

        target.topBar = ViewFinder.findViewAsType(source, R.id.topbar, "field 'topBar'", TopBar.class);
        target.listview = ViewFinder.findViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    }

    @Override
    public void unbind() {
        GradeSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.listview = null;
    }
}
