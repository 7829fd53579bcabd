/*
 * Fills the twelve view fields of a course row holder by id from the row view. These cover the
 * title, description, picture, serialization badge, video and exercise counts, buyer count, the
 * content layout, current and old prices with the old price's strike line, and the cart button.
 * unbind sets all twelve back to null.
 */
package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.mchelp.R;

public class RvCourseCenterAdapter$CourseViewHolder_ViewBinding implements Unbinder {
  private RvCourseCenterAdapter.CourseViewHolder target;

  /**
   * The holder binds before it installs its listeners, and those listeners use tvAddShoppingcar
   * and ivPic assigned here. Each lookup throws if the row lacks the id or holds a view of another
   * type.
   */
  public RvCourseCenterAdapter$CourseViewHolder_ViewBinding(
      RvCourseCenterAdapter.CourseViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvSerialized = Utils.findRequiredViewAsType(source, R.id.tv_serialized, "field 'tvSerialized'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvExerc = Utils.findRequiredViewAsType(source, R.id.tv_exerc, "field 'tvExerc'", TextView.class);
    target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCjbOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_cjb_old_price, "field 'tvCjbOldPrice'", TextView.class);
    target.tvAddShoppingcar = Utils.findRequiredViewAsType(source, R.id.tv_add_shoppingcar, "field 'tvAddShoppingcar'", TextView.class);
    // The strike line is a separate view from the old-price text; the adapter sets its width from
    // that text's measured width.
    target.tvCjbOldPriceLine = Utils.findRequiredViewAsType(source, R.id.tv_cjb_old_price_line, "field 'tvCjbOldPriceLine'", TextView.class);
  }

  @Override
  public void unbind() {
    RvCourseCenterAdapter.CourseViewHolder target = this.target;
    // Throws on a second call, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.ivPic = null;
    target.tvSerialized = null;
    target.tvVideo = null;
    target.tvExerc = null;
    target.tvBuyCount = null;
    target.llContent = null;
    target.tvPrice = null;
    target.tvCjbOldPrice = null;
    target.tvAddShoppingcar = null;
    target.tvCjbOldPriceLine = null;
  }
}
