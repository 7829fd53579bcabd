/*
 * Assigns the school list view from the source view tree and clears it again on unbind. Unbinding
 * a second time throws IllegalStateException.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;

import binding.ViewFinder;

public class SchoolSettingActivity_ViewBinding implements Unbinder {
  private SchoolSettingActivity target;

  public SchoolSettingActivity_ViewBinding(SchoolSettingActivity target, View source) {
    this.target = target;

    target.listview = ViewFinder.find(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    SchoolSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
