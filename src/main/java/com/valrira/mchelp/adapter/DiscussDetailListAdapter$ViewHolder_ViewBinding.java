/*
 * Wires a DiscussDetailListAdapter.ViewHolder to the views of one inflated reply row, and later
 * releases them. The constructor looks up each id under the given source view through ViewFinder
 * and stores the typed view in the matching holder field. unbind clears those same fields and
 * drops the target. The two methods must therefore cover the same set of fields, and unbind may
 * run at most once per instance.
 */
package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;

import binding.ViewFinder;

public class DiscussDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here; it becomes null once unbind has run, and that null is
     * how a second unbind is detected.
     */
    private DiscussDetailListAdapter.ViewHolder target;

    public DiscussDetailListAdapter$ViewHolder_ViewBinding(DiscussDetailListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivAvatar = ViewFinder.findViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvUserName = ViewFinder.findViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvLevel = ViewFinder.findViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvDiscussTime = ViewFinder.findViewAsType(source, R.id.tv_discuss_time, "field 'tvDiscussTime'", TextView.class);
        target.tvContent = ViewFinder.findViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.llInfoContainer = ViewFinder.findViewAsType(source, R.id.ll_info_container, "field 'llInfoContainer'", LinearLayout.class);
        target.itvLike = ViewFinder.findViewAsType(source, R.id.itv_like, "field 'itvLike'", IconTextView.class);
        target.tvCommentLikeNum = ViewFinder.findViewAsType(source, R.id.tv_comment_like_num, "field 'tvCommentLikeNum'", TextView.class);
        target.llContainer = ViewFinder.findViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        // The divider is stored as a plain View, so it is looked up without a type check.
        target.viewDividerLine = ViewFinder.findView(source, R.id.view_divider_line, "field 'viewDividerLine'");
    }

    @Override
    public void unbind() {
        DiscussDetailListAdapter.ViewHolder target = this.target;
        // A second call finds the target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvUserName = null;
        target.tvLevel = null;
        target.tvDiscussTime = null;
        target.tvContent = null;
        target.llInfoContainer = null;
        target.itvLike = null;
        target.tvCommentLikeNum = null;
        target.llContainer = null;
        target.viewDividerLine = null;
    }
}
