/*
 * Binds the seventeen view fields of ReExerciseActivity2 to views found by id under a source view,
 * and sets them all back to null on unbind. Every lookup is required, so the layout passed as
 * source must contain each id with a view of the listed class. A binding can be unbound only once.
 */
package com.valrira.mchelp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.TopBar;

public class ReExerciseActivity2_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind; null marks the bindings as already
     * released.
     */
    private ReExerciseActivity2 target;

    /**
     * All lookups happen here, so the activity's view fields are usable as soon as this
     * constructor returns.
     */
    public ReExerciseActivity2_ViewBinding(ReExerciseActivity2 target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.tvTitlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tvTitlename'", TextView.class);
        target.iconGrade = Utils.findRequiredViewAsType(source, R.id.icon_grade, "field 'iconGrade'", IconTextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.tvMaxnum = Utils.findRequiredViewAsType(source, R.id.tv_maxnum, "field 'tvMaxnum'", TextView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        // The WebView found here is the one ReExerciseActivity2 loads its question page into and
        // registers its script bridge on.
        target.webviewContent = Utils.findRequiredViewAsType(source, R.id.webviewContent, "field 'webviewContent'", WebView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // image_logo is looked up as TextView.class, matching the field's declared type; a view of
        // an incompatible class under that id makes the lookup fail.
        target.imageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'imageLogo'", TextView.class);
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
        target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", FrameLayout.class);
        target.layoutBuleBg = Utils.findRequiredViewAsType(source, R.id.layout_bule_bg, "field 'layoutBuleBg'", RelativeLayout.class);
        target.imageAnswerResult = Utils.findRequiredViewAsType(source, R.id.image_answer_result, "field 'imageAnswerResult'", ImageView.class);
        target.tvAnswerResult = Utils.findRequiredViewAsType(source, R.id.tv_answer_result, "field 'tvAnswerResult'", TextView.class);
        // This overlay is the one the activity shows and hides around each submitted answer.
        target.layoutAnswerResult = Utils.findRequiredViewAsType(source, R.id.layout_answer_result, "field 'layoutAnswerResult'", RelativeLayout.class);
        target.LayoutAll = Utils.findRequiredViewAsType(source, R.id.Layout_all, "field 'LayoutAll'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ReExerciseActivity2 target = this.target;
        // Guards against a second unbind; the local copy keeps the target reachable while its
        // fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the view tree once it is unbound.
        target.topbar = null;
        target.tvTitlename = null;
        target.iconGrade = null;
        target.tvGrade = null;
        target.tvMaxnum = null;
        target.tvProgress = null;
        target.webviewContent = null;
        target.scrollView = null;
        target.progressBar = null;
        target.imageLogo = null;
        target.layoutProgress = null;
        target.layoutLoading = null;
        target.layoutBuleBg = null;
        target.imageAnswerResult = null;
        target.tvAnswerResult = null;
        target.layoutAnswerResult = null;
        target.LayoutAll = null;
    }
}
