package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;

/**
 * Fills the view fields of a feedback row holder from an inflated row view: the content, time,
 * reply, tag and go-link texts, the three image slots and their container. Each field gets the
 * result of binding.ViewFinder.findViewAsType with the view id, expected class and a field label;
 * this all happens in the constructor, and unbind leaves the fields unchanged.
 */
public class RvFeedbackAdapter$FeedbackViewHolder_ViewBinding implements Unbinder {
  private RvFeedbackAdapter.FeedbackViewHolder holder;

  /**
   * The ids must exist in item_feedback_content and each class argument must match its field type,
   * since bindFeedbackViewHolder reads every one of these fields.
   */
  public RvFeedbackAdapter$FeedbackViewHolder_ViewBinding(RvFeedbackAdapter.FeedbackViewHolder holder, View source) {
    this.holder = holder;
    holder.tvContent=binding.ViewFinder.findViewAsType(source,R.id.tv_content,"field 'tvContent'",TextView.class);
    holder.iv1=binding.ViewFinder.findViewAsType(source,R.id.iv_1,"field 'iv1'",ImageView.class);
    holder.iv2=binding.ViewFinder.findViewAsType(source,R.id.iv_2,"field 'iv2'",ImageView.class);
    holder.iv3=binding.ViewFinder.findViewAsType(source,R.id.iv_3,"field 'iv3'",ImageView.class);
    holder.llIvs=binding.ViewFinder.findViewAsType(source,R.id.ll_ivs,"field 'llIvs'",LinearLayout.class);
    holder.tvTime=binding.ViewFinder.findViewAsType(source,R.id.tv_time,"field 'tvTime'",TextView.class);
    holder.tvReply=binding.ViewFinder.findViewAsType(source,R.id.tv_reply,"field 'tvReply'",TextView.class);
    holder.tvTag=binding.ViewFinder.findViewAsType(source,R.id.tv_tag,"field 'tvTag'",TextView.class);
    holder.tvGo=binding.ViewFinder.findViewAsType(source,R.id.tv_go,"field 'tvGo'",TextView.class);
  }

  public void unbind(){
  }
}
