/*
 * Adds the two extra views of RvMessageAdapter.ViewHolderWithMenu to the common row binding. The
 * superclass constructor binds the shared fields first, then negative and positive are bound here.
 * Unbind reverses that order.
 */
package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;

public class RvMessageAdapter$ViewHolderWithMenu_ViewBinding extends RvMessageAdapter$CommonViewHolder_ViewBinding {
  private RvMessageAdapter.ViewHolderWithMenu target;

  public RvMessageAdapter$ViewHolderWithMenu_ViewBinding(RvMessageAdapter.ViewHolderWithMenu target,
      View source) {
    super(target, source);

    this.target = target;

    target.negative = Utils.findRequiredViewAsType(source, R.id.negative, "field 'negative'", IconTextView.class);
    target.positive = Utils.findRequiredViewAsType(source, R.id.positive, "field 'positive'", TextView.class);
  }

  @Override
  public void unbind() {
    RvMessageAdapter.ViewHolderWithMenu target = this.target;
    // Guards only this class's reference, and super.unbind below checks its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.negative = null;
    target.positive = null;

    super.unbind();
  }
}
