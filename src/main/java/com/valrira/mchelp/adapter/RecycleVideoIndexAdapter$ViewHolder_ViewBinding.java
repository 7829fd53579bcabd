/*
 * Binds llContainer and tvVideoIndex of RecycleVideoIndexAdapter.ViewHolder from an index item
 * view and clears both in unbind.
 */
package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import binding.ViewFinder;

public class RecycleVideoIndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecycleVideoIndexAdapter.ViewHolder holder;

  public RecycleVideoIndexAdapter$ViewHolder_ViewBinding(RecycleVideoIndexAdapter.ViewHolder holder,
      View view) {
    this.holder = holder;

    holder.llContainer = ViewFinder.findRequiredViewAsType(view, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    holder.tvVideoIndex = ViewFinder.findRequiredViewAsType(view, R.id.tv_video_index, "field 'tvVideoIndex'", TextView.class);
  }


  @Override
  public void unbind() {
    RecycleVideoIndexAdapter.ViewHolder holder = this.holder;
    // Rejects a second unbind, since the first one cleared this.holder.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.llContainer = null;
    holder.tvVideoIndex = null;
  }
}
