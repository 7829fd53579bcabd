/*
 * Wires the four view fields of a find-more list row holder to views in its row layout, and clears
 * them again later. The constructor looks up each view by id in source and assigns it to the
 * holder. unbind drops the holder reference and nulls those fields, and can be called only once.
 */
package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.mchelp.R;

public class RvFindMoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvFindMoreAdapter.ViewHolder target;

  public RvFindMoreAdapter$ViewHolder_ViewBinding(RvFindMoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout that lacks one of these ids, or holds a view of
    // another type there, fails at holder creation. The quoted field name appears in the error
    // message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.item_find_more_icon_iv, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_find_more_title_tv, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_find_more_content_tv, "field 'tvContent'", TextView.class);
    target.tvDownloadNum = Utils.findRequiredViewAsType(source, R.id.item_find_more_download_num_tv, "field 'tvDownloadNum'", TextView.class);
  }

  @Override
  public void unbind() {
    RvFindMoreAdapter.ViewHolder target = this.target;
    // Because target is read and cleared first, a second unbind fails here instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvDownloadNum = null;
  }
}
