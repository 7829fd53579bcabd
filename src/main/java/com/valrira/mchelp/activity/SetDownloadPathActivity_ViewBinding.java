/*
 * Assigns SetDownloadPathActivity's top bar and storage list from the inflated layout and clears
 * both on unbind. Each lookup is required and throws if the id is missing or the view has the
 * wrong class, and a second unbind throws IllegalStateException.
 */
package com.valrira.mchelp.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.TopBar;

public class SetDownloadPathActivity_ViewBinding implements Unbinder {
    private SetDownloadPathActivity target;

    public SetDownloadPathActivity_ViewBinding(SetDownloadPathActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.listViewStorage = Utils.findRequiredViewAsType(source, R.id.listView_storage, "field 'listViewStorage'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetDownloadPathActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeated unbind fails at the null check.
        this.target = null;

        target.topbar = null;
        target.listViewStorage = null;
    }
}
