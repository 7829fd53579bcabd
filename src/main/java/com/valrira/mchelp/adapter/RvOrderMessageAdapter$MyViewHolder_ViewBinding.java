/*
 * Connects a RvOrderMessageAdapter.MyViewHolder to the views of one inflated order-message row.
 * The constructor looks up nine views in the source view by id and stores each one, cast to its
 * expected type, in the matching holder field. unbind sets every field back to null. The binding
 * keeps the holder in target, and a second unbind finds it null and throws IllegalStateException,
 * so unbind may run only once.
 */
package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;
import binding.ViewFinder;

public class RvOrderMessageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a repeat call is detected.
   */
  private RvOrderMessageAdapter.MyViewHolder target;

  public RvOrderMessageAdapter$MyViewHolder_ViewBinding(RvOrderMessageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.negative = ViewFinder.findViewAsType(source, R.id.negative, "field 'negative'", IconTextView.class);
    target.positive = ViewFinder.findViewAsType(source, R.id.positive, "field 'positive'", TextView.class);
    // cbViewBlank uses findView with no class because its field is a plain View. The other lookups
    // pass the id, a field description and the wanted class.
    target.cbViewBlank = ViewFinder.findView(source, R.id.cb_view_blank, "field 'cbViewBlank'");
    target.tvIcon = ViewFinder.findViewAsType(source, R.id.tv_icon, "field 'tvIcon'", ImageView.class);
    target.tvTitle = ViewFinder.findViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = ViewFinder.findViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDesc = ViewFinder.findViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.contentView = ViewFinder.findViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.cbItem = ViewFinder.findViewAsType(source, R.id.cb_item, "field 'cbItem'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RvOrderMessageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a later unbind fails the null check instead of
    // nulling the fields again.
    this.target = null;

    target.negative = null;
    target.positive = null;
    target.cbViewBlank = null;
    target.tvIcon = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvDesc = null;
    target.contentView = null;
    target.cbItem = null;
  }
}
