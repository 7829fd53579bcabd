/*
 * Connects the exercise screen's view fields to the views of its inflated layout, and later drops
 * those references. The constructor stores the target and fills each of twenty fields from source
 * by resource id. For each one it passes ViewFinder a label naming the field and the class the
 * field is declared as. unbind reverses this by nulling the same fields. The two calls are meant
 * to run once each and in that order, since unbind refuses a second call.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.TopBar;

public class ExerciseOnlineActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind and null afterward, which is how a repeated unbind is
   * detected.
   */
  private ExerciseOnlineActivity target;

  public ExerciseOnlineActivity_ViewBinding(ExerciseOnlineActivity target, View source) {
    this.target = target;

    // Each lookup passes the id, a label naming the target field and the field's declared class.
    // Adding a field to the activity needs a matching line here and a matching null assignment in
    // unbind.
    target.tb = ViewFinder.findRequiredView(source, R.id.tb, "field 'tb'", TopBar.class);
    target.iconHard = ViewFinder.findRequiredView(source, R.id.icon_hard, "field 'iconHard'", IconTextView.class);
    target.tvHard = ViewFinder.findRequiredView(source, R.id.tv_hard, "field 'tvHard'", TextView.class);
    target.iconCridits = ViewFinder.findRequiredView(source, R.id.icon_cridits, "field 'iconCridits'", IconTextView.class);
    target.tvCredits = ViewFinder.findRequiredView(source, R.id.tv_credits, "field 'tvCredits'", TextView.class);
    target.iconTime = ViewFinder.findRequiredView(source, R.id.icon_time, "field 'iconTime'", IconTextView.class);
    target.tvTime = ViewFinder.findRequiredView(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.iconRightrate = ViewFinder.findRequiredView(source, R.id.icon_rightrate, "field 'iconRightrate'", IconTextView.class);
    target.tvCorrectDegree = ViewFinder.findRequiredView(source, R.id.tv_correct_degree, "field 'tvCorrectDegree'", TextView.class);
    target.webviewExercise = ViewFinder.findRequiredView(source, R.id.webview_exercise, "field 'webviewExercise'", WebView.class);
    target.btnEnd = ViewFinder.findRequiredView(source, R.id.btn_end, "field 'btnEnd'", Button.class);
    target.tvCount = ViewFinder.findRequiredView(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.btnNext = ViewFinder.findRequiredView(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.ivMultiple = ViewFinder.findRequiredView(source, R.id.iv_multiple, "field 'ivMultiple'", ImageView.class);
    target.tvMultiple = ViewFinder.findRequiredView(source, R.id.tv_multiple, "field 'tvMultiple'", TextView.class);
    target.rlMultiple = ViewFinder.findRequiredView(source, R.id.rl_multiple, "field 'rlMultiple'", RelativeLayout.class);
    target.rlBuleBg = ViewFinder.findRequiredView(source, R.id.rl_bule_bg, "field 'rlBuleBg'", RelativeLayout.class);
    target.ivAnswerResult = ViewFinder.findRequiredView(source, R.id.iv_answer_result, "field 'ivAnswerResult'", ImageView.class);
    target.tvAnswerResult = ViewFinder.findRequiredView(source, R.id.tv_answer_result, "field 'tvAnswerResult'", TextView.class);
    target.rlAnswerResult = ViewFinder.findRequiredView(source, R.id.rl_answer_result, "field 'rlAnswerResult'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExerciseOnlineActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer references the activity, while the local
    // copy is still used for the clearing below.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so activity code
    // that touches these fields after unbind sees null.
    target.tb = null;
    target.iconHard = null;
    target.tvHard = null;
    target.iconCridits = null;
    target.tvCredits = null;
    target.iconTime = null;
    target.tvTime = null;
    target.iconRightrate = null;
    target.tvCorrectDegree = null;
    target.webviewExercise = null;
    target.btnEnd = null;
    target.tvCount = null;
    target.btnNext = null;
    target.ivMultiple = null;
    target.tvMultiple = null;
    target.rlMultiple = null;
    target.rlBuleBg = null;
    target.ivAnswerResult = null;
    target.tvAnswerResult = null;
    target.rlAnswerResult = null;
  }
}
