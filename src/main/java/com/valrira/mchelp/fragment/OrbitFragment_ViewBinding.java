/*
 * Butter Knife binding for OrbitFragment: the constructor finds each annotated view by id in
 * source and casts it to the field's type, and unbind sets those fields back to null.
 */
package com.valrira.mchelp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.ViewFinder;
import butterknife.Unbinder;

import com.valrira.mchelp.R;

public class OrbitFragment_ViewBinding implements Unbinder {
  private OrbitFragment target;

  public OrbitFragment_ViewBinding(OrbitFragment target, View source) {
    this.target = target;

    target.tvMyCourse = ViewFinder.findViewAsType(source, R.id.tv_my_course, "field 'tvMyCourse'", TextView.class);
    target.rlMyCourse = ViewFinder.findViewAsType(source, R.id.rl_my_course, "field 'rlMyCourse'", RelativeLayout.class);
    target.tvRecommendPackage = ViewFinder.findViewAsType(source, R.id.tv_recommend_package, "field 'tvRecommendPackage'", TextView.class);
    target.rlRecommendPackage = ViewFinder.findViewAsType(source, R.id.rl_recommend_package, "field 'rlRecommendPackage'", RelativeLayout.class);
    target.tvVideoStatics = ViewFinder.findViewAsType(source, R.id.tv_video_statics, "field 'tvVideoStatics'", TextView.class);
    target.tvQuestionStatics = ViewFinder.findViewAsType(source, R.id.tv_question_statics, "field 'tvQuestionStatics'", TextView.class);
    target.tvNewsMore = ViewFinder.findViewAsType(source, R.id.tv_news_more, "field 'tvNewsMore'", TextView.class);
    target.rvNews = ViewFinder.findViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrbitFragment target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any repeat unbind call fail the check above.
    this.target = null;

    target.tvMyCourse = null;
    target.rlMyCourse = null;
    target.tvRecommendPackage = null;
    target.rlRecommendPackage = null;
    target.tvVideoStatics = null;
    target.tvQuestionStatics = null;
    target.tvNewsMore = null;
    target.rvNews = null;
  }
}
