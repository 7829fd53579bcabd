/*
 * Ties the fields of UserSettingActivity to views found by id in a source view and routes clicks
 * to its onViewClicked method. Plain views are looked up with findViewAsType. Each of the sixteen
 * clickable views is found with findView, converted with castView, kept in a View field of this
 * class and given a debouncing listener. Because every listener forwards to the same
 * onViewClicked(v), the activity has to tell the views apart by the clicked view. unbind nulls all
 * twenty-six target fields first, then removes the sixteen listeners and drops the kept views.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.PersonalItemView;

import butterknife.internal.DebouncingOnClickListener;
import binding.ViewFinder;

public class UserSettingActivity_ViewBinding implements Unbinder {
  private UserSettingActivity target;

  /**
   * Each of these fields keeps a view that received a click listener in the constructor, so that
   * unbind can remove the listener later. Only views that also call onViewClicked have one.
   */
  private View layoutAvatarView;

  private View pivEmailView;

  private View pivNameView;

  private View pivNickView;

  private View pivSexView;

  private View pivBirthdayView;

  private View pivGradesView;

  private View pivPlaceView;

  private View pivSchoolView;
  private View pivSubjectView;

  private View btnBindQqView;

  private View layoutQqView;

  private View btnBindWeiboView;

  private View layoutWeiboView;

  private View btnBindWechatView;

  private View layoutWechatView;

  /**
   * target is final because every anonymous listener below captures it.
   */
  public UserSettingActivity_ViewBinding(final UserSettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found first, then cast into the target's field,
    // remembered in its own field here and given a listener.
    View view;
    // Views that only display and take no clicks are looked up directly in their declared type,
    // with no View field kept for them.
    target.imageAvatar = ViewFinder.findViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageView.class);
    target.iconAvatarSet = ViewFinder.findViewAsType(source, R.id.icon_avatar_set, "field 'iconAvatarSet'", IconTextView.class);
    // The description string names both the field and the handler method, because this one view
    // serves as both.
    view = ViewFinder.findView(source, R.id.layout_avatar, "field 'layoutAvatar' and method 'onViewClicked'");
    target.layoutAvatar = ViewFinder.castView(view, R.id.layout_avatar, "field 'layoutAvatar'", RelativeLayout.class);
    layoutAvatarView = view;
    // DebouncingOnClickListener passes clicks to doClick and drops rapid repeats. The click is
    // handed to the activity with the view itself, so a single handler serves every row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The email row follows the same find, cast, remember and listen sequence as the avatar
    // layout.
    view = ViewFinder.findView(source, R.id.piv_email, "field 'pivEmail' and method 'onViewClicked'");
    target.pivEmail = ViewFinder.castView(view, R.id.piv_email, "field 'pivEmail'", PersonalItemView.class);
    pivEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findView(source, R.id.piv_name, "field 'pivName' and method 'onViewClicked'");
    target.pivName = ViewFinder.castView(view, R.id.piv_name, "field 'pivName'", PersonalItemView.class);
    pivNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findView(source, R.id.piv_nick, "field 'pivNick' and method 'onViewClicked'");
    target.pivNick = ViewFinder.castView(view, R.id.piv_nick, "field 'pivNick'", PersonalItemView.class);
    pivNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findView(source, R.id.piv_sex, "field 'pivSex' and method 'onViewClicked'");
    target.pivSex = ViewFinder.castView(view, R.id.piv_sex, "field 'pivSex'", PersonalItemView.class);
    pivSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The birthday row uses the same onViewClicked handler, so telling it apart from the other
    // personal rows depends on the view passed in.
    view = ViewFinder.findView(source, R.id.piv_birthday, "field 'pivBirthday' and method 'onViewClicked'");
    target.pivBirthday = ViewFinder.castView(view, R.id.piv_birthday, "field 'pivBirthday'", PersonalItemView.class);
    pivBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findView(source, R.id.piv_grades, "field 'pivGrades' and method 'onViewClicked'");
    target.pivGrades = ViewFinder.castView(view, R.id.piv_grades, "field 'pivGrades'", PersonalItemView.class);
    pivGradesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findView(source, R.id.piv_place, "field 'pivPlace' and method 'onViewClicked'");
    target.pivPlace = ViewFinder.castView(view, R.id.piv_place, "field 'pivPlace'", PersonalItemView.class);
    pivPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The school and subject rows close the set of ten personal-item views bound through this
    // sequence.
    view = ViewFinder.findView(source, R.id.piv_school, "field 'pivSchool' and method 'onViewClicked'");
    target.pivSchool = ViewFinder.castView(view, R.id.piv_school, "field 'pivSchool'", PersonalItemView.class);
    pivSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findView(source, R.id.piv_subject, "field 'pivSubject' and method 'onViewClicked'");
    target.pivSubject = ViewFinder.castView(view, R.id.piv_subject, "field 'pivSubject'", PersonalItemView.class);
    pivSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each account section binds a plain icon and label, then a button and its surrounding layout.
    // Both the button and the layout are clickable and reach the same handler.
    target.iconQq = ViewFinder.findViewAsType(source, R.id.icon_qq, "field 'iconQq'", IconTextView.class);
    target.tvQq = ViewFinder.findViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    view = ViewFinder.findView(source, R.id.btn_bind_qq, "field 'btnBindQq' and method 'onViewClicked'");
    target.btnBindQq = ViewFinder.castView(view, R.id.btn_bind_qq, "field 'btnBindQq'", Button.class);
    btnBindQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The QQ layout gets its own listener in addition to the button inside it, so its View field
    // is kept separately for unbind.
    view = ViewFinder.findView(source, R.id.layout_qq, "field 'layoutQq' and method 'onViewClicked'");
    target.layoutQq = ViewFinder.castView(view, R.id.layout_qq, "field 'layoutQq'", RelativeLayout.class);
    layoutQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The Weibo section repeats the QQ pattern with its own ids and fields.
    target.iconWeibo = ViewFinder.findViewAsType(source, R.id.icon_weibo, "field 'iconWeibo'", IconTextView.class);
    target.tvWeibo = ViewFinder.findViewAsType(source, R.id.tv_weibo, "field 'tvWeibo'", TextView.class);
    view = ViewFinder.findView(source, R.id.btn_bind_weibo, "field 'btnBindWeibo' and method 'onViewClicked'");
    target.btnBindWeibo = ViewFinder.castView(view, R.id.btn_bind_weibo, "field 'btnBindWeibo'", Button.class);
    btnBindWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findView(source, R.id.layout_weibo, "field 'layoutWeibo' and method 'onViewClicked'");
    target.layoutWeibo = ViewFinder.castView(view, R.id.layout_weibo, "field 'layoutWeibo'", RelativeLayout.class);
    layoutWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The WeChat section repeats the same pattern and is the last clickable group.
    target.iconWechat = ViewFinder.findViewAsType(source, R.id.icon_wechat, "field 'iconWechat'", IconTextView.class);
    target.tvWechat = ViewFinder.findViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    view = ViewFinder.findView(source, R.id.btn_bind_wechat, "field 'btnBindWechat' and method 'onViewClicked'");
    target.btnBindWechat = ViewFinder.castView(view, R.id.btn_bind_wechat, "field 'btnBindWechat'", Button.class);
    btnBindWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findView(source, R.id.layout_wechat, "field 'layoutWechat' and method 'onViewClicked'");
    target.layoutWechat = ViewFinder.castView(view, R.id.layout_wechat, "field 'layoutWechat'", RelativeLayout.class);
    layoutWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The scroll view and the outer layout are bound only for use by the activity and have no
    // listener.
    target.scrollview = ViewFinder.findViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.layoutAll = ViewFinder.findViewAsType(source, R.id.layout_all, "field 'layoutAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserSettingActivity target = this.target;
    // A null target means the bindings were already released, so a second unbind throws rather
    // than running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the binding counts as released from
    // this point on.
    this.target = null;

    // The target's fields are nulled in declaration order; the clickable views stay reachable
    // through this class's own View fields until the listeners are removed below.
    target.imageAvatar = null;
    target.iconAvatarSet = null;
    target.layoutAvatar = null;
    target.pivEmail = null;
    target.pivName = null;
    target.pivNick = null;
    target.pivSex = null;
    target.pivBirthday = null;
    target.pivGrades = null;
    target.pivPlace = null;
    target.pivSchool = null;
    target.pivSubject = null;
    target.iconQq = null;
    target.tvQq = null;
    target.btnBindQq = null;
    target.layoutQq = null;
    target.iconWeibo = null;
    target.tvWeibo = null;
    target.btnBindWeibo = null;
    target.layoutWeibo = null;
    target.iconWechat = null;
    target.tvWechat = null;
    target.btnBindWechat = null;
    target.layoutWechat = null;
    target.scrollview = null;
    target.layoutAll = null;

    // Removing each listener drops the anonymous object that captures the activity, so the views
    // no longer reach it through their click handlers. Each kept view is then released.
    layoutAvatarView.setOnClickListener(null);
    layoutAvatarView = null;
    pivEmailView.setOnClickListener(null);
    pivEmailView = null;
    pivNameView.setOnClickListener(null);
    pivNameView = null;
    pivNickView.setOnClickListener(null);
    pivNickView = null;
    pivSexView.setOnClickListener(null);
    pivSexView = null;
    pivBirthdayView.setOnClickListener(null);
    pivBirthdayView = null;
    pivGradesView.setOnClickListener(null);
    pivGradesView = null;
    pivPlaceView.setOnClickListener(null);
    pivPlaceView = null;
    pivSchoolView.setOnClickListener(null);
    pivSchoolView = null;
    pivSubjectView.setOnClickListener(null);
    pivSubjectView = null;
    btnBindQqView.setOnClickListener(null);
    btnBindQqView = null;
    layoutQqView.setOnClickListener(null);
    layoutQqView = null;
    btnBindWeiboView.setOnClickListener(null);
    btnBindWeiboView = null;
    layoutWeiboView.setOnClickListener(null);
    layoutWeiboView = null;
    btnBindWechatView.setOnClickListener(null);
    btnBindWechatView = null;
    layoutWechatView.setOnClickListener(null);
    layoutWechatView = null;
  }
}
