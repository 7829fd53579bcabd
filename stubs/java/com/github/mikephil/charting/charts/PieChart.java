// Stand-in for MPAndroidChart (not served): a pie chart View that keeps its data
// (see Chart); a highlight's x is the index of the slice.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart<PieData> {

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 中心空洞半径（占半径的百分比）
    public void setHoleRadius(float holeRadius) {
    }

    public void setTransparentCircleRadius(float transparentCircleRadius) {
    }

    public void setRotationAngle(float rotationAngle) {
    }

    public void setDrawEntryLabels(boolean drawEntryLabels) {
    }

    public void setDrawSlicesUnderHole(boolean drawSlicesUnderHole) {
    }

    public void setDrawSliceText(boolean drawSliceText) {
    }

    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        PieDataSet set = getData().getDataSetByIndex(highlight.getDataSetIndex());
        return set == null ? null : set.getEntryForIndex((int) highlight.getX());
    }
}
