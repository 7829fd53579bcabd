/*
 * Binds the four views of the question-feedback dialog to the fields of the feedback view holder,
 * and clears them on unbind. ButterKnife.bind on the holder looks this class up by the holder's
 * binary name, so the class name must keep the outer and nested names joined by a dollar sign.
 */
package com.valrira.mchelp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.valrira.mchelp.R;

public class ExerciseSingleActivity$FeedBackViewHolder_ViewBinding implements Unbinder {
  private ExerciseSingleActivity.FeedBackViewHolder target;

  public ExerciseSingleActivity$FeedBackViewHolder_ViewBinding(ExerciseSingleActivity.FeedBackViewHolder target,
      View source) {
    this.target = target;

    target.iconFeedbackClose = ViewFinder.findRequiredView(source, R.id.icon_feedback_close, "field 'iconFeedbackClose'", TextView.class);
    target.rvQuestionType = ViewFinder.findRequiredView(source, R.id.rv_question_type, "field 'rvQuestionType'", RecyclerView.class);
    target.editDesc = ViewFinder.findRequiredView(source, R.id.edit_desc, "field 'editDesc'", EditText.class);
    target.tvSure = ViewFinder.findRequiredView(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    ExerciseSingleActivity.FeedBackViewHolder target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconFeedbackClose = null;
    target.rvQuestionType = null;
    target.editDesc = null;
    target.tvSure = null;
  }
}
