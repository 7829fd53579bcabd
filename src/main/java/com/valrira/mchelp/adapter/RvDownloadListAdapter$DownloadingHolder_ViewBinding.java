/*
 * Fills the view fields of an in-progress download row holder from an inflated row view. That
 * covers the percent text, the progress bar, the start/pause button, the delete icon and the
 * title, time, question-count and size texts. Every field is assigned once in the constructor
 * through binding.ViewFinder.findViewAsType, using the view id, the expected class and a field
 * label; unbind changes nothing.
 */
package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;

public class RvDownloadListAdapter$DownloadingHolder_ViewBinding implements Unbinder {
  private RvDownloadListAdapter.DownloadingHolder holder;

  /**
   * Runs once per holder. The ids must exist in the downloading-row layout, and each class
   * argument must match the type of the field it fills. Otherwise the holder's bind and payload
   * code read views the lookup did not supply.
   */
  public RvDownloadListAdapter$DownloadingHolder_ViewBinding(RvDownloadListAdapter.DownloadingHolder holder, View source) {
    this.holder = holder;
    holder.tvTitle=binding.ViewFinder.findViewAsType(source,R.id.tv_title,"field 'tvTitle'",TextView.class);
    holder.tvRate=binding.ViewFinder.findViewAsType(source,R.id.tv_rate,"field 'tvRate'",TextView.class);
    holder.progressDownload=binding.ViewFinder.findViewAsType(source,R.id.progress_download,"field 'progressDownload'",ProgressBar.class);
    holder.btnDownload=binding.ViewFinder.findViewAsType(source,R.id.btn_download,"field 'btnDownload'",Button.class);
    holder.iconDelete=binding.ViewFinder.findViewAsType(source,R.id.icon_delete,"field 'iconDelete'",IconTextView.class);
    holder.tvTime=binding.ViewFinder.findViewAsType(source,R.id.tv_time,"field 'tvTime'",TextView.class);
    holder.tvQNum=binding.ViewFinder.findViewAsType(source,R.id.tv_q_num,"field 'tvQNum'",TextView.class);
    holder.tvSize=binding.ViewFinder.findViewAsType(source,R.id.tv_size,"field 'tvSize'",TextView.class);
  }

  public void unbind(){
  }
}
