/*
 * Looks up the coupon RecyclerView by id in the given root view and stores it in the fragment's
 * rvMyCoupon field. Unbind nulls that field and the target, so a second call throws
 * IllegalStateException.
 */
package com.valrira.mchelp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.valrira.mchelp.R;

import binding.ViewFinder;

public class MyCouponFragment_ViewBinding implements Unbinder {
    private MyCouponFragment target;

    public MyCouponFragment_ViewBinding(MyCouponFragment target, View source) {
        this.target = target;

        target.rvMyCoupon = ViewFinder.findViewAsType(source, R.id.rv_my_coupon, "field 'rvMyCoupon'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyCouponFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMyCoupon = null;
    }
}
