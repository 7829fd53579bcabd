/*
 * Binds the SettingActivity views from a root view and routes clicks on the nine clickable items
 * to its onViewClicked. The constructor looks up each view by id, fails if one is missing, stores
 * it in the activity's field and, for clickable items, attaches a debouncing listener. It also
 * keeps those clickable views in its own fields. unbind reverses all of this exactly once,
 * clearing the activity's fields and detaching each stored listener.
 */
package com.valrira.mchelp.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.PersonalItemView;
import com.valrira.mchelp.view.SwitchButton;
import com.valrira.mchelp.view.TopBar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private SettingActivity target;

  /**
   * These references let unbind remove the click listeners after the activity's fields have
   * already been cleared.
   */
  private View rlUserView;
  private View pivAccountSafeView;
  private View pivAboutView;
  private View pivDirStoreView;
  private View pivClearCacheView;
  private View pivEvaluateView;
  private View pivCheckUpdataView;
  private View pivFeedbackView;
  private View cvLogoutView;

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", TopBar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvPhonenum = Utils.findRequiredViewAsType(source, R.id.tv_phonenum, "field 'tvPhonenum'", TextView.class);
    target.tvUnlogin = Utils.findRequiredViewAsType(source, R.id.tv_unlogin, "field 'tvUnlogin'", TextView.class);
    target.iconUserSet = Utils.findRequiredViewAsType(source, R.id.icon_user_set, "field 'iconUserSet'", IconTextView.class);
    // Looked up as a plain View first so the same object can be both cast into the activity field
    // and given a listener. The description string names the field and method in the error raised
    // if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.rl_user, "field 'rlUser' and method 'onViewClicked'");
    target.rlUser = Utils.castView(view, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    rlUserView = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive in rapid succession, so a
    // double tap opens a screen or starts an update check only once. Each listener forwards the
    // clicked view so onViewClicked can dispatch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step. Only views listed in
    // @OnClick get a listener and a saved reference.
    target.sbNetSet = Utils.findRequiredViewAsType(source, R.id.sb_net_set, "field 'sbNetSet'", SwitchButton.class);
    target.rlNet = Utils.findRequiredViewAsType(source, R.id.rl_net, "field 'rlNet'", RelativeLayout.class);
    target.sbPush = Utils.findRequiredViewAsType(source, R.id.sb_push, "field 'sbPush'", SwitchButton.class);
    target.rlPush = Utils.findRequiredViewAsType(source, R.id.rl_push, "field 'rlPush'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.piv_account_safe, "field 'pivAccountSafe' and method 'onViewClicked'");
    target.pivAccountSafe = Utils.castView(view, R.id.piv_account_safe, "field 'pivAccountSafe'", PersonalItemView.class);
    pivAccountSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.piv_about, "field 'pivAbout' and method 'onViewClicked'");
    target.pivAbout = Utils.castView(view, R.id.piv_about, "field 'pivAbout'", PersonalItemView.class);
    pivAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.piv_dir_store, "field 'pivDirStore' and method 'onViewClicked'");
    target.pivDirStore = Utils.castView(view, R.id.piv_dir_store, "field 'pivDirStore'", PersonalItemView.class);
    pivDirStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.piv_clear_cache, "field 'pivClearCache' and method 'onViewClicked'");
    target.pivClearCache = Utils.castView(view, R.id.piv_clear_cache, "field 'pivClearCache'", PersonalItemView.class);
    pivClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.piv_evaluate, "field 'pivEvaluate' and method 'onViewClicked'");
    target.pivEvaluate = Utils.castView(view, R.id.piv_evaluate, "field 'pivEvaluate'", PersonalItemView.class);
    pivEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.piv_check_updata, "field 'pivCheckUpdata' and method 'onViewClicked'");
    target.pivCheckUpdata = Utils.castView(view, R.id.piv_check_updata, "field 'pivCheckUpdata'", PersonalItemView.class);
    pivCheckUpdataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.piv_feedback, "field 'pivFeedback' and method 'onViewClicked'");
    target.pivFeedback = Utils.castView(view, R.id.piv_feedback, "field 'pivFeedback'", PersonalItemView.class);
    pivFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.cv_logout, "field 'cvLogout' and method 'onViewClicked'");
    target.cvLogout = Utils.castView(view, R.id.cv_logout, "field 'cvLogout'", CardView.class);
    cvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to views in the discarded layout. Any
    // use after this point sees null.
    target.tb = null;
    target.ivAvatar = null;
    target.tvNick = null;
    target.tvPhonenum = null;
    target.tvUnlogin = null;
    target.iconUserSet = null;
    target.rlUser = null;
    target.sbNetSet = null;
    target.rlNet = null;
    target.sbPush = null;
    target.rlPush = null;
    target.pivAccountSafe = null;
    target.pivAbout = null;
    target.pivDirStore = null;
    target.pivClearCache = null;
    target.pivEvaluate = null;
    target.pivCheckUpdata = null;
    target.pivFeedback = null;
    target.sv = null;
    target.cvLogout = null;

    // Detaching each listener cuts the link from the view back to the activity through the
    // anonymous listener, then the stored view itself is released.
    rlUserView.setOnClickListener(null);
    rlUserView = null;
    pivAccountSafeView.setOnClickListener(null);
    pivAccountSafeView = null;
    pivAboutView.setOnClickListener(null);
    pivAboutView = null;
    pivDirStoreView.setOnClickListener(null);
    pivDirStoreView = null;
    pivClearCacheView.setOnClickListener(null);
    pivClearCacheView = null;
    pivEvaluateView.setOnClickListener(null);
    pivEvaluateView = null;
    pivCheckUpdataView.setOnClickListener(null);
    pivCheckUpdataView = null;
    pivFeedbackView.setOnClickListener(null);
    pivFeedbackView = null;
    cvLogoutView.setOnClickListener(null);
    cvLogoutView = null;
  }
}
