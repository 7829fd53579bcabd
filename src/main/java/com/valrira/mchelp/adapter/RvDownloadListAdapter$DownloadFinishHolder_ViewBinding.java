/*
 * Fills the view fields of a finished-download row holder from an inflated row view. Each field is
 * assigned the result of binding.ViewFinder.findViewAsType, given the view's id, the expected
 * widget class and a label that names the field. All the work happens once, in the constructor,
 * and unbind leaves every field as it was set.
 */
package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;

public class RvDownloadListAdapter$DownloadFinishHolder_ViewBinding implements Unbinder {
  private RvDownloadListAdapter.DownloadFinishHolder holder;

  /**
   * Assigns straight into the holder's package-visible fields. Each id here must exist in the
   * finished-row layout, and each class argument must match the declared type of the field it
   * fills.
   */
  public RvDownloadListAdapter$DownloadFinishHolder_ViewBinding(RvDownloadListAdapter.DownloadFinishHolder holder, View source) {
    this.holder = holder;
    holder.tvTitle=binding.ViewFinder.findViewAsType(source,R.id.tv_title,"field 'tvTitle'",TextView.class);
    holder.tvTime=binding.ViewFinder.findViewAsType(source,R.id.tv_time,"field 'tvTime'",TextView.class);
    holder.tvQNum=binding.ViewFinder.findViewAsType(source,R.id.tv_q_num,"field 'tvQNum'",TextView.class);
    holder.tvSize=binding.ViewFinder.findViewAsType(source,R.id.tv_size,"field 'tvSize'",TextView.class);
    holder.layoutPlay=binding.ViewFinder.findViewAsType(source,R.id.layout_play,"field 'layoutPlay'",RelativeLayout.class);
    holder.iconDelete=binding.ViewFinder.findViewAsType(source,R.id.icon_delete,"field 'iconDelete'",IconTextView.class);
    holder.btnPlay=binding.ViewFinder.findViewAsType(source,R.id.btn_play,"field 'btnPlay'",Button.class);
  }

  public void unbind(){
  }
}
