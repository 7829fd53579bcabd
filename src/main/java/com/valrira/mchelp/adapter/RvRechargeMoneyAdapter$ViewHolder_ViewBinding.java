/*
 * Binds the tvRecharge TextView of a RvRechargeMoneyAdapter.ViewHolder from its row view by id,
 * and unbind clears it again. unbind works only once, since the second call finds target null and
 * throws IllegalStateException.
 */
package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import binding.ViewFinder;

public class RvRechargeMoneyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvRechargeMoneyAdapter.ViewHolder target;

  public RvRechargeMoneyAdapter$ViewHolder_ViewBinding(RvRechargeMoneyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvRecharge = ViewFinder.findViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
  }

  @Override
  public void unbind() {
    RvRechargeMoneyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecharge = null;
  }
}
