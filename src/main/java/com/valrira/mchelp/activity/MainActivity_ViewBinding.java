/*
 * Binds MainActivity's four tab containers and its unread-dot view from a layout by resource id,
 * and clears them in unbind; calling unbind twice throws IllegalStateException. The unread dot is
 * bound as a plain View with no type check, unlike the four LinearLayout tabs.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import binding.ViewFinder;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.llHost = ViewFinder.findRequiredViewAsType(source, R.id.ll_host, "field 'llHost'", LinearLayout.class);
    target.llMyVip = ViewFinder.findRequiredViewAsType(source, R.id.ll_my_vip, "field 'llMyVip'", LinearLayout.class);
    target.llOrbit = ViewFinder.findRequiredViewAsType(source, R.id.ll_orbit, "field 'llOrbit'", LinearLayout.class);
    target.llMine = ViewFinder.findRequiredViewAsType(source, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    target.viewRead = ViewFinder.findRequiredView(source, R.id.view_read, "field 'viewRead'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHost = null;
    target.llMyVip = null;
    target.llOrbit = null;
    target.llMine = null;
    target.viewRead = null;
  }
}
