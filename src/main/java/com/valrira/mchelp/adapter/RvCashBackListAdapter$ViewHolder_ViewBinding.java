/*
 * Finds the five views of a cash-back list row by id and stores them in the matching ViewHolder
 * fields, so the adapter can fill them without searching again; unbind nulls the same fields.
 */
package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.mchelp.R;

public class RvCashBackListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvCashBackListAdapter.ViewHolder target;

  public RvCashBackListAdapter$ViewHolder_ViewBinding(RvCashBackListAdapter.ViewHolder target,
      View source) {
    // Any missing id, or a view of another type than the field expects, makes the lookup throw
    // with the field named in the message.
    this.target = target;

    target.ivCashType = Utils.findRequiredViewAsType(source, R.id.iv_cash_type, "field 'ivCashType'", ImageView.class);
    target.tvCashType = Utils.findRequiredViewAsType(source, R.id.tv_cash_type, "field 'tvCashType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCashBalance = Utils.findRequiredViewAsType(source, R.id.tv_cash_balance, "field 'tvCashBalance'", TextView.class);
    target.tvCashState = Utils.findRequiredViewAsType(source, R.id.tv_cash_state, "field 'tvCashState'", TextView.class);
  }

  @Override
  public void unbind() {
    RvCashBackListAdapter.ViewHolder target = this.target;
    // Clearing target first means a second unbind call throws IllegalStateException here rather
    // than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCashType = null;
    target.tvCashType = null;
    target.tvTime = null;
    target.tvCashBalance = null;
    target.tvCashState = null;
  }
}
