/*
 * Fills AdsActivity's four view fields from the given root view, and unbind clears them again; the
 * binding holds the target only between those two calls.
 */
package com.valrira.mchelp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import binding.ViewFinder;

public class AdsActivity_ViewBinding implements Unbinder {
  private AdsActivity target;

  public AdsActivity_ViewBinding(AdsActivity target, View source) {
    this.target = target;

    target.rvAds = ViewFinder.findRequiredViewAsType(source, R.id.rv_ads, "field 'rvAds'", RecyclerView.class);
    target.tvNoAds = ViewFinder.findRequiredViewAsType(source, R.id.tv_no_ads, "field 'tvNoAds'", TextView.class);
    target.rlNoAds = ViewFinder.findRequiredViewAsType(source, R.id.rl_no_ads, "field 'rlNoAds'", RelativeLayout.class);
    target.activityAds = ViewFinder.findRequiredViewAsType(source, R.id.activity_ads, "field 'activityAds'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before the views are nulled, so a
    // second unbind call finds null and throws instead of running again.
    AdsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAds = null;
    target.tvNoAds = null;
    target.rlNoAds = null;
    target.activityAds = null;
  }
}
