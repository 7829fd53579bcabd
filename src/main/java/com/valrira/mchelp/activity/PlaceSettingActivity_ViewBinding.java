/*
 * Binds the topbar and listview onto a PlaceSettingActivity by resource id and nulls them again in
 * unbind. unbind throws if the bindings were already cleared.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.TopBar;
import binding.ViewFinder;

public class PlaceSettingActivity_ViewBinding implements Unbinder {
  private PlaceSettingActivity target;

  public PlaceSettingActivity_ViewBinding(PlaceSettingActivity target, View source) {
    this.target = target;

    target.topbar = ViewFinder.find(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.listview = ViewFinder.find(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    PlaceSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.listview = null;
  }
}
