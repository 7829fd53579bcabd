/*
 * Links the fragment's RecyclerView field to its view by id when constructed, and clears that
 * field again on unbind.
 */
package com.valrira.mchelp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.valrira.mchelp.R;

public class CourseListItemFragment_ViewBinding implements Unbinder {
  private CourseListItemFragment target;

  public CourseListItemFragment_ViewBinding(CourseListItemFragment target, View source) {
    this.target = target;

    target.rvModuleCourse = ViewFinder.findViewAsType(source, R.id.rv_module_course, "field 'rvModuleCourse'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseListItemFragment target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvModuleCourse = null;
  }
}
