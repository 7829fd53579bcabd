/*
 * Attaches the top bar, web view and invite image of PackageWebActivity's layout to its fields,
 * then clears them on unbind. It fails fast if any id is missing under the source view or if
 * unbind runs twice.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.TopBar;

import binding.ViewFinder;

public class PackageWebActivity_ViewBinding implements Unbinder {
  private PackageWebActivity target;

  public PackageWebActivity_ViewBinding(PackageWebActivity target, View source) {
    this.target = target;

    target.topbar = ViewFinder.findRequiredViewAsType(source, R.id.tb, "field 'topbar'", TopBar.class);
    target.webView = ViewFinder.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
    target.ivToInvite = ViewFinder.findRequiredViewAsType(source, R.id.iv_to_invite, "field 'ivToInvite'", ImageView.class);
  }

  @Override
  public void unbind() {
    PackageWebActivity target = this.target;
    // A null target means unbind already ran. Throwing makes a second call fail loudly instead of
    // passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.webView = null;
    target.ivToInvite = null;
  }
}
