// Stand-in for MPAndroidChart (not served): the settings of an axis (nothing is drawn).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {

    public void setDrawGridLines(boolean drawGridLines) {
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
    }

    // 刻度最小间隔
    public void setGranularity(float granularity) {
    }

    public void setAxisMinimum(float axisMinimum) {
    }

    public void setLabelCount(int labelCount) {
    }

    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
    }
}
