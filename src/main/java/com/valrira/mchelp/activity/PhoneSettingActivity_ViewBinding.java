/*
 * Binds the phone-setting screen's seven views onto a PhoneSettingActivity by resource id within
 * the source view, and unbind nulls the same fields. The field names must match those declared in
 * PhoneSettingActivity, and unbind may run only once.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.TopBar;
import binding.ViewFinder;

public class PhoneSettingActivity_ViewBinding implements Unbinder {
  private PhoneSettingActivity target;

  /**
   * Each view is looked up with its expected class and a label naming the field it fills.
   */
  public PhoneSettingActivity_ViewBinding(PhoneSettingActivity target, View source) {
    this.target = target;

    target.topBar = ViewFinder.find(source, R.id.topbar, "field 'topBar'", TopBar.class);
    target.editOldphonenum = ViewFinder.find(source, R.id.edit_oldphonenum, "field 'editOldphonenum'", EditText.class);
    target.layoutOldphone = ViewFinder.find(source, R.id.layout_oldphone, "field 'layoutOldphone'", LinearLayout.class);
    target.editPhonenum = ViewFinder.find(source, R.id.edit_phonenum, "field 'editPhonenum'", EditText.class);
    target.editCaptcha = ViewFinder.find(source, R.id.edit_captcha, "field 'editCaptcha'", EditText.class);
    target.btnSendsms = ViewFinder.find(source, R.id.btn_sendsms, "field 'btnSendsms'", Button.class);
    target.btnComplete = ViewFinder.find(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
  }

  @Override
  public void unbind() {
    PhoneSettingActivity target = this.target;
    // The target reference is cleared before the fields, so a repeated call reaches this check and
    // throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.editOldphonenum = null;
    target.layoutOldphone = null;
    target.editPhonenum = null;
    target.editCaptcha = null;
    target.btnSendsms = null;
    target.btnComplete = null;
  }
}
