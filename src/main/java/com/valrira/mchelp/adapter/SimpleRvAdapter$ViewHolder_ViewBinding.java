/*
 * Binds the single TextView field tv of a SimpleRvAdapter holder to the row view with id tv,
 * throwing if that view is missing. unbind clears the field and the holder reference, and a second
 * call throws IllegalStateException.
 */
package com.valrira.mchelp.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.mchelp.R;

public class SimpleRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SimpleRvAdapter.ViewHolder target;

  public SimpleRvAdapter$ViewHolder_ViewBinding(SimpleRvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleRvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
