// Stand-in for MPAndroidChart (not served): a bar data set as BarData holds it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {

    BarEntry getEntryForIndex(int index);
}
