/*
 * Binds the views of OrderMessageActivity's layout into that activity's fields, and routes clicks
 * on its two action buttons to the activity's onClick. The constructor looks up each view by id
 * and assigns it. It keeps the two button views so that unbind can detach their listeners. unbind
 * then clears every bound field, and it may run only once per binding.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.mchelp.R;
import com.valrira.mchelp.view.SwipeMenuRecyclerView;
import com.valrira.mchelp.view.TopBar;

import butterknife.internal.DebouncingOnClickListener;
import binding.ViewFinder;

public class OrderMessageActivity_ViewBinding implements Unbinder {
    private OrderMessageActivity target;
    /**
     * Held only so unbind can remove the click listeners. The activity's fields are nulled before
     * that happens.
     */
    private View viewBtnReaded;
    private View viewBtnDelete;

    public OrderMessageActivity_ViewBinding(final OrderMessageActivity orderMessageActivity, View view) {
        this.target = orderMessageActivity;
        orderMessageActivity.topbar = ViewFinder.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", TopBar.class);
        orderMessageActivity.menuRecyclerViewMessage = ViewFinder.findRequiredViewAsType(view, R.id.can_content_view, "field 'menuRecyclerViewMessage'", SwipeMenuRecyclerView.class);
        orderMessageActivity.crlRefresh = ViewFinder.findRequiredViewAsType(view, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
        orderMessageActivity.ivNoData = ViewFinder.findRequiredViewAsType(view, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        orderMessageActivity.center = ViewFinder.findRequiredView(view, R.id.center, "field 'center'");
        orderMessageActivity.rlNoData = ViewFinder.findRequiredViewAsType(view, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
        orderMessageActivity.cbAll = ViewFinder.findRequiredViewAsType(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
        // The description text names both the field and the onClick handler. It appears in the
        // error raised when this id is missing from the layout or has the wrong type.
        View readedView = ViewFinder.findRequiredView(view, R.id.btn_readed, "field 'btnReaded' and method 'onClick'");
        orderMessageActivity.btnReaded = ViewFinder.castView(readedView, R.id.btn_readed, "field 'btnReaded'", Button.class);
        this.viewBtnReaded = readedView;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled. This prevents a double tap from running onClick twice.
        readedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Both buttons call the same onClick, so the activity must tell them apart by the
                // clicked view.
                orderMessageActivity.onClick(view);
            }
        });
        View deleteView = ViewFinder.findRequiredView(view, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
        orderMessageActivity.btnDelete = ViewFinder.castView(deleteView, R.id.btn_delete, "field 'btnDelete'", Button.class);
        this.viewBtnDelete = deleteView;
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                orderMessageActivity.onClick(view);
            }
        });
        orderMessageActivity.layoutBtn = ViewFinder.findRequiredViewAsType(view, R.id.layout_btn, "field 'layoutBtn'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OrderMessageActivity target = this.target;
        // A second unbind call fails here, because the target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.menuRecyclerViewMessage = null;
        target.crlRefresh = null;
        target.ivNoData = null;
        target.center = null;
        target.rlNoData = null;
        target.cbAll = null;
        target.btnReaded = null;
        target.btnDelete = null;
        target.layoutBtn = null;

        // Removing the listeners breaks the views' references to the activity through the
        // anonymous listener classes.
        viewBtnReaded.setOnClickListener(null);
        viewBtnReaded = null;
        viewBtnDelete.setOnClickListener(null);
        viewBtnDelete = null;
    }
}
