/*
 * Connects twelve views of the home screen to HostFragment, among them a refresh layout with its
 * header, several RecyclerViews, two ViewPagers, a tab layout and a banner. unbind nulls each of
 * them again. The constructor must run before HostFragment uses these fields, and each binding
 * object can be unbound only once.
 */
package com.valrira.mchelp.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.valrira.mchelp.R;
import com.valrira.mchelp.view.TabLayout.TabLayout;

import binding.ViewFinder;

public class HostFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. Its null state is what blocks a second unbind.
   */
  private HostFragment target;

  public HostFragment_ViewBinding(HostFragment target, View source) {
    this.target = target;

    // The refresh header and the CanRefreshLayout are bound separately. Both come from the same
    // root view, so they must exist together in the inflated layout.
    target.canRefreshHeader = ViewFinder.findViewAsType(source, R.id.can_refresh_header, "field 'canRefreshHeader'", CjktRefreshView.class);
    target.ivCustomerService = ViewFinder.findViewAsType(source, R.id.iv_topbar_custom_service, "field 'ivCustomerService'", ImageView.class);
    target.rvIndexSubject = ViewFinder.findViewAsType(source, R.id.rv_index_subject, "field 'rvIndexSubject'", RecyclerView.class);
    target.llFreeCourseContainer = ViewFinder.findViewAsType(source, R.id.ll_free_course_container, "field 'llFreeCourseContainer'", LinearLayout.class);
    target.rvTasteCourse = ViewFinder.findViewAsType(source, R.id.rv_taste_course, "field 'rvTasteCourse'", RecyclerView.class);
    target.vpSpecialsCourse = ViewFinder.findViewAsType(source, R.id.vp_specials_course, "field 'vpSpecialsCourse'", ViewPager.class);
    target.crlRefresh = ViewFinder.findViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
    target.clSnackbar = ViewFinder.findViewAsType(source, R.id.cl_snackbar, "field 'clSnackbar'", CoordinatorLayout.class);
    target.rvIndicator = ViewFinder.findViewAsType(source, R.id.rv_indicator, "field 'rvIndicator'", RecyclerView.class);
    target.tabCourse = ViewFinder.findViewAsType(source, R.id.tab_course, "field 'tabCourse'", TabLayout.class);
    // The field vpCourse is filled from the view with id can_scroll_view, so the field name and
    // the id differ here.
    target.vpCourse = ViewFinder.findViewAsType(source, R.id.can_scroll_view, "field 'vpCourse'", ViewPager.class);
    // The banner field likewise comes from id cb_fragment_my_index, and that view must be a
    // ConvenientBanner.
    target.banner = ViewFinder.findViewAsType(source, R.id.cb_fragment_my_index, "field 'banner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    HostFragment target = this.target;
    // Target is read into a local and checked before being nulled, so a repeated call throws here
    // and touches no field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled in the same order, which releases the
    // views held by HostFragment.
    target.canRefreshHeader = null;
    target.ivCustomerService = null;
    target.rvIndexSubject = null;
    target.llFreeCourseContainer = null;
    target.rvTasteCourse = null;
    target.vpSpecialsCourse = null;
    target.crlRefresh = null;
    target.clSnackbar = null;
    target.rvIndicator = null;
    target.tabCourse = null;
    target.vpCourse = null;
    target.banner = null;
  }
}
