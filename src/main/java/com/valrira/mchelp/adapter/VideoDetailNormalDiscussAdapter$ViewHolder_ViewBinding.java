/*
 * Connects the views of one comment row to the fields of the adapter's ViewHolder, and later
 * clears them. The constructor looks up each view by id in the source view and writes it into the
 * target. ButterKnife's findRequired helpers throw when a view is missing or has the wrong type,
 * and the quoted field name goes into that error. unbind drops every reference so the holder no
 * longer keeps the views alive. It may run only once, because the first call clears the target
 * that later calls check.
 */
package com.valrira.mchelp.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;

public class VideoDetailNormalDiscussAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null so that a second unbind can be detected.
   */
  private VideoDetailNormalDiscussAdapter.ViewHolder target;

  public VideoDetailNormalDiscussAdapter$ViewHolder_ViewBinding(VideoDetailNormalDiscussAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Only views with fixed ids in the row layout are bound here. The reply views inside the stubs
    // are looked up by the adapter after those stubs inflate.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvDiscussTime = Utils.findRequiredViewAsType(source, R.id.tv_discuss_time, "field 'tvDiscussTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_info_container, "field 'llInfoContainer'", LinearLayout.class);
    target.tvSubCommentsNum = Utils.findRequiredViewAsType(source, R.id.tv_sub_comments_num, "field 'tvSubCommentsNum'", TextView.class);
    target.itvLike = Utils.findRequiredViewAsType(source, R.id.itv_like, "field 'itvLike'", IconTextView.class);
    target.tvCommentLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_like_num, "field 'tvCommentLikeNum'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // Bound as a plain View, so no type check is made for the divider.
    target.viewDividerLine = Utils.findRequiredView(source, R.id.view_divider_line, "field 'viewDividerLine'");
    // The four stubs are bound while still uninflated, so the adapter can show them later through
    // setVisibility.
    target.firstReplyItemStub = Utils.findRequiredViewAsType(source, R.id.first_reply_item_stub, "field 'firstReplyItemStub'", ViewStub.class);
    target.firstDeleteReplyItemStub = Utils.findRequiredViewAsType(source, R.id.first_delete_reply_item_stub, "field 'firstDeleteReplyItemStub'", ViewStub.class);
    target.secondReplyItemStub = Utils.findRequiredViewAsType(source, R.id.second_reply_item_stub, "field 'secondReplyItemStub'", ViewStub.class);
    target.secondDeleteReplyItemStub = Utils.findRequiredViewAsType(source, R.id.second_delete_reply_item_stub, "field 'secondDeleteReplyItemStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and clears the field before anything else, so a repeated call
    // sees null and throws instead of quietly doing nothing.
    VideoDetailNormalDiscussAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields this class never set, such as the reply views the adapter finds after a stub
    // inflates, are left as they are.
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvLevel = null;
    target.tvDiscussTime = null;
    target.tvContent = null;
    target.llInfoContainer = null;
    target.tvSubCommentsNum = null;
    target.itvLike = null;
    target.tvCommentLikeNum = null;
    target.llContainer = null;
    target.viewDividerLine = null;
    target.firstReplyItemStub = null;
    target.firstDeleteReplyItemStub = null;
    target.secondReplyItemStub = null;
    target.secondDeleteReplyItemStub = null;
  }
}
