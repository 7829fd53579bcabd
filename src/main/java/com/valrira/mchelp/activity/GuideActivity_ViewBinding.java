/*
 * Binds the pager, the two button texts and the button container of GuideActivity from the
 * inflated source into its fields. Each lookup checks the view's class, so a mismatched layout
 * fails at bind time. unbind nulls all four fields and drops the target, and a second unbind
 * throws because the target is already gone.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.AutoHeightViewpager;
import binding.ViewFinder;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        this.target = target;

        target.viewPagerGuide = ViewFinder.findViewAsType(source, R.id.viewPager_guide, "field 'viewPagerGuide'", AutoHeightViewpager.class);
        target.tvRegister = ViewFinder.findViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
        target.tvLogin = ViewFinder.findViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
        target.llButton = ViewFinder.findViewAsType(source, R.id.ll_button, "field 'llButton'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPagerGuide = null;
        target.tvRegister = null;
        target.tvLogin = null;
        target.llButton = null;
    }
}
