/*
 * Fills the four view fields of an ExerciseOnlineActivity.FeedBackViewHolder from a source view,
 * and clears them again in unbind. The constructor resolves each view by resource id and expected
 * class and writes it into the holder, and unbind nulls the same fields so the holder stops
 * referencing the dialog's views.
 */
package com.valrira.mchelp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;

import binding.ViewFinder;

public class ExerciseOnlineActivity$FeedBackViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled, until unbind sets it to null to mark the bindings as cleared.
   */
  private ExerciseOnlineActivity.FeedBackViewHolder target;

  public ExerciseOnlineActivity$FeedBackViewHolder_ViewBinding(
      ExerciseOnlineActivity.FeedBackViewHolder target, View source) {
    this.target = target;

    target.iconFeedbackClose = ViewFinder.findRequiredViewAsType(source, R.id.icon_feedback_close, "field 'iconFeedbackClose'", TextView.class);
    target.rvQuestionType = ViewFinder.findRequiredViewAsType(source, R.id.rv_question_type, "field 'rvQuestionType'", RecyclerView.class);
    target.editDesc = ViewFinder.findRequiredViewAsType(source, R.id.edit_desc, "field 'editDesc'", EditText.class);
    target.tvSure = ViewFinder.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    ExerciseOnlineActivity.FeedBackViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconFeedbackClose = null;
    target.rvQuestionType = null;
    target.editDesc = null;
    target.tvSure = null;
  }
}
