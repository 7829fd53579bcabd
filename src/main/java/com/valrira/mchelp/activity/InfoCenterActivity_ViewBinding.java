package com.valrira.mchelp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.canyinghao.canrefresh.classic.RotateRefreshView;
import com.valrira.mchelp.R;

public class InfoCenterActivity_ViewBinding implements Unbinder {
    private InfoCenterActivity target;

    public InfoCenterActivity_ViewBinding(InfoCenterActivity target, View source) {
        this.target = target;

        target.rvInfoCenter = Utils.findRequiredViewAsType(source, R.id.rv_info_center, "field 'rvInfoCenter'", RecyclerView.class);
        target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
        target.canRefreshHeader = Utils.findRequiredViewAsType(source, R.id.canRefreshHeader, "field 'canRefreshHeader'", CjktRefreshView.class);
        target.canRefreshFooter = Utils.findRequiredViewAsType(source, R.id.canRefreshFooter, "field 'canRefreshFooter'", RotateRefreshView.class);
        target.activityInfoCenter = Utils.findRequiredViewAsType(source, R.id.activity_info_center, "field 'activityInfoCenter'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InfoCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvInfoCenter = null;
        target.crlRefresh = null;
        target.canRefreshHeader = null;
        target.canRefreshFooter = null;
        target.activityInfoCenter = null;
    }
}
