/*
 * Binds HaveAccountBindFragment's phone field, password field and bind button from the root view,
 * and nulls all three on unbind. A second unbind throws IllegalStateException.
 */
package com.valrira.mchelp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;

import binding.ViewFinder;

public class HaveAccountBindFragment_ViewBinding implements Unbinder {
  private HaveAccountBindFragment target;

  public HaveAccountBindFragment_ViewBinding(HaveAccountBindFragment target, View source) {
    this.target = target;

    target.etPhone = ViewFinder.findViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = ViewFinder.findViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvBindLogin = ViewFinder.findViewAsType(source, R.id.tv_bind_login, "field 'tvBindLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    HaveAccountBindFragment target = this.target;
    // A null target means unbind already ran. Without this guard, the field clearing would throw a
    // NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.tvBindLogin = null;
  }
}
