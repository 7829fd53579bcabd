/*
 * Binds the four view fields of RecycleTasteCourseAdapter.ViewHolder from a course card view and
 * clears them in unbind, which may be called only once.
 */
package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import binding.ViewFinder;

public class RecycleTasteCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecycleTasteCourseAdapter.ViewHolder holder;

  public RecycleTasteCourseAdapter$ViewHolder_ViewBinding(RecycleTasteCourseAdapter.ViewHolder holder,
      View view) {
    this.holder = holder;

    // The container field is matched to ll_container, the view whose margins the adapter sets by
    // position.
    holder.container = ViewFinder.findRequiredViewAsType(view, R.id.ll_container, "field 'container'", LinearLayout.class);
    holder.ivCoursePic = ViewFinder.findRequiredViewAsType(view, R.id.iv_course_pic, "field 'ivCoursePic'", ImageView.class);
    holder.tvWatchNum = ViewFinder.findRequiredViewAsType(view, R.id.tv_watch_num, "field 'tvWatchNum'", TextView.class);
    holder.tvLikeNum = ViewFinder.findRequiredViewAsType(view, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
  }


  @Override
  public void unbind() {
    RecycleTasteCourseAdapter.ViewHolder holder = this.holder;
    // A second unbind throws here, since the first one already cleared this.holder.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.container = null;
    holder.ivCoursePic = null;
    holder.tvWatchNum = null;
    holder.tvLikeNum = null;
  }
}
