/*
 * Binds and releases the views of the sharing screen. The constructor looks up twelve IDs in the
 * source view and assigns each result to the matching field of the activity. unbind clears every
 * one of those fields and drops the activity.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.MyListView;
import com.valrira.mchelp.view.TopBar;
import binding.ViewFinder;

public class APPShareActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second call is detected.
   */
  private APPShareActivity target;

  public APPShareActivity_ViewBinding(APPShareActivity target, View source) {
    this.target = target;

    // Each lookup passes the ID, a field description string and the class the field expects.
    target.topbar = ViewFinder.findViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.imageBg = ViewFinder.findViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    target.tvCodetext = ViewFinder.findViewAsType(source, R.id.tv_codetext, "field 'tvCodetext'", TextView.class);
    target.tvCode = ViewFinder.findViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvDesc = ViewFinder.findViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.btnSms = ViewFinder.findViewAsType(source, R.id.btn_sms, "field 'btnSms'", Button.class);
    target.btnShare = ViewFinder.findViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.tvInviteNum = ViewFinder.findViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
    target.layoutInviteTitle = ViewFinder.findViewAsType(source, R.id.layout_invite_title, "field 'layoutInviteTitle'", RelativeLayout.class);
    target.mlvUser = ViewFinder.findViewAsType(source, R.id.mlv_user, "field 'mlvUser'", MyListView.class);
    target.layoutContent = ViewFinder.findViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    target.scrollView = ViewFinder.findViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    APPShareActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself no longer refers to the activity.
    this.target = null;

    // Nulling every field drops the activity's references to its views; any use of them after
    // unbind finds null.
    target.topbar = null;
    target.imageBg = null;
    target.tvCodetext = null;
    target.tvCode = null;
    target.tvDesc = null;
    target.btnSms = null;
    target.btnShare = null;
    target.tvInviteNum = null;
    target.layoutInviteTitle = null;
    target.mlvUser = null;
    target.layoutContent = null;
    target.scrollView = null;
  }
}
