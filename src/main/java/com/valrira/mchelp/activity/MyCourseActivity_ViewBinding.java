/*
 * Binds MyCourseActivity's download icon, tab strip, pager and blank layout from the root view
 * with findRequiredViewAsType, which fails if any id is missing or has the wrong type.
 */
package com.valrira.mchelp.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.TabLayout.TabLayout;

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  public MyCourseActivity_ViewBinding(MyCourseActivity target, View source) {
    this.target = target;

    target.tvToDownload = Utils.findRequiredViewAsType(source, R.id.itv_to_download, "field 'tvToDownload'", IconTextView.class);
    target.tlCourse = Utils.findRequiredViewAsType(source, R.id.tl_course, "field 'tlCourse'", TabLayout.class);
    target.vpCourse = Utils.findRequiredViewAsType(source, R.id.vp_course, "field 'vpCourse'", ViewPager.class);
    target.layoutBlank = Utils.findRequiredViewAsType(source, R.id.layout_blank, "field 'layoutBlank'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyCourseActivity target = this.target;
    // A second call finds the target already null and returns. After unbind, all four view fields
    // are null, so the activity must not use them afterwards.
    if (target == null) {
      return;
    }
    this.target = null;

    target.tvToDownload = null;
    target.tlCourse = null;
    target.vpCourse = null;
    target.layoutBlank = null;
  }
}
