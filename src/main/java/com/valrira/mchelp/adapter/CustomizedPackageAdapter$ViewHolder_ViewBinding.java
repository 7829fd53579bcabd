/*
 * Binds the container, background image and nine text views of CustomizedPackageAdapter's
 * ViewHolder by id from the source view through ViewFinder. It sets every one of those fields back
 * to null on unbind.
 */
package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;

import binding.ViewFinder;

public class CustomizedPackageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomizedPackageAdapter.ViewHolder target;

  public CustomizedPackageAdapter$ViewHolder_ViewBinding(CustomizedPackageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes the id, a description naming the field, and the expected view class.
    // ViewFinder returns the view as that type.
    target.llPackageContainer = ViewFinder.findRequiredViewAsType(source, R.id.ll_package_container, "field 'llPackageContainer'", LinearLayout.class);
    target.ivBg = ViewFinder.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvClass = ViewFinder.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvTextbook = ViewFinder.findRequiredViewAsType(source, R.id.tv_textbook, "field 'tvTextbook'", TextView.class);
    target.tvPackageName = ViewFinder.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", TextView.class);
    target.tvCourseNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
    target.tvVideoNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
    target.tvExerciseNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_exercise_num, "field 'tvExerciseNum'", TextView.class);
    target.tvFavorableSuperCoinPrice = ViewFinder.findRequiredViewAsType(source, R.id.tv_favorable_super_coin_price, "field 'tvFavorableSuperCoinPrice'", TextView.class);
    target.tvSuperCoinPrice = ViewFinder.findRequiredViewAsType(source, R.id.tv_super_coin_price, "field 'tvSuperCoinPrice'", TextView.class);
    // The price line is looked up as a TextView like the other labels, matching the field type
    // declared in the holder.
    target.tvSuperCoinPriceLine = ViewFinder.findRequiredViewAsType(source, R.id.tv_super_coin_price_line, "field 'tvSuperCoinPriceLine'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomizedPackageAdapter.ViewHolder target = this.target;
    // unbind can run only once per binding. A repeated call fails with IllegalStateException
    // because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields are nulled so the holder no longer references the row's views after
    // unbinding.
    target.llPackageContainer = null;
    target.ivBg = null;
    target.tvClass = null;
    target.tvTextbook = null;
    target.tvPackageName = null;
    target.tvCourseNum = null;
    target.tvVideoNum = null;
    target.tvExerciseNum = null;
    target.tvFavorableSuperCoinPrice = null;
    target.tvSuperCoinPrice = null;
    target.tvSuperCoinPriceLine = null;
  }
}
