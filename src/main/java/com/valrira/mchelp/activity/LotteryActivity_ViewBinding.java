/*
 * Connects LotteryActivity's view fields to the views in an inflated layout and releases them
 * again. The constructor looks up each field's view by resource id and expected type and assigns
 * it directly on the activity; unbind nulls the same fields and drops the activity reference, and
 * a second call throws IllegalStateException.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.MyListView;
import binding.ViewFinder;

public class LotteryActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private LotteryActivity target;

  public LotteryActivity_ViewBinding(LotteryActivity target, View source) {
    this.target = target;

    // Each quoted text names the field being bound and is passed along with the id and expected
    // type.
    target.imageBg = ViewFinder.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    target.iconClose = ViewFinder.findRequiredViewAsType(source, R.id.icon_close, "field 'iconClose'", IconTextView.class);
    target.imagePan = ViewFinder.findRequiredViewAsType(source, R.id.image_pan, "field 'imagePan'", ImageView.class);
    target.imageStart = ViewFinder.findRequiredViewAsType(source, R.id.image_start, "field 'imageStart'", ImageView.class);
    target.layoutPan = ViewFinder.findRequiredViewAsType(source, R.id.layout_pan, "field 'layoutPan'", RelativeLayout.class);
    target.ListViewLotteryname = ViewFinder.findRequiredViewAsType(source, R.id.ListView_lotteryname, "field 'ListViewLotteryname'", MyListView.class);
    target.layoutNamelist = ViewFinder.findRequiredViewAsType(source, R.id.layout_namelist, "field 'layoutNamelist'", LinearLayout.class);
    target.scrollView = ViewFinder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    LotteryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBg = null;
    target.iconClose = null;
    target.imagePan = null;
    target.imageStart = null;
    target.layoutPan = null;
    target.ListViewLotteryname = null;
    target.layoutNamelist = null;
    target.scrollView = null;
  }
}
