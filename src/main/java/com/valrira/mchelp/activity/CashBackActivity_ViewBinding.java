/*
 * Looks up each of CashBackActivity's 19 bound views in the given root view by id and type and
 * stores them in the activity's fields; unbind drops the target and nulls the same 19 fields. The
 * binding holds the target reference only between construction and unbind.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import binding.ViewFinder;

public class CashBackActivity_ViewBinding implements Unbinder {
  private CashBackActivity target;

  public CashBackActivity_ViewBinding(CashBackActivity target, View source) {
    // The target is stored first so unbind can later find and clear it.
    this.target = target;

    // The string argument names the destination field and is passed along with the id and type;
    // each call's id, field and class must match the @BindView annotation and the widget type in
    // the layout.
    target.ivBack = ViewFinder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llCheckInvite = ViewFinder.findRequiredViewAsType(source, R.id.ll_check_invite, "field 'llCheckInvite'", LinearLayout.class);
    target.etPhone = ViewFinder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerificationCode = ViewFinder.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.tvSendCaptcha = ViewFinder.findRequiredViewAsType(source, R.id.tv_send_captcha, "field 'tvSendCaptcha'", TextView.class);
    target.tvGetQualification = ViewFinder.findRequiredViewAsType(source, R.id.tv_get_qualification, "field 'tvGetQualification'", TextView.class);
    target.llInfoContainer = ViewFinder.findRequiredViewAsType(source, R.id.ll_info_container, "field 'llInfoContainer'", LinearLayout.class);
    target.flDot = ViewFinder.findRequiredViewAsType(source, R.id.fl_dot, "field 'flDot'", FrameLayout.class);
    target.ivCustomService = ViewFinder.findRequiredViewAsType(source, R.id.iv_custom_service, "field 'ivCustomService'", ImageView.class);
    target.llNotGetQualification = ViewFinder.findRequiredViewAsType(source, R.id.ll_not_get_qualification, "field 'llNotGetQualification'", LinearLayout.class);
    target.tvTotalCash = ViewFinder.findRequiredViewAsType(source, R.id.tv_total_cash, "field 'tvTotalCash'", TextView.class);
    target.tvInviteNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
    target.tvGoGetCash = ViewFinder.findRequiredViewAsType(source, R.id.tv_go_get_cash, "field 'tvGoGetCash'", TextView.class);
    // Two ids differ from their field names: tv_cash_alreay_get fills tvAlreadyGetCash here and
    // tv_cash_waite_get fills tvCashBalance below, so trace these labels by id, not by field name.
    target.tvAlreadyGetCash = ViewFinder.findRequiredViewAsType(source, R.id.tv_cash_alreay_get, "field 'tvAlreadyGetCash'", TextView.class);
    target.tvInviteAgain = ViewFinder.findRequiredViewAsType(source, R.id.tv_invite_again, "field 'tvInviteAgain'", TextView.class);
    target.flGetQualification = ViewFinder.findRequiredViewAsType(source, R.id.fl_get_qualification, "field 'flGetQualification'", FrameLayout.class);
    target.tvCheckCashDetail = ViewFinder.findRequiredViewAsType(source, R.id.tv_check_cash_detail, "field 'tvCheckCashDetail'", TextView.class);
    target.tvCashBalance = ViewFinder.findRequiredViewAsType(source, R.id.tv_cash_waite_get, "field 'tvCashBalance'", TextView.class);
    target.tvCashBackDetail = ViewFinder.findRequiredViewAsType(source, R.id.tv_cash_back_detail, "field 'tvCashBackDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and clearing the field before nulling views makes a repeated
    // unbind throw IllegalStateException rather than null the fields twice.
    CashBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These lines mirror the constructor one for one; a view added to or removed from the
    // constructor needs the matching line here, or the activity keeps holding it after unbind.
    target.ivBack = null;
    target.llCheckInvite = null;
    target.etPhone = null;
    target.etVerificationCode = null;
    target.tvSendCaptcha = null;
    target.tvGetQualification = null;
    target.llInfoContainer = null;
    target.flDot = null;
    target.ivCustomService = null;
    target.llNotGetQualification = null;
    target.tvTotalCash = null;
    target.tvInviteNum = null;
    target.tvGoGetCash = null;
    target.tvAlreadyGetCash = null;
    target.tvInviteAgain = null;
    target.flGetQualification = null;
    target.tvCheckCashDetail = null;
    target.tvCashBalance = null;
    target.tvCashBackDetail = null;
  }
}
