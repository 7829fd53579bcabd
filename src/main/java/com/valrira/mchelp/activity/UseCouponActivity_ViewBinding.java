/*
 * Binds UseCouponActivity's back icon, pager and tab layout from the root view, each one required
 * and type-checked; unbind nulls them, and a second unbind throws IllegalStateException because
 * target is cleared on the first call.
 */
package com.valrira.mchelp.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.TabLayout.TabLayout;

import butterknife.internal.Utils;

public class UseCouponActivity_ViewBinding implements Unbinder {
  private UseCouponActivity target;

  public UseCouponActivity_ViewBinding(UseCouponActivity target, View source) {
    this.target = target;

    target.itvBack = Utils.findRequiredViewAsType(source, R.id.itv_back, "field 'itvBack'", IconTextView.class);
    target.vpUseCoupon = Utils.findRequiredViewAsType(source, R.id.vp_use_coupon, "field 'vpUseCoupon'", ViewPager.class);
    target.tlUseCoupon = Utils.findRequiredViewAsType(source, R.id.tl_use_coupon, "field 'tlUseCoupon'", TabLayout.class);
  }

  @Override
  public void unbind() {
    UseCouponActivity target = this.target;
    // target doubles as the flag showing whether the binding is still active.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itvBack = null;
    target.vpUseCoupon = null;
    target.tlUseCoupon = null;
  }
}
