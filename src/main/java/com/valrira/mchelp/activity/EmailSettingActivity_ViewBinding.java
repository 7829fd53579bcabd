/*
 * Binds the email setting screen's top bar, password field, email field and send button into
 * EmailSettingActivity. Each is found in the source view by id and expected class through
 * ViewFinder.findRequiredViewAsType. unbind clears the stored target first, so calling it a second
 * time throws IllegalStateException. It then nulls the four fields so the activity keeps no view
 * references.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.TopBar;
import binding.ViewFinder;

public class EmailSettingActivity_ViewBinding implements Unbinder {
  private EmailSettingActivity target;

  public EmailSettingActivity_ViewBinding(EmailSettingActivity target, View source) {
    this.target = target;

    target.topBar = ViewFinder.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", TopBar.class);
    target.editPassword = ViewFinder.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.editEmail = ViewFinder.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    target.btnGetemail = ViewFinder.findRequiredViewAsType(source, R.id.btn_getemail, "field 'btnGetemail'", Button.class);
  }

  @Override
  public void unbind() {
    EmailSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.editPassword = null;
    target.editEmail = null;
    target.btnGetemail = null;
  }
}
