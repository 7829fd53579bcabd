// Stand-in for MPAndroidChart (not served): the slices of a pie chart.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    // 扇区间距
    public void setSliceSpace(float sliceSpace) {
    }

    // 选中扇区外移距离
    public void setSelectionShift(float selectionShift) {
    }
}
