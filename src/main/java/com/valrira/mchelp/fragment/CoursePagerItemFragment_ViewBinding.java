/*
 * Links the pull-to-refresh layout, the course RecyclerView and the blank placeholder to the
 * fragment's fields by id, and clears all three fields on unbind.
 */
package com.valrira.mchelp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.mchelp.R;

public class CoursePagerItemFragment_ViewBinding implements Unbinder {
  private CoursePagerItemFragment target;

  public CoursePagerItemFragment_ViewBinding(CoursePagerItemFragment target, View source) {
    this.target = target;

    target.crlRefresh = ViewFinder.findViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
    target.rvCourse = ViewFinder.findViewAsType(source, R.id.can_content_view, "field 'rvCourse'", RecyclerView.class);
    target.layoutBlank = ViewFinder.findViewAsType(source, R.id.layout_blank, "field 'layoutBlank'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CoursePagerItemFragment target = this.target;
    // Unbinding twice throws, because the first call drops target before clearing the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crlRefresh = null;
    target.rvCourse = null;
    target.layoutBlank = null;
  }
}
