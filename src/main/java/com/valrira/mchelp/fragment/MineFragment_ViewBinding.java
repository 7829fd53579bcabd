/*
 * Binds the avatar, nickname, account text and menu-row views of a MineFragment's inflated layout
 * into the fragment's fields, then clears them on unbind. The constructor looks up each view by
 * resource id through ViewFinder.findViewAsType and stores the result straight into the target.
 * Each lookup passes a label naming the field, for use in the lookup's error message. The target
 * reference is kept so unbind can reach the same fragment later. Unbind must follow construction
 * and run only once.
 */
package com.valrira.mchelp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;

import binding.ViewFinder;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields were filled; unbind sets it to null, and that null also marks the
     * bindings as already cleared.
     */
    private MineFragment target;

    /**
     * Every id below is looked up in source, the root view of the fragment's layout.
     */
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        target.ivAvatar = ViewFinder.findViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvUserNick = ViewFinder.findViewAsType(source, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);
        target.tvAccount = ViewFinder.findViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.ivInvite = ViewFinder.findViewAsType(source, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
        target.ivMyWallet = ViewFinder.findViewAsType(source, R.id.iv_my_wallet, "field 'ivMyWallet'", ImageView.class);
        target.rlMyWallet = ViewFinder.findViewAsType(source, R.id.rl_my_wallet, "field 'rlMyWallet'", RelativeLayout.class);
        target.ivMyOrder = ViewFinder.findViewAsType(source, R.id.iv_my_order, "field 'ivMyOrder'", ImageView.class);
        target.rlMyOrder = ViewFinder.findViewAsType(source, R.id.rl_my_order, "field 'rlMyOrder'", RelativeLayout.class);
        target.ivShoppingCart = ViewFinder.findViewAsType(source, R.id.iv_shopping_cart, "field 'ivShoppingCart'", ImageView.class);
        target.rlShoppingCart = ViewFinder.findViewAsType(source, R.id.rl_shopping_cart, "field 'rlShoppingCart'", RelativeLayout.class);
        target.ivCustomService = ViewFinder.findViewAsType(source, R.id.iv_custom_service, "field 'ivCustomService'", ImageView.class);
        target.rlCustomService = ViewFinder.findViewAsType(source, R.id.rl_custom_service, "field 'rlCustomService'", RelativeLayout.class);
        target.rlSetting = ViewFinder.findViewAsType(source, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
        target.ivFindmore = ViewFinder.findViewAsType(source, R.id.iv_findmore, "field 'ivFindmore'", ImageView.class);
        target.rlMyCoupon = ViewFinder.findViewAsType(source, R.id.rl_my_coupon, "field 'rlMyCoupon'", RelativeLayout.class);
        target.rlMessage = ViewFinder.findViewAsType(source, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the field into a local so the check and the field clearing below use one value
        // after this.target is nulled.
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views, so a second unbind hits the null check and throws instead of
        // silently repeating.
        this.target = null;

        // Nulling each bound view drops the fragment's references to the old view hierarchy.
        target.ivAvatar = null;
        target.tvUserNick = null;
        target.tvAccount = null;
        target.ivInvite = null;
        target.ivMyWallet = null;
        target.rlMyWallet = null;
        target.ivMyOrder = null;
        target.rlMyOrder = null;
        target.ivShoppingCart = null;
        target.rlShoppingCart = null;
        target.ivCustomService = null;
        target.rlCustomService = null;
        target.rlSetting = null;
        target.ivFindmore = null;
        target.rlMyCoupon = null;
        target.rlMessage = null;
    }
}
