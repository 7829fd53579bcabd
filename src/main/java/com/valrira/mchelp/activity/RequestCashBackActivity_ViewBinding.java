/*
 * Connects the cash-back request activity to its layout by assigning nineteen view fields, each
 * looked up under its own id in the source view tree. Unbind later sets the same nineteen fields
 * back to null. Each lookup passes ViewFinder.find the view id, a quoted name for the field it
 * fills, and the class the view is expected to have. A binding can be unbound only once, because
 * the held target is cleared on the first call.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;

import binding.ViewFinder;

public class RequestCashBackActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity's fields; it becomes null after the first unbind,
   * and that null is what marks the binding as spent.
   */
  private RequestCashBackActivity target;

  /**
   * The source tree must already hold the inflated layout, since every field is filled by an id
   * lookup in it; the activity's view fields hold nothing usable until this constructor returns.
   */
  public RequestCashBackActivity_ViewBinding(RequestCashBackActivity target, View source) {
    this.target = target;

    target.ivBack = ViewFinder.find(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivCustomService = ViewFinder.find(source, R.id.iv_custom_service, "field 'ivCustomService'", ImageView.class);
    target.ivAddCashAccount = ViewFinder.find(source, R.id.iv_add_cash_account, "field 'ivAddCashAccount'", ImageView.class);
    target.tvAccount = ViewFinder.find(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvChangeAccount = ViewFinder.find(source, R.id.tv_change_account, "field 'tvChangeAccount'", TextView.class);
    target.llHaveAccount = ViewFinder.find(source, R.id.ll_have_account, "field 'llHaveAccount'", LinearLayout.class);
    target.etCash = ViewFinder.find(source, R.id.et_cash, "field 'etCash'", EditText.class);
    target.ivCleanCashInput = ViewFinder.find(source, R.id.iv_clean_cash_input, "field 'ivCleanCashInput'", ImageView.class);
    target.tvCanGetCash = ViewFinder.find(source, R.id.tv_can_get_cash, "field 'tvCanGetCash'", TextView.class);
    target.tvGetAllCash = ViewFinder.find(source, R.id.tv_get_all_cash, "field 'tvGetAllCash'", TextView.class);
    target.etCaptcha = ViewFinder.find(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    target.tvSendCaptcha = ViewFinder.find(source, R.id.tv_send_captcha, "field 'tvSendCaptcha'", TextView.class);
    target.tvSureGetCash = ViewFinder.find(source, R.id.tv_sure_get_cash, "field 'tvSureGetCash'", TextView.class);
    target.llGetCashContainer = ViewFinder.find(source, R.id.ll_get_cash_container, "field 'llGetCashContainer'", LinearLayout.class);
    target.tvInviteAgain = ViewFinder.find(source, R.id.tv_invite_again, "field 'tvInviteAgain'", TextView.class);
    target.llGetCashSucceed = ViewFinder.find(source, R.id.ll_get_cash_succeed, "field 'llGetCashSucceed'", LinearLayout.class);
    target.tvTryAgain = ViewFinder.find(source, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
    target.llGetCashFailed = ViewFinder.find(source, R.id.ll_get_cash_failed, "field 'llGetCashFailed'", LinearLayout.class);
    target.tvTitle = ViewFinder.find(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RequestCashBackActivity target = this.target;
    // A second unbind finds the target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views so that the binding drops its hold on the activity
    // even though the local copy is still used below.
    this.target = null;

    // Nulling every field means the activity holds none of these nineteen views once unbind has
    // run.
    target.ivBack = null;
    target.ivCustomService = null;
    target.ivAddCashAccount = null;
    target.tvAccount = null;
    target.tvChangeAccount = null;
    target.llHaveAccount = null;
    target.etCash = null;
    target.ivCleanCashInput = null;
    target.tvCanGetCash = null;
    target.tvGetAllCash = null;
    target.etCaptcha = null;
    target.tvSendCaptcha = null;
    target.tvSureGetCash = null;
    target.llGetCashContainer = null;
    target.tvInviteAgain = null;
    target.llGetCashSucceed = null;
    target.tvTryAgain = null;
    target.llGetCashFailed = null;
    target.tvTitle = null;
  }
}
