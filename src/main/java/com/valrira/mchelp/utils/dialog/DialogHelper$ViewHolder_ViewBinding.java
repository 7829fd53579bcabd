/*
 * Binds the four views of a DialogHelper.ViewHolder by id from a source view, and unbind releases
 * them again.
 */
package com.valrira.mchelp.utils.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.mchelp.R;

public class DialogHelper$ViewHolder_ViewBinding implements Unbinder {
  private DialogHelper.ViewHolder target;

  public DialogHelper$ViewHolder_ViewBinding(DialogHelper.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or its view has another
    // type, so a layout lacking any id fails here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    DialogHelper.ViewHolder target = this.target;
    // Only the first unbind clears the fields; later calls see a null target and return.
    if (target == null) {
      return;
    }
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.btnCancel = null;
    target.btnConfirm = null;
  }

}
