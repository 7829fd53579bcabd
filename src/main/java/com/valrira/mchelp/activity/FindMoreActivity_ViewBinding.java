/*
 * Binds the two views of FindMoreActivity from the inflated source into its fields and clears them
 * again on unbind. Each lookup finds the view by id and checks that it has the expected class;
 * unbind nulls the fields and drops the target, so it may be called only once.
 */
package com.valrira.mchelp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.valrira.mchelp.R;
import binding.ViewFinder;

public class FindMoreActivity_ViewBinding implements Unbinder {
    private FindMoreActivity target;

    public FindMoreActivity_ViewBinding(FindMoreActivity target, View source) {
        this.target = target;

        target.ivTopbarBack = ViewFinder.findViewAsType(source, R.id.find_more_back_iv, "field 'ivTopbarBack'", ImageView.class);
        target.rvOtherApp = ViewFinder.findViewAsType(source, R.id.find_more_rv, "field 'rvOtherApp'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FindMoreActivity target = this.target;
        // Target is cleared on the first unbind, so a second call fails here instead of silently
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopbarBack = null;
        target.rvOtherApp = null;
    }
}
