/*
 * Connects each view field of ListViewConfirmOrderAdapter.ViewHolder to the matching child of an
 * inflated order row, and later clears those fields again. The ButterKnife.bind call in the
 * holder's own constructor reaches this constructor through ButterKnife's naming convention for
 * binding classes. unbind undoes the constructor's work exactly once. The holder reference kept
 * between the two calls is the only state, and it also records whether unbinding has already
 * happened.
 */
package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;
import binding.ViewFinder;

public class ListViewConfirmOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings are already
     * gone, which is what unbind checks for.
     */
    private ListViewConfirmOrderAdapter.ViewHolder holder;

    /**
     * view must be the root of the order row layout; each lookup searches it by the id from R,
     * passes the field's description and expected class, and stores the result directly into the
     * holder.
     */
    public ListViewConfirmOrderAdapter$ViewHolder_ViewBinding(ListViewConfirmOrderAdapter.ViewHolder holder, View view) {
        this.holder = holder;

        holder.ivPic = ViewFinder.findRequiredViewAsType(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        holder.tvName = ViewFinder.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        holder.ttvVideo = ViewFinder.findRequiredViewAsType(view, R.id.ttv_video, "field 'ttvVideo'", TextView.class);
        holder.tvVideoNum = ViewFinder.findRequiredViewAsType(view, R.id.tv_videoNum, "field 'tvVideoNum'", TextView.class);
        holder.tvTest = ViewFinder.findRequiredViewAsType(view, R.id.tv_test, "field 'tvTest'", TextView.class);
        holder.tvTestNum = ViewFinder.findRequiredViewAsType(view, R.id.tv_testNum, "field 'tvTestNum'", TextView.class);
        holder.llInfoContainer = ViewFinder.findRequiredViewAsType(view, R.id.ll_info_container, "field 'llInfoContainer'", LinearLayout.class);
        holder.tvSub = ViewFinder.findRequiredViewAsType(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
        holder.llSubInfo = ViewFinder.findRequiredViewAsType(view, R.id.ll_sub_info, "field 'llSubInfo'", LinearLayout.class);
        holder.tvValidity = ViewFinder.findRequiredViewAsType(view, R.id.tv_validity, "field 'tvValidity'", TextView.class);
        holder.tvPrice = ViewFinder.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
        holder.tvYprice = ViewFinder.findRequiredViewAsType(view, R.id.tv_yprice, "field 'tvYprice'", TextView.class);
        holder.tvYpriceLine = ViewFinder.findRequiredViewAsType(view, R.id.tv_yprice_line, "field 'tvYpriceLine'", TextView.class);
        holder.rlYprice = ViewFinder.findRequiredViewAsType(view, R.id.rl_yprice, "field 'rlYprice'", RelativeLayout.class);
        holder.rlContent = ViewFinder.findRequiredViewAsType(view, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        holder.tvCourse = ViewFinder.findRequiredViewAsType(view, R.id.tv_course, "field 'tvCourse'", TextView.class);
        holder.tvCourseNum = ViewFinder.findRequiredViewAsType(view, R.id.tv_courseNum, "field 'tvCourseNum'", TextView.class);
        // tv_courseIcon is looked up as an IconTextView, so the element in the layout has to be of
        // that class to fit the holder field.
        holder.tvCourseIcon = ViewFinder.findRequiredViewAsType(view, R.id.tv_courseIcon, "field 'tvCourseIcon'", IconTextView.class);
        holder.rlCourse = ViewFinder.findRequiredViewAsType(view, R.id.rl_course, "field 'rlCourse'", RelativeLayout.class);
        holder.lvCourse = ViewFinder.findRequiredViewAsType(view, R.id.lv_course, "field 'lvCourse'", ListView.class);
    }


    @Override
    public void unbind() {
        ListViewConfirmOrderAdapter.ViewHolder holder = this.holder;
        // A second unbind fails here, because the first one already set this.holder to null.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer reaches the holder; afterwards every
        // view field of the holder is null, and the holder must not be used to fill a row again.
        this.holder = null;

        holder.ivPic = null;
        holder.tvName = null;
        holder.ttvVideo = null;
        holder.tvVideoNum = null;
        holder.tvTest = null;
        holder.tvTestNum = null;
        holder.llInfoContainer = null;
        holder.tvSub = null;
        holder.llSubInfo = null;
        holder.tvValidity = null;
        holder.tvPrice = null;
        holder.tvYprice = null;
        holder.tvYpriceLine = null;
        holder.rlYprice = null;
        holder.rlContent = null;
        holder.tvCourse = null;
        holder.tvCourseNum = null;
        holder.tvCourseIcon = null;
        holder.rlCourse = null;
        holder.lvCourse = null;
    }
}
