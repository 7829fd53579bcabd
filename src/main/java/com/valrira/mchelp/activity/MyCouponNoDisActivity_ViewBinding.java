/*
 * Binds MyCouponNoDisActivity's top bar and coupon RecyclerView from the root view with
 * findRequiredViewAsType, which fails if an id is missing or has the wrong type. unbind clears
 * both fields and the target reference. A second call finds the target already null and returns
 * without doing anything.
 */
package com.valrira.mchelp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.TopBar;

public class MyCouponNoDisActivity_ViewBinding implements Unbinder {
  private MyCouponNoDisActivity target;

  public MyCouponNoDisActivity_ViewBinding(MyCouponNoDisActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar_my_coupon_no_dis, "field 'topBar'", TopBar.class);
    target.rvMycoupon = Utils.findRequiredViewAsType(source, R.id.rv_my_coupon_no_dis, "field 'rvMycoupon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCouponNoDisActivity target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;

    target.topBar = null;
    target.rvMycoupon = null;
  }
}
