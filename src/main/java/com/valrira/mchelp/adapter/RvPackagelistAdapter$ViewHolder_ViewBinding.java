/*
 * Connects a RvPackagelistAdapter.ViewHolder to the views of one package row. The constructor
 * looks up fourteen views in the source view by id, casts each to its expected type and stores it
 * in the holder field of the same name. unbind sets all of them back to null. The holder stays in
 * target until unbind, and calling unbind twice throws IllegalStateException because target is
 * already null.
 */
package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import binding.ViewFinder;

public class RvPackagelistAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled by the constructor; it is null after unbind.
   */
  private RvPackagelistAdapter.ViewHolder target;

  public RvPackagelistAdapter$ViewHolder_ViewBinding(RvPackagelistAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup passes the view id, a description of the field and the class the field expects.
    // The lookups run in the order the fields are declared.
    target.llPackage = ViewFinder.findViewAsType(source, R.id.ll_package, "field 'llPackage'", LinearLayout.class);
    target.ivPackagePic = ViewFinder.findViewAsType(source, R.id.iv_package_pic, "field 'ivPackagePic'", ImageView.class);
    target.tvPackageBuyerNum = ViewFinder.findViewAsType(source, R.id.tv_package_buyer_num, "field 'tvPackageBuyerNum'", TextView.class);
    target.tvTitle = ViewFinder.findViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCourse = ViewFinder.findViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.tvCourseNum = ViewFinder.findViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
    target.tvVideo = ViewFinder.findViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvVideoNum = ViewFinder.findViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
    target.tvExercise = ViewFinder.findViewAsType(source, R.id.tv_exercise, "field 'tvExercise'", TextView.class);
    target.tvExerciseNum = ViewFinder.findViewAsType(source, R.id.tv_exercise_num, "field 'tvExerciseNum'", TextView.class);
    target.tvExpireTime = ViewFinder.findViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
    target.tvFavorableSuperCoinPrice = ViewFinder.findViewAsType(source, R.id.tv_favorable_super_coin_price, "field 'tvFavorableSuperCoinPrice'", TextView.class);
    target.tvSuperCoinPrice = ViewFinder.findViewAsType(source, R.id.tv_super_coin_price, "field 'tvSuperCoinPrice'", TextView.class);
    // The strike line is also a TextView. The adapter sets its width from the measured width of
    // the original price text.
    target.tvSuperCoinPriceLine = ViewFinder.findViewAsType(source, R.id.tv_super_coin_price_line, "field 'tvSuperCoinPriceLine'", TextView.class);
  }

  @Override
  public void unbind() {
    RvPackagelistAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind is caught by the null check above.
    this.target = null;

    target.llPackage = null;
    target.ivPackagePic = null;
    target.tvPackageBuyerNum = null;
    target.tvTitle = null;
    target.tvCourse = null;
    target.tvCourseNum = null;
    target.tvVideo = null;
    target.tvVideoNum = null;
    target.tvExercise = null;
    target.tvExerciseNum = null;
    target.tvExpireTime = null;
    target.tvFavorableSuperCoinPrice = null;
    target.tvSuperCoinPrice = null;
    target.tvSuperCoinPriceLine = null;
  }
}
