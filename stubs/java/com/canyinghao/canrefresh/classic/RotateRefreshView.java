// Stand-in for CanRefresh (not served): the classic header/footer of CanRefreshLayout, a turning
// progress circle beside a hint text that follows the pull.
package com.canyinghao.canrefresh.classic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.canyinghao.canrefresh.RefreshHeader;

public class RotateRefreshView extends LinearLayout implements RefreshHeader {

    private final ProgressBar progressBar;
    private final TextView tvHint;
    private boolean isHeader = true;

    public RotateRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(View.GONE);
        addView(progressBar);
        tvHint = new TextView(context);
        tvHint.setPadding(padding / 2, 0, 0, 0);
        addView(tvHint);
        reset();
    }

    @Override
    public void reset() {
        progressBar.setVisibility(View.GONE);
        tvHint.setText(isHeader ? "下拉刷新" : "上拉加载更多");
    }

    @Override
    public void complete() {
        progressBar.setVisibility(View.GONE);
        tvHint.setText(isHeader ? "刷新完成" : "加载完成");
    }

    @Override
    public void stop() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void start() {
        progressBar.setVisibility(View.VISIBLE);
        tvHint.setText(isHeader ? "正在刷新..." : "正在加载...");
    }

    @Override
    public void onPull(float distanceY) {
        if (distanceY >= 1f) {
            tvHint.setText(isHeader ? "松开刷新" : "松开加载");
        } else {
            tvHint.setText(isHeader ? "下拉刷新" : "上拉加载更多");
        }
    }

    @Override
    public void onScroll(float distanceY) {

    }

    @Override
    public void setIsHeaderOrFooter(boolean isHeader) {
        this.isHeader = isHeader;
        reset();
    }
}
