/*
 * Looks up the title TextView of a RvSearchSuggestAdapter.ViewHolder in its row by id and stores
 * it, and unbind sets it back to null. A second unbind finds target already null and throws
 * IllegalStateException.
 */
package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import binding.ViewFinder;

public class RvSearchSuggestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvSearchSuggestAdapter.ViewHolder target;

  public RvSearchSuggestAdapter$ViewHolder_ViewBinding(RvSearchSuggestAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = ViewFinder.findViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    RvSearchSuggestAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
