// Stand-in for MPAndroidChart (not served): the chart View base. It keeps its data and draws
// nothing itself; highlighting a value with callListener tells the
// OnChartValueSelectedListener about the entry, as a tap on it would.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private T data;
    private OnChartValueSelectedListener selectionListener;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setTouchEnabled(boolean touchEnabled) {
    }

    public void setDrawMarkers(boolean drawMarkers) {
    }

    // 没有数据时显示的文字
    public void setNoDataText(String noDataText) {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void highlightValue(Highlight highlight) {
        highlightValue(highlight, false);
    }

    // 高亮一个数据，callListener 为 true 时通知选择监听
    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry entry = highlight == null || data == null ? null : getEntryForHighlight(highlight);
        if (callListener && selectionListener != null) {
            if (entry == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(entry, highlight);
            }
        }
        invalidate();
    }

    // 设置高亮，null 为清除
    public void highlightValues(Highlight[] highs) {
        invalidate();
    }

    // 纵向动画：这里直接显示最终状态
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    protected abstract Entry getEntryForHighlight(Highlight highlight);
}
