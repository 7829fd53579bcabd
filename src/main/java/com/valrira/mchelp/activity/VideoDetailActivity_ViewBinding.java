/*
 * Binds the thirty-five view fields of VideoDetailActivity to views found by id in a source view,
 * and nulls them in unbind. The fields span the player area, the tab and pager section, and the
 * purchase and price area. They include a PolyvVideoView for playback, the app's own
 * MediaController and TabLayout types, and the support library ViewPager. No listeners are
 * attached, so unbind only clears the stored target and each field, and throws if called twice.
 */
package com.valrira.mchelp.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.utils.MediaController;
import com.valrira.mchelp.view.TabLayout.TabLayout;
import com.easefun.polyvsdk.video.PolyvVideoView;

import binding.ViewFinder;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  /**
   * Each lookup below checks the view against the field's declared class, so a layout that uses a
   * different class for an id will not bind.
   */
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    this.target = target;

    // The root layout and the PolyvVideoView come first, followed by the player overlay views.
    target.rootView = ViewFinder.findViewAsType(source, R.id.ll_rootview, "field 'rootView'", LinearLayout.class);
    target.videoview = ViewFinder.findViewAsType(source, R.id.videoview, "field 'videoview'", PolyvVideoView.class);
    // The progress layout, type and value labels and the change layout are bound here as a group.
    target.layoutProgress = ViewFinder.findViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
    target.tvType = ViewFinder.findViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvValue = ViewFinder.findViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.layoutChange = ViewFinder.findViewAsType(source, R.id.layout_change, "field 'layoutChange'", LinearLayout.class);
    // The back image, the replay, share and exercise layouts, and the video container.
    target.ivBack = ViewFinder.findViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llReplay = ViewFinder.findViewAsType(source, R.id.ll_replay, "field 'llReplay'", LinearLayout.class);
    target.llShare = ViewFinder.findViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llDoExercise = ViewFinder.findViewAsType(source, R.id.ll_do_exercise, "field 'llDoExercise'", LinearLayout.class);
    target.llVideoContainer = ViewFinder.findViewAsType(source, R.id.ll_video_container, "field 'llVideoContainer'", LinearLayout.class);
    // The wait-time, video-name and play labels and the next-video layout.
    target.tvWaiteTime = ViewFinder.findViewAsType(source, R.id.tv_waite_time, "field 'tvWaiteTime'", TextView.class);
    target.tvVideoName = ViewFinder.findViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
    target.tvPlay = ViewFinder.findViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
    target.rlNextVideo = ViewFinder.findViewAsType(source, R.id.rl_next_video, "field 'rlNextVideo'", RelativeLayout.class);
    target.layoutVideo = ViewFinder.findViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
    // TabLayout is the app's own class from its view package, not the design library one, and it
    // is paired with the support ViewPager bound next.
    target.tlTab = ViewFinder.findViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.vpContainer = ViewFinder.findViewAsType(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
    // The add-to-cart button and the layouts that hold it.
    target.btnAddcart = ViewFinder.findViewAsType(source, R.id.btn_addcart, "field 'btnAddcart'", Button.class);
    target.layoutBtn = ViewFinder.findViewAsType(source, R.id.layout_btn, "field 'layoutBtn'", LinearLayout.class);
    target.llContainer = ViewFinder.findViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // MediaController comes from the app's utils package, not from android.widget, so the layout
    // must declare that class for this id.
    target.mediaController = ViewFinder.findViewAsType(source, R.id.polyv_player_media_controller, "field 'mediaController'", MediaController.class);
    target.flToBuyContainer = ViewFinder.findViewAsType(source, R.id.fl_to_buy_container, "field 'flToBuyContainer'", FrameLayout.class);
    target.flDanmu = ViewFinder.findViewAsType(source, R.id.fl_danmu, "field 'flDanmu'", FrameLayout.class);
    // The progress bar, logo image, and the replay and share images.
    target.progressBar = ViewFinder.findViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.imageLogo = ViewFinder.findViewAsType(source, R.id.image_logo, "field 'imageLogo'", ImageView.class);
    target.ivReplay = ViewFinder.findViewAsType(source, R.id.iv_replay, "field 'ivReplay'", ImageView.class);
    target.ivShare = ViewFinder.findViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvVideoShare = ViewFinder.findViewAsType(source, R.id.tv_video_share, "field 'tvVideoShare'", TextView.class);
    target.tvDoVideoExercise = ViewFinder.findViewAsType(source, R.id.tv_do_video_exercise, "field 'tvDoVideoExercise'", TextView.class);
    // The price labels and containers, including the separate view for the old price line, close
    // the set.
    target.tvNowPrice = ViewFinder.findViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
    target.tvOldPrice = ViewFinder.findViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.llYpriceContainer = ViewFinder.findViewAsType(source, R.id.ll_yprice_container, "field 'llYpriceContainer'", LinearLayout.class);
    target.tvOldPriceLine = ViewFinder.findViewAsType(source, R.id.tv_old_price_line, "field 'tvOldPriceLine'", TextView.class);
    target.llPriceContainer = ViewFinder.findViewAsType(source, R.id.ll_price_container, "field 'llPriceContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    // A null target means unbind already ran, so the repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound, leaving the activity with no references to
    // these views.
    target.rootView = null;
    target.videoview = null;
    target.layoutProgress = null;
    target.tvType = null;
    target.tvValue = null;
    target.layoutChange = null;
    target.ivBack = null;
    target.llReplay = null;
    target.llShare = null;
    target.llDoExercise = null;
    target.llVideoContainer = null;
    target.tvWaiteTime = null;
    target.tvVideoName = null;
    target.tvPlay = null;
    target.rlNextVideo = null;
    target.layoutVideo = null;
    target.tlTab = null;
    target.vpContainer = null;
    target.btnAddcart = null;
    target.layoutBtn = null;
    target.llContainer = null;
    target.mediaController = null;
    target.flToBuyContainer = null;
    target.flDanmu = null;
    target.progressBar = null;
    target.imageLogo = null;
    target.ivReplay = null;
    target.ivShare = null;
    target.tvVideoShare = null;
    target.tvDoVideoExercise = null;
    target.tvNowPrice = null;
    target.tvOldPrice = null;
    target.llYpriceContainer = null;
    target.tvOldPriceLine = null;
    target.llPriceContainer = null;
  }
}
