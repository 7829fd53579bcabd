/*
 * Binds a LimitInfoListAdapter.ViewHolder to its title text, watch-count text and divider view,
 * all found under the source view. unbind clears those three fields and the target; a repeated
 * unbind throws because the target is already null.
 */
package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;

import binding.ViewFinder;

public class LimitInfoListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LimitInfoListAdapter.ViewHolder target;

    public LimitInfoListAdapter$ViewHolder_ViewBinding(LimitInfoListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvInfoName = ViewFinder.findViewAsType(source, R.id.tv_info_name, "field 'tvInfoName'", TextView.class);
        target.tvWatchTimes = ViewFinder.findViewAsType(source, R.id.tv_watch_times, "field 'tvWatchTimes'", TextView.class);
        // The divider is kept as an untyped View, so no cast is checked.
        target.viewDividerLine = ViewFinder.findView(source, R.id.view_divider_line, "field 'viewDividerLine'");
    }

    @Override
    public void unbind() {
        LimitInfoListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInfoName = null;
        target.tvWatchTimes = null;
        target.viewDividerLine = null;
    }
}
