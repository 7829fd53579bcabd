/*
 * Assigns the fourteen view fields of a subject package row holder by looking each one up by id in
 * the row view. These are the image, buyer count, title, the course, video and exercise captions
 * with their counts, the discounted and original prices, the original price's strike line, the
 * expiry time and the outer layout. unbind reverses this by nulling every field.
 */
package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.mchelp.R;

public class RvCourseCenterAdapter$PackageViewHolder_ViewBinding implements Unbinder {
  private RvCourseCenterAdapter.PackageViewHolder target;

  /**
   * Ids such as tv_title and tv_video also appear in the course row, which works because each
   * holder searches only inside its own inflated row view. A missing or mistyped view throws at
   * once.
   */
  public RvCourseCenterAdapter$PackageViewHolder_ViewBinding(
      RvCourseCenterAdapter.PackageViewHolder target, View source) {
    this.target = target;

    target.ivPackagePic = Utils.findRequiredViewAsType(source, R.id.iv_package_pic, "field 'ivPackagePic'", ImageView.class);
    target.tvPackageBuyerNum = Utils.findRequiredViewAsType(source, R.id.tv_package_buyer_num, "field 'tvPackageBuyerNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
    target.tvExercise = Utils.findRequiredViewAsType(source, R.id.tv_exercise, "field 'tvExercise'", TextView.class);
    target.tvExerciseNum = Utils.findRequiredViewAsType(source, R.id.tv_exercise_num, "field 'tvExerciseNum'", TextView.class);
    target.tvFavorableSuperCoinPrice = Utils.findRequiredViewAsType(source, R.id.tv_favorable_super_coin_price, "field 'tvFavorableSuperCoinPrice'", TextView.class);
    target.tvSuperCoinPrice = Utils.findRequiredViewAsType(source, R.id.tv_super_coin_price, "field 'tvSuperCoinPrice'", TextView.class);
    // The line is kept apart from tvSuperCoinPrice so the adapter can size it to the price text's
    // width.
    target.tvSuperCoinPriceLine = Utils.findRequiredViewAsType(source, R.id.tv_super_coin_price_line, "field 'tvSuperCoinPriceLine'", TextView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
    target.llPackage = Utils.findRequiredViewAsType(source, R.id.ll_package, "field 'llPackage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling the field lets this call detect a repeated unbind
    // and still clear the holder's views.
    RvCourseCenterAdapter.PackageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPackagePic = null;
    target.tvPackageBuyerNum = null;
    target.tvTitle = null;
    target.tvCourse = null;
    target.tvCourseNum = null;
    target.tvVideo = null;
    target.tvVideoNum = null;
    target.tvExercise = null;
    target.tvExerciseNum = null;
    target.tvFavorableSuperCoinPrice = null;
    target.tvSuperCoinPrice = null;
    target.tvSuperCoinPriceLine = null;
    target.tvExpireTime = null;
    target.llPackage = null;
  }
}
