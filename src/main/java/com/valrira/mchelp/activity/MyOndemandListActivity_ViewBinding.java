/*
 * Binds MyOndemandListActivity's video list, blank text and blank container from the root view
 * with findRequiredViewAsType, which fails on a missing id or a mismatched type. unbind clears the
 * three fields and the target reference. A second call finds the target already null and returns
 * without doing anything.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.mchelp.R;

public class MyOndemandListActivity_ViewBinding implements Unbinder {
  private MyOndemandListActivity target;

  public MyOndemandListActivity_ViewBinding(MyOndemandListActivity target, View source) {
    this.target = target;

    target.lvOndemand = Utils.findRequiredViewAsType(source, R.id.lv_ondemand, "field 'lvOndemand'", ListView.class);
    target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
    target.llBlank = Utils.findRequiredViewAsType(source, R.id.ll_blank, "field 'llBlank'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyOndemandListActivity target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;

    target.lvOndemand = null;
    target.tvBlank = null;
    target.llBlank = null;
  }
}
