/*
 * Base binding for every share holder. It looks up the WeChat, Moments, QQ, QZone and Weibo entry
 * layouts by id and stores them in the holder. It implements ButterKnife's Unbinder so those
 * references can be dropped later. The three card-specific bindings extend it and call this
 * constructor before binding their own views.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import binding.ViewFinder;

public class ShareActivity$ShareLayoutViewHolder_ViewBinding implements Unbinder {
  private com.valrira.mchelp.activity.ShareActivity.ShareLayoutViewHolder target;

  public ShareActivity$ShareLayoutViewHolder_ViewBinding(com.valrira.mchelp.activity.ShareActivity.ShareLayoutViewHolder target,
      View source) {
    this.target = target;

    target.layoutWechat = ViewFinder.findRequiredViewAsType(source, R.id.layout_wechat, "field 'layoutWechat'", LinearLayout.class);
    target.layoutMoment = ViewFinder.findRequiredViewAsType(source, R.id.layout_moment, "field 'layoutMoment'", LinearLayout.class);
    target.layoutQq = ViewFinder.findRequiredViewAsType(source, R.id.layout_qq, "field 'layoutQq'", LinearLayout.class);
    target.layoutQonze = ViewFinder.findRequiredViewAsType(source, R.id.layout_qonze, "field 'layoutQonze'", LinearLayout.class);
    target.layoutWeibo = ViewFinder.findRequiredViewAsType(source, R.id.layout_weibo, "field 'layoutWeibo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    com.valrira.mchelp.activity.ShareActivity.ShareLayoutViewHolder target = this.target;
    // A second unbind() finds target already null and throws IllegalStateException instead of
    // clearing again; nulling this.target first is what marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutWechat = null;
    target.layoutMoment = null;
    target.layoutQq = null;
    target.layoutQonze = null;
    target.layoutWeibo = null;
  }
}
