/*
 * Finds the three password fields and the confirm button of PassWordSetting's layout under the
 * source view and assigns them to the activity's fields. unbind drops the activity reference
 * first, then nulls the four fields. Calling unbind a second time throws IllegalStateException.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.valrira.mchelp.R;

import binding.ViewFinder;

public class PassWordSetting_ViewBinding implements Unbinder {
  private PassWordSetting target;

  /**
   * Each lookup is required, so a missing id or a view of the wrong type fails construction
   * instead of leaving the activity with a null field.
   */
  public PassWordSetting_ViewBinding(PassWordSetting target, View source) {
    this.target = target;

    target.editOldpassword = ViewFinder.findRequiredViewAsType(source, R.id.edit_oldpassword, "field 'editOldpassword'", EditText.class);
    target.editNewpassword = ViewFinder.findRequiredViewAsType(source, R.id.edit_newpassword, "field 'editNewpassword'", EditText.class);
    target.editSurepassword = ViewFinder.findRequiredViewAsType(source, R.id.edit_surepassword, "field 'editSurepassword'", EditText.class);
    target.btnSure = ViewFinder.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
  }

  @Override
  public void unbind() {
    PassWordSetting target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editOldpassword = null;
    target.editNewpassword = null;
    target.editSurepassword = null;
    target.btnSure = null;
  }
}
