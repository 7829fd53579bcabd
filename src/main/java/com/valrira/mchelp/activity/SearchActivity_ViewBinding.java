/*
 * Assigns every view field of SearchActivity from the inflated layout and clears them all again on
 * unbind. The constructor finds each id in source through ButterKnife's Utils, which throws with
 * the field's name in the message if a view is missing or, for typed lookups, of the wrong class.
 * unbind can run only once, because a second call finds target already null and throws
 * IllegalStateException.
 */
package com.valrira.mchelp.activity;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.MyGridView;
import com.valrira.mchelp.view.MyListView;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null means the bindings are cleared.
     */
    private SearchActivity target;

    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        target.itvBack = Utils.findRequiredViewAsType(source, R.id.itv_back, "field 'itvBack'", IconTextView.class);
        // viewSearch is bound as a plain View, so its class is not checked.
        target.viewSearch = Utils.findRequiredView(source, R.id.view_search, "field 'viewSearch'");
        target.editCourse = Utils.findRequiredViewAsType(source, R.id.edit_course, "field 'editCourse'", EditText.class);
        target.imageClear = Utils.findRequiredViewAsType(source, R.id.image_clear, "field 'imageClear'", ImageView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.iconDelete = Utils.findRequiredViewAsType(source, R.id.icon_delete, "field 'iconDelete'", IconTextView.class);
        // The history and result lists must be MyListView and the hot grid MyGridView in the
        // layout, or the typed lookup fails.
        target.gridSearchHistory = Utils.findRequiredViewAsType(source, R.id.grid_search_history, "field 'gridSearchHistory'", MyListView.class);
        target.layoutHistory = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'layoutHistory'", LinearLayout.class);
        target.gridSearchHot = Utils.findRequiredViewAsType(source, R.id.grid_search_hot, "field 'gridSearchHot'", MyGridView.class);
        target.layoutUnsearch = Utils.findRequiredViewAsType(source, R.id.layout_unsearch, "field 'layoutUnsearch'", LinearLayout.class);
        target.layoutChapter = Utils.findRequiredViewAsType(source, R.id.layout_chapter, "field 'layoutChapter'", RelativeLayout.class);
        target.listviewChapter = Utils.findRequiredViewAsType(source, R.id.listview_chapter, "field 'listviewChapter'", MyListView.class);
        target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
        target.listviewVideo = Utils.findRequiredViewAsType(source, R.id.listview_video, "field 'listviewVideo'", MyListView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.iconCourse = Utils.findRequiredViewAsType(source, R.id.icon_course, "field 'iconCourse'", IconTextView.class);
        target.rvHotSearch = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rvHotSearch'", RecyclerView.class);
        target.rvSuggest = Utils.findRequiredViewAsType(source, R.id.rv_suggest, "field 'rvSuggest'", RecyclerView.class);
        target.layoutBlank = Utils.findRequiredViewAsType(source, R.id.layout_blank, "field 'layoutBlank'", RelativeLayout.class);
        // The field name RelativeLayout1 matches the layout id exactly.
        target.RelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.RelativeLayout1, "field 'RelativeLayout1'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeated unbind fails at the null check
        // instead of nulling the fields a second time.
        this.target = null;

        // After this the activity holds no view references; any code that touches these fields
        // afterwards gets null.
        target.itvBack = null;
        target.viewSearch = null;
        target.editCourse = null;
        target.imageClear = null;
        target.tvBack = null;
        target.layoutTitle = null;
        target.iconDelete = null;
        target.gridSearchHistory = null;
        target.layoutHistory = null;
        target.gridSearchHot = null;
        target.layoutUnsearch = null;
        target.layoutChapter = null;
        target.listviewChapter = null;
        target.layoutVideo = null;
        target.listviewVideo = null;
        target.scrollView = null;
        target.iconCourse = null;
        target.rvHotSearch = null;
        target.rvSuggest = null;
        target.layoutBlank = null;
        target.RelativeLayout1 = null;
    }
}
