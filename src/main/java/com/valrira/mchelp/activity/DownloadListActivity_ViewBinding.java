/*
 * Binds the download list activity's RecyclerView and blank placeholder from a source view through
 * ViewFinder.findRequiredViewAsType, and unbind nulls both fields again.
 */
package com.valrira.mchelp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import binding.ViewFinder;

public class DownloadListActivity_ViewBinding implements Unbinder {
  private DownloadListActivity target;

  public DownloadListActivity_ViewBinding(DownloadListActivity target, View source) {
    this.target = target;

    target.rvDownload = ViewFinder.findRequiredViewAsType(source, R.id.rv_download, "field 'rvDownload'", RecyclerView.class);
    target.flBlank = ViewFinder.findRequiredViewAsType(source, R.id.fl_blank, "field 'flBlank'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target before nulling the views makes a repeated unbind throw IllegalStateException
    // rather than touch the activity a second time.
    DownloadListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDownload = null;
    target.flBlank = null;
  }
}
