/*
 * Binds the views of the QR-code share card from an inflated dialog view. The superclass
 * constructor runs first and fills the five share-entry fields that every share holder has. This
 * constructor then looks up the card container, QR image, title and cancel control by id, each as
 * the widget type its field declares.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrira.mchelp.R;
import binding.ViewFinder;

public class ShareActivity$SharWithQRCodeViewHolder_ViewBinding extends com.valrira.mchelp.activity.ShareActivity$ShareLayoutViewHolder_ViewBinding {
  private com.valrira.mchelp.activity.ShareActivity.SharWithQRCodeViewHolder target;

  public ShareActivity$SharWithQRCodeViewHolder_ViewBinding(com.valrira.mchelp.activity.ShareActivity.SharWithQRCodeViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.rlShareContent = ViewFinder.findRequiredViewAsType(source, R.id.rl_share_content, "field 'rlShareContent'", RelativeLayout.class);
    target.ivQRCode = ViewFinder.findRequiredViewAsType(source, R.id.iv_user_qrcode, "field 'ivQRCode'", ImageView.class);
    target.tvShareTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", TextView.class);
    // The cancel control is an ImageView under iv_cancel here, unlike the TextView under
    // btn_cancel in the other share holders.
    target.btnCancel = ViewFinder.findRequiredViewAsType(source, R.id.iv_cancel, "field 'btnCancel'", ImageView.class);
  }
}
