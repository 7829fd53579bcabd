/*
 * Connects the course image, bought badge, title and seen-count fields of a free-course row holder
 * to views by id, and nulls them again on unbind. Each lookup is required, so a missing or
 * mistyped view fails when the holder is created.
 */
package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.mchelp.R;

public class RvFreeCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvFreeCourseAdapter.ViewHolder target;

  public RvFreeCourseAdapter$ViewHolder_ViewBinding(RvFreeCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    target.tvHaveBuy = Utils.findRequiredViewAsType(source, R.id.tv_have_buy, "field 'tvHaveBuy'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvHaveSee = Utils.findRequiredViewAsType(source, R.id.tv_have_see, "field 'tvHaveSee'", TextView.class);
  }

  @Override
  public void unbind() {
    RvFreeCourseAdapter.ViewHolder target = this.target;
    // A second unbind throws IllegalStateException because the first one already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCourse = null;
    target.tvHaveBuy = null;
    target.tvCourseTitle = null;
    target.tvHaveSee = null;
  }
}
