package com.valrira.mchelp.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.mchelp.R;

public class LotteryUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LotteryUserAdapter.ViewHolder target;

  public LotteryUserAdapter$ViewHolder_ViewBinding(LotteryUserAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvPrize = Utils.findRequiredViewAsType(source, R.id.tv_prize, "field 'tvPrize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryUserAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNick = null;
    target.tvPrize = null;
  }
}
