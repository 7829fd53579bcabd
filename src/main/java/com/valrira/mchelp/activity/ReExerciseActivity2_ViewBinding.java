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

import com.valrira.mchelp.R;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.TopBar;

public class ReExerciseActivity2_ViewBinding implements Unbinder {
    private ReExerciseActivity2 target;

    public ReExerciseActivity2_ViewBinding(ReExerciseActivity2 target, View source) {
        this.target = target;

        target.topbar = r.b_2.a(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.tvTitlename = r.b_2.a(source, R.id.tv_titlename, "field 'tvTitlename'", TextView.class);
        target.iconGrade = r.b_2.a(source, R.id.icon_grade, "field 'iconGrade'", IconTextView.class);
        target.tvGrade = r.b_2.a(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.tvMaxnum = r.b_2.a(source, R.id.tv_maxnum, "field 'tvMaxnum'", TextView.class);
        target.tvProgress = r.b_2.a(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.webviewContent = r.b_2.a(source, R.id.webviewContent, "field 'webviewContent'", WebView.class);
        target.scrollView = r.b_2.a(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.progressBar = r.b_2.a(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.imageLogo = r.b_2.a(source, R.id.image_logo, "field 'imageLogo'", TextView.class);
        target.layoutProgress = r.b_2.a(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
        target.layoutLoading = r.b_2.a(source, R.id.layout_loading, "field 'layoutLoading'", FrameLayout.class);
        target.layoutBuleBg = r.b_2.a(source, R.id.layout_bule_bg, "field 'layoutBuleBg'", RelativeLayout.class);
        target.imageAnswerResult = r.b_2.a(source, R.id.image_answer_result, "field 'imageAnswerResult'", ImageView.class);
        target.tvAnswerResult = r.b_2.a(source, R.id.tv_answer_result, "field 'tvAnswerResult'", TextView.class);
        target.layoutAnswerResult = r.b_2.a(source, R.id.layout_answer_result, "field 'layoutAnswerResult'", RelativeLayout.class);
        target.LayoutAll = r.b_2.a(source, R.id.Layout_all, "field 'LayoutAll'", RelativeLayout.class);
    }
}
