/*
 * Binds the single TextView tv of a RvPopAdapter.ViewHolder from its row by id, and unbind sets it
 * back to null. unbind may run only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import binding.ViewFinder;

public class RvPopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvPopAdapter.ViewHolder target;

  public RvPopAdapter$ViewHolder_ViewBinding(RvPopAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv = ViewFinder.findViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    RvPopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
