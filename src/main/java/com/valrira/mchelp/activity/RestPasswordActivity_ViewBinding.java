/*
 * Assigns the back icon, the two password inputs and the reset button of the password reset screen
 * from the source view tree. Unbind clears all four fields again and can run only once.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;

import binding.ViewFinder;

public class RestPasswordActivity_ViewBinding implements Unbinder {
  private RestPasswordActivity target;

  public RestPasswordActivity_ViewBinding(RestPasswordActivity target, View source) {
    this.target = target;

    target.itvBack = ViewFinder.find(source, R.id.itv_back, "field 'itvBack'", IconTextView.class);
    target.etPassword = ViewFinder.find(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordSure = ViewFinder.find(source, R.id.et_password_sure, "field 'etPasswordSure'", EditText.class);
    target.tvReset = ViewFinder.find(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
  }

  @Override
  public void unbind() {
    RestPasswordActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itvBack = null;
    target.etPassword = null;
    target.etPasswordSure = null;
    target.tvReset = null;
  }
}
