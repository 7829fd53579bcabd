/*
 * Binds the eight views of a MyDailogBuilder.ViewHolder by id from the inflated dialog layout, and
 * unbind clears every field and drops the holder reference.
 */
package com.valrira.mchelp.utils.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.mchelp.R;

public class MyDailogBuilder$ViewHolder_ViewBinding implements Unbinder {
  private MyDailogBuilder.ViewHolder target;

  public MyDailogBuilder$ViewHolder_ViewBinding(MyDailogBuilder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is absent or its view is not of
    // the given type, so a layout missing any of these ids fails at construction.
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llButtons = Utils.findRequiredViewAsType(source, R.id.ll_buttons, "field 'llButtons'", LinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyDailogBuilder.ViewHolder target = this.target;
    // Only the first unbind clears the fields; later calls find a null target and return.
    if (target == null) {
      return;
    }
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // holder.
    this.target = null;

    target.tvIcon = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.llContent = null;
    target.llButtons = null;
    target.llRoot = null;
  }

}
