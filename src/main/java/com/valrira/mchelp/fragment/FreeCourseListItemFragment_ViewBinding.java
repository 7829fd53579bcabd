/*
 * Binds FreeCourseListItemFragment's one RecyclerView field from the root view, and nulls it on
 * unbind. Calling unbind a second time throws.
 */
package com.valrira.mchelp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.valrira.mchelp.R;

import binding.ViewFinder;

public class FreeCourseListItemFragment_ViewBinding implements Unbinder {
  private FreeCourseListItemFragment target;

  public FreeCourseListItemFragment_ViewBinding(FreeCourseListItemFragment target, View source) {
    this.target = target;

    target.rvFreeCourse = ViewFinder.findViewAsType(source, R.id.rv_free_course, "field 'rvFreeCourse'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FreeCourseListItemFragment target = this.target;
    // Repeated unbind calls end here with IllegalStateException, because target was nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFreeCourse = null;
  }
}
