/*
 * Fills BindAccountActivity's tab layout and view pager fields by id from the given root view, and
 * unbind nulls both fields and forgets the target. Clearing the target first means a second unbind
 * call throws IllegalStateException instead of running again.
 */
package com.valrira.mchelp.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.TabLayout.TabLayout;
import binding.ViewFinder;

public class BindAccountActivity_ViewBinding implements Unbinder {
  private BindAccountActivity target;

  public BindAccountActivity_ViewBinding(BindAccountActivity target, View source) {
    this.target = target;

    target.tlBindAccount = ViewFinder.findRequiredViewAsType(source, R.id.tl_bind_account, "field 'tlBindAccount'", TabLayout.class);
    target.vpBindAccount = ViewFinder.findRequiredViewAsType(source, R.id.vp_bind_account, "field 'vpBindAccount'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BindAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlBindAccount = null;
    target.vpBindAccount = null;
  }
}
