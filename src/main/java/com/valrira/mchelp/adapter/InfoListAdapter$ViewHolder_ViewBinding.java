/*
 * Connects an InfoListAdapter.ViewHolder to its four item views: name, description, picture and
 * time. The constructor finds each id under the source view through ViewFinder, typing the picture
 * as an ImageView and the rest as TextView. unbind nulls the same four fields and the target, and
 * refuses a second call with an IllegalStateException.
 */
package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;

import binding.ViewFinder;

public class InfoListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null marks a binding that has already been released.
     */
    private InfoListAdapter.ViewHolder target;

    public InfoListAdapter$ViewHolder_ViewBinding(InfoListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_InfoName = ViewFinder.findViewAsType(source, R.id.tv_info_name, "field 'tv_InfoName'", TextView.class);
        target.tv_infoDescription = ViewFinder.findViewAsType(source, R.id.tv_info_description, "field 'tv_infoDescription'", TextView.class);
        target.iv_infoPic = ViewFinder.findViewAsType(source, R.id.iv_info_pic, "field 'iv_infoPic'", ImageView.class);
        target.tv_infoTime = ViewFinder.findViewAsType(source, R.id.tv_info_time, "field 'tv_infoTime'", TextView.class);
    }

    @Override
    public void unbind() {
        InfoListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_InfoName = null;
        target.tv_infoDescription = null;
        target.iv_infoPic = null;
        target.tv_infoTime = null;
    }
}
