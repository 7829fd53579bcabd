/*
 * Connects the views of an exercise screen to the fields of a DoExerciseFragment, and later
 * releases them. The constructor must run on the inflated root view before the fragment reads any
 * of these fields. unbind then nulls every field the constructor filled, so the fragment no longer
 * holds the view tree. A second unbind call throws, so each binding object can be cleared only
 * once.
 */
package com.valrira.mchelp.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;

import binding.ViewFinder;

public class DoExerciseFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. A null value here marks the bindings as
   * already cleared.
   */
  private DoExerciseFragment target;

  public DoExerciseFragment_ViewBinding(DoExerciseFragment target, View source) {
    this.target = target;

    // Each lookup gets the root view, a layout id and a text naming the field being filled. The
    // typed lookups also get the declared class, so each field receives a view of the type it was
    // declared with.
    target.tvExerciseRange = ViewFinder.findViewAsType(source, R.id.tv_exercise_range, "field 'tvExerciseRange'", TextView.class);
    target.iconExerciseRange = ViewFinder.findViewAsType(source, R.id.icon_exercise_range, "field 'iconExerciseRange'", IconTextView.class);
    target.layoutExerciseRange = ViewFinder.findViewAsType(source, R.id.layout_exercise_range, "field 'layoutExerciseRange'", RelativeLayout.class);
    target.tvExerciseResult = ViewFinder.findViewAsType(source, R.id.tv_exercise_result, "field 'tvExerciseResult'", TextView.class);
    target.iconExerciseResult = ViewFinder.findViewAsType(source, R.id.icon_exercise_result, "field 'iconExerciseResult'", IconTextView.class);
    target.layoutExerciseResult = ViewFinder.findViewAsType(source, R.id.layout_exercise_result, "field 'layoutExerciseResult'", RelativeLayout.class);
    target.tvExerciseTime = ViewFinder.findViewAsType(source, R.id.tv_exercise_time, "field 'tvExerciseTime'", TextView.class);
    target.iconExerciseTime = ViewFinder.findViewAsType(source, R.id.icon_exercise_time, "field 'iconExerciseTime'", IconTextView.class);
    target.layoutExerciseTime = ViewFinder.findViewAsType(source, R.id.layout_exercise_time, "field 'layoutExerciseTime'", RelativeLayout.class);
    target.layoutRangeChose = ViewFinder.findViewAsType(source, R.id.layout_range_chose, "field 'layoutRangeChose'", LinearLayout.class);
    // The dividers use the untyped findView with no class argument, so these fields only need to
    // be plain View.
    target.viewDivider4 = ViewFinder.findView(source, R.id.view_divider4, "field 'viewDivider4'");
    target.viewDivider1 = ViewFinder.findView(source, R.id.view_divider1, "field 'viewDivider1'");
    target.tvVideoTitle = ViewFinder.findViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.viewDivider2 = ViewFinder.findView(source, R.id.view_divider2, "field 'viewDivider2'");
    target.tvExerciseInfo = ViewFinder.findViewAsType(source, R.id.tv_exerciseInfo, "field 'tvExerciseInfo'", TextView.class);
    // The web view and scroll view are bound like any other field. The fragment owns their content
    // and scroll state once binding is done.
    target.webviewContent = ViewFinder.findViewAsType(source, R.id.webviewContent, "field 'webviewContent'", WebView.class);
    target.scrollView = ViewFinder.findViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.viewDivider3 = ViewFinder.findView(source, R.id.view_divider3, "field 'viewDivider3'");
    target.btnLast = ViewFinder.findViewAsType(source, R.id.btn_last, "field 'btnLast'", Button.class);
    target.tvExerciseProgress = ViewFinder.findViewAsType(source, R.id.tv_exercise_progress, "field 'tvExerciseProgress'", TextView.class);
    target.btnNext = ViewFinder.findViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.layoutButton = ViewFinder.findViewAsType(source, R.id.layout_button, "field 'layoutButton'", RelativeLayout.class);
    target.tvBlank = ViewFinder.findViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
    target.layoutBlank = ViewFinder.findViewAsType(source, R.id.layout_blank, "field 'layoutBlank'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is nulled. The fields can then still be
    // cleared through the local, and any later unbind call meets the null guard.
    DoExerciseFragment target = this.target;
    // A repeated unbind finds target already null and throws IllegalStateException rather than
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This clearing list matches the constructor's assignments one for one. A field added to the
    // constructor but not here would keep its view reachable after unbind.
    target.tvExerciseRange = null;
    target.iconExerciseRange = null;
    target.layoutExerciseRange = null;
    target.tvExerciseResult = null;
    target.iconExerciseResult = null;
    target.layoutExerciseResult = null;
    target.tvExerciseTime = null;
    target.iconExerciseTime = null;
    target.layoutExerciseTime = null;
    target.layoutRangeChose = null;
    target.viewDivider4 = null;
    target.viewDivider1 = null;
    target.tvVideoTitle = null;
    target.viewDivider2 = null;
    target.tvExerciseInfo = null;
    target.webviewContent = null;
    target.scrollView = null;
    target.viewDivider3 = null;
    target.btnLast = null;
    target.tvExerciseProgress = null;
    target.btnNext = null;
    target.layoutButton = null;
    target.tvBlank = null;
    target.layoutBlank = null;
  }
}
