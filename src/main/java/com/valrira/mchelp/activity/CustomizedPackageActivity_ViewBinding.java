/*
 * Connects CustomizedPackageActivity's view fields to the views in its layout. The constructor
 * looks up each id under source and stores the view, cast to the field's type, in the matching
 * field. unbind sets each of those fields back to null and drops the target.
 */
package com.valrira.mchelp.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;

import binding.ViewFinder;

public class CustomizedPackageActivity_ViewBinding implements Unbinder {
  private CustomizedPackageActivity target;

  public CustomizedPackageActivity_ViewBinding(CustomizedPackageActivity target, View source) {
    this.target = target;

    // Each call passes the view id, a label naming the field and the class the view is cast to.
    target.vpCustomized = ViewFinder.findRequiredViewAsType(source, R.id.vp_customized, "field 'vpCustomized'", ViewPager.class);
    target.llGuideCircle = ViewFinder.findRequiredViewAsType(source, R.id.ll_guide_circle, "field 'llGuideCircle'", LinearLayout.class);
    target.tvCustomized = ViewFinder.findRequiredViewAsType(source, R.id.tv_customized, "field 'tvCustomized'", TextView.class);
    target.tvChooseItem = ViewFinder.findRequiredViewAsType(source, R.id.tv_choose_item, "field 'tvChooseItem'", TextView.class);
    target.ivBack = ViewFinder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llContainer = ViewFinder.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvChoosedClass = ViewFinder.findRequiredViewAsType(source, R.id.tv_choosed_class, "field 'tvChoosedClass'", TextView.class);
    target.tvChoosedTextbook = ViewFinder.findRequiredViewAsType(source, R.id.tv_choosed_textbook, "field 'tvChoosedTextbook'", TextView.class);
    target.tvReset = ViewFinder.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.lvCustomized = ViewFinder.findRequiredViewAsType(source, R.id.lv_customized, "field 'lvCustomized'", ListView.class);
    target.rlCustomizedContainer = ViewFinder.findRequiredViewAsType(source, R.id.rl_customized_container, "field 'rlCustomizedContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CustomizedPackageActivity target = this.target;
    // target also records whether the bindings are live: null means unbind has already run, so a
    // second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same eleven fields the constructor set, so the activity no longer holds
    // references to its views after unbinding.
    target.vpCustomized = null;
    target.llGuideCircle = null;
    target.tvCustomized = null;
    target.tvChooseItem = null;
    target.ivBack = null;
    target.llContainer = null;
    target.tvChoosedClass = null;
    target.tvChoosedTextbook = null;
    target.tvReset = null;
    target.lvCustomized = null;
    target.rlCustomizedContainer = null;
  }
}
