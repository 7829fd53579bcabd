/*
 * Binds the single ImageView field of PackageImgListAdapter.ViewHolder from its row view and nulls
 * it in unbind, which may run only once per binding.
 */
package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import binding.ViewFinder;

public class PackageImgListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PackageImgListAdapter.ViewHolder holder;

  public PackageImgListAdapter$ViewHolder_ViewBinding(PackageImgListAdapter.ViewHolder holder, View view) {
    this.holder = holder;

    holder.ivDisplay = ViewFinder.findRequiredViewAsType(view, R.id.iv_display, "field 'ivDisplay'", ImageView.class);
  }


  @Override
  public void unbind() {
    PackageImgListAdapter.ViewHolder holder = this.holder;
    // Throws if unbind has already run for this binding.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ivDisplay = null;
  }
}
