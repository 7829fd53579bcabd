/*
 * Binds the exercise WebView field of the single-question screen to the view with the matching id
 * under source, and clears it on unbind. unbind throws if it is called a second time.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.webkit.WebView;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.valrira.mchelp.R;

public class ExerciseSingleActivity_ViewBinding implements Unbinder {
  private ExerciseSingleActivity target;

  public ExerciseSingleActivity_ViewBinding(ExerciseSingleActivity target, View source) {
    this.target = target;

    target.wvExercise = ViewFinder.findRequiredView(source, R.id.wv_exercise, "field 'wvExercise'", WebView.class);
  }

  @Override
  public void unbind() {
    ExerciseSingleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvExercise = null;
  }
}
