/*
 * Fills the six view fields of OndemandVideoListAdapter.ViewHolder from a video row view and
 * clears them again in unbind. Each constructor call pairs with exactly one unbind. The kept
 * holder reference is the only state, and unbind throws IllegalStateException once that reference
 * is already null.
 */
package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import binding.ViewFinder;

public class OndemandVideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OndemandVideoListAdapter.ViewHolder holder;

    public OndemandVideoListAdapter$ViewHolder_ViewBinding(OndemandVideoListAdapter.ViewHolder holder, View view) {
        this.holder = holder;

        // Each field comes from a lookup under its layout id in view, with the field description
        // and the expected widget class passed along.
        holder.llContainer = ViewFinder.findRequiredViewAsType(view, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        holder.ivVideoPic = ViewFinder.findRequiredViewAsType(view, R.id.iv_video_pic, "field 'ivVideoPic'", ImageView.class);
        holder.tvVideoName = ViewFinder.findRequiredViewAsType(view, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
        holder.tvExpireTimeEnd = ViewFinder.findRequiredViewAsType(view, R.id.tv_expire_time_end, "field 'tvExpireTimeEnd'", TextView.class);
        holder.tvExpireTime = ViewFinder.findRequiredViewAsType(view, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
        holder.tvExpireTimeFore = ViewFinder.findRequiredViewAsType(view, R.id.tv_expire_time_fore, "field 'tvExpireTimeFore'", TextView.class);
    }


    @Override
    public void unbind() {
        OndemandVideoListAdapter.ViewHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are nulled, so a repeated unbind stops at the check above.
        this.holder = null;

        holder.llContainer = null;
        holder.ivVideoPic = null;
        holder.tvVideoName = null;
        holder.tvExpireTimeEnd = null;
        holder.tvExpireTime = null;
        holder.tvExpireTimeFore = null;
    }
}
