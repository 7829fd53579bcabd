/*
 * Binds the seven views of the feedback list screen, including the blank-state layout and the
 * photo pager, to the activity's fields by resource id, and clears them on unbind. Each lookup
 * gives ViewFinder the id, a label naming the field and the class the field is declared as. unbind
 * nulls the stored target first, so a second call throws IllegalStateException, and after it the
 * activity's bound fields are null.
 */
package com.valrira.mchelp.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.TopBar;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.topbar = ViewFinder.findRequiredView(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.rvFeedback = ViewFinder.findRequiredView(source, R.id.rv_feedback, "field 'rvFeedback'", RecyclerView.class);
    target.tvFeedback = ViewFinder.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.iconBlank = ViewFinder.findRequiredView(source, R.id.icon_blank, "field 'iconBlank'", IconTextView.class);
    target.tvBlank = ViewFinder.findRequiredView(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
    target.layoutBlank = ViewFinder.findRequiredView(source, R.id.layout_blank, "field 'layoutBlank'", RelativeLayout.class);
    target.vpPhotos = ViewFinder.findRequiredView(source, R.id.vp_photos, "field 'vpPhotos'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the two lists must stay in step.
    target.topbar = null;
    target.rvFeedback = null;
    target.tvFeedback = null;
    target.iconBlank = null;
    target.tvBlank = null;
    target.layoutBlank = null;
    target.vpPhotos = null;
  }
}
