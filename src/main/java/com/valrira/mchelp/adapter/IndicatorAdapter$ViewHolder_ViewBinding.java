/*
 * Binds and releases the single indicator TextView of an IndicatorAdapter.ViewHolder. The
 * constructor looks up tv_indicator under the source view and stores it; unbind clears it and the
 * target, and throws if it is called a second time.
 */
package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;

import binding.ViewFinder;

public class IndicatorAdapter$ViewHolder_ViewBinding implements Unbinder {
    private IndicatorAdapter.ViewHolder target;

    public IndicatorAdapter$ViewHolder_ViewBinding(IndicatorAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvIndicator = ViewFinder.findViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
    }

    @Override
    public void unbind() {
        IndicatorAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIndicator = null;
    }
}
