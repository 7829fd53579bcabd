/*
 * Assigns the ten view fields of an ExerciseOnlineActivity.ResultDialogViewHolder from the result
 * dialog's views, and releases them in unbind. Each lookup passes the source view, a resource id,
 * a field description and the class the field expects, and the returned view goes straight into
 * the holder.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;

import binding.ViewFinder;

public class ExerciseOnlineActivity$ResultDialogViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the constructor's holder until unbind sets it to null.
   */
  private ExerciseOnlineActivity.ResultDialogViewHolder target;

  public ExerciseOnlineActivity$ResultDialogViewHolder_ViewBinding(
      ExerciseOnlineActivity.ResultDialogViewHolder target, View source) {
    this.target = target;

    target.imageStatus = ViewFinder.findRequiredViewAsType(source, R.id.image_status, "field 'imageStatus'", ImageView.class);
    target.tvBeat = ViewFinder.findRequiredViewAsType(source, R.id.tv_beat, "field 'tvBeat'", TextView.class);
    target.tvCridits = ViewFinder.findRequiredViewAsType(source, R.id.tv_cridits, "field 'tvCridits'", TextView.class);
    target.tvRightrate = ViewFinder.findRequiredViewAsType(source, R.id.tv_rightrate, "field 'tvRightrate'", TextView.class);
    target.llContent = ViewFinder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.btnGoOn = ViewFinder.findRequiredViewAsType(source, R.id.btn_go_on, "field 'btnGoOn'", Button.class);
    target.btnShare = ViewFinder.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.btnNext = ViewFinder.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.btnLottery = ViewFinder.findRequiredViewAsType(source, R.id.btn_lottery, "field 'btnLottery'", Button.class);
    // The field ivCancel is filled from the view with id itv_cancel, which must be an
    // IconTextView.
    target.ivCancel = ViewFinder.findRequiredViewAsType(source, R.id.itv_cancel, "field 'ivCancel'", IconTextView.class);
  }

  @Override
  public void unbind() {
    ExerciseOnlineActivity.ResultDialogViewHolder target = this.target;
    // Calling unbind a second time throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field nulled here is one the constructor assigned, so afterwards the holder keeps no
    // reference to the dialog's views.
    target.imageStatus = null;
    target.tvBeat = null;
    target.tvCridits = null;
    target.tvRightrate = null;
    target.llContent = null;
    target.btnGoOn = null;
    target.btnShare = null;
    target.btnNext = null;
    target.btnLottery = null;
    target.ivCancel = null;
  }
}
