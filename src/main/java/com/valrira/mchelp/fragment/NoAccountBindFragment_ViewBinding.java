/*
 * Butter Knife binding for NoAccountBindFragment: the constructor looks up each annotated view by
 * id in source and assigns it to the matching field, and unbind sets those fields back to null.
 */
package com.valrira.mchelp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import binding.ViewFinder;
import butterknife.Unbinder;

import com.valrira.mchelp.R;

public class NoAccountBindFragment_ViewBinding implements Unbinder {
  private NoAccountBindFragment target;

  public NoAccountBindFragment_ViewBinding(NoAccountBindFragment target, View source) {
    this.target = target;

    target.etPhone = ViewFinder.findViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCaptcha = ViewFinder.findViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    target.tvSendCaptcha = ViewFinder.findViewAsType(source, R.id.tv_send_captcha, "field 'tvSendCaptcha'", TextView.class);
    target.etSetPassword = ViewFinder.findViewAsType(source, R.id.et_set_password, "field 'etSetPassword'", EditText.class);
    target.etInviteCode = ViewFinder.findViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    // iconCheck uses the untyped lookup because its field is declared as a plain View.
    target.iconCheck = ViewFinder.findView(source, R.id.icon_check, "field 'iconCheck'");
    target.tvAgree = ViewFinder.findViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.tvCjktagreement = ViewFinder.findViewAsType(source, R.id.tv_cjktagreement, "field 'tvCjktagreement'", TextView.class);
    target.tvRegisterBind = ViewFinder.findViewAsType(source, R.id.tv_register_bind, "field 'tvRegisterBind'", TextView.class);
  }

  @Override
  public void unbind() {
    NoAccountBindFragment target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind call fail the check above.
    this.target = null;

    target.etPhone = null;
    target.etCaptcha = null;
    target.tvSendCaptcha = null;
    target.etSetPassword = null;
    target.etInviteCode = null;
    target.iconCheck = null;
    target.tvAgree = null;
    target.tvCjktagreement = null;
    target.tvRegisterBind = null;
  }
}
