/*
 * Binds the text and background views of CustomizedConditionAdapter's ViewHolder by id from the
 * source view, and clears them on unbind.
 */
package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;

import binding.ViewFinder;

public class CustomizedConditionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomizedConditionAdapter.ViewHolder target;

  public CustomizedConditionAdapter$ViewHolder_ViewBinding(CustomizedConditionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvClass = ViewFinder.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.ivBg = ViewFinder.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomizedConditionAdapter.ViewHolder target = this.target;
    // Nulling target just below makes a second unbind throw IllegalStateException instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClass = null;
    target.ivBg = null;
  }
}
