/*
 * Assigns the refund screen's reason field and commit button from the source view tree, and clears
 * both again on unbind.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.valrira.mchelp.R;

import binding.ViewFinder;

public class RequestRefundActivity_ViewBinding implements Unbinder {
  private RequestRefundActivity target;

  public RequestRefundActivity_ViewBinding(RequestRefundActivity target, View source) {
    this.target = target;

    target.editReason = ViewFinder.find(source, R.id.edit_reason, "field 'editReason'", EditText.class);
    target.btnCommit = ViewFinder.find(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  public void unbind() {
    RequestRefundActivity target = this.target;
    // Unbinding twice throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editReason = null;
    target.btnCommit = null;
  }
}
