/*
 * Connects the three view fields of UselessCouponActivity to views found by id inside a source
 * view, and detaches them again. unbind nulls those fields and the stored target, which is why
 * calling it a second time throws.
 */
package com.valrira.mchelp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.TopBar;

import binding.ViewFinder;

public class UselessCouponActivity_ViewBinding implements Unbinder {
  private UselessCouponActivity target;

  public UselessCouponActivity_ViewBinding(UselessCouponActivity target, View source) {
    this.target = target;

    target.topBar = ViewFinder.findViewAsType(source, R.id.topbar_my_coupon, "field 'topBar'", TopBar.class);
    target.tvNomre = ViewFinder.findViewAsType(source, R.id.tv_my_coupon_nomore_inactivity, "field 'tvNomre'", TextView.class);
    target.rvMyCoupon = ViewFinder.findViewAsType(source, R.id.rv_my_coupon_inactivity, "field 'rvMyCoupon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UselessCouponActivity target = this.target;
    // A null target means unbind already ran, so the repeat call fails instead of clearing fields
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvNomre = null;
    target.rvMyCoupon = null;
  }
}
