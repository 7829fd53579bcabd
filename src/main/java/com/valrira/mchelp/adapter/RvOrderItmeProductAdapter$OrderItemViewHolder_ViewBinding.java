/*
 * Connects the five views of one product row to an RvOrderItmeProductAdapter.OrderItemViewHolder
 * by id through ViewFinder. unbind clears them again and may run only once.
 */
package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import binding.ViewFinder;

public class RvOrderItmeProductAdapter$OrderItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value means the holder's fields are already cleared.
   */
  private RvOrderItmeProductAdapter.OrderItemViewHolder target;

  public RvOrderItmeProductAdapter$OrderItemViewHolder_ViewBinding(
      RvOrderItmeProductAdapter.OrderItemViewHolder target, View source) {
    this.target = target;

    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVideo = ViewFinder.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvExercise = ViewFinder.findRequiredViewAsType(source, R.id.tv_exercise, "field 'tvExercise'", TextView.class);
    target.tvSubject = ViewFinder.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.ivCourse = ViewFinder.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
  }

  @Override
  public void unbind() {
    RvOrderItmeProductAdapter.OrderItemViewHolder target = this.target;
    // Calling unbind a second time throws here and leaves the holder untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvVideo = null;
    target.tvExercise = null;
    target.tvSubject = null;
    target.ivCourse = null;
  }
}
