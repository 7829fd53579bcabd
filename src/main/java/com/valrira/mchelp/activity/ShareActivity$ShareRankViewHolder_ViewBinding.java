/*
 * Fills the fields of the rank share card from an inflated view. super(target, source) first binds
 * the five share entries declared in ShareLayoutViewHolder. This constructor then looks up the
 * avatar, name, text, credits, rank, content layout, rank-origin label, card container, title and
 * cancel views by id, each as the widget type its field declares.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrira.mchelp.R;
import binding.ViewFinder;

public class ShareActivity$ShareRankViewHolder_ViewBinding extends com.valrira.mchelp.activity.ShareActivity$ShareLayoutViewHolder_ViewBinding {
  private com.valrira.mchelp.activity.ShareActivity.ShareRankViewHolder target;

  public ShareActivity$ShareRankViewHolder_ViewBinding(com.valrira.mchelp.activity.ShareActivity.ShareRankViewHolder target,
      View source) {
    super(target, source);

    // The typed target is kept separately here, and with no unbind() override, unbinding clears
    // only the inherited share entries.
    this.target = target;

    target.ivAva = ViewFinder.findRequiredViewAsType(source, R.id.iv_ava, "field 'ivAva'", ImageView.class);
    target.userName = ViewFinder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.tvContent = ViewFinder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCridits = ViewFinder.findRequiredViewAsType(source, R.id.tv_cridits, "field 'tvCridits'", TextView.class);
    target.tvRank = ViewFinder.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.llContent = ViewFinder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvFromRank = ViewFinder.findRequiredViewAsType(source, R.id.tv_from_rank, "field 'tvFromRank'", TextView.class);
    target.rlShareContent = ViewFinder.findRequiredViewAsType(source, R.id.rl_share_content, "field 'rlShareContent'", RelativeLayout.class);
    target.tvShareTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", TextView.class);
    // As in the quiz-result card, btnCancel resolves to btn_cancel as a TextView.
    target.btnCancel = ViewFinder.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
  }
}
