// Stand-in for MPAndroidChart (not served): the legend of a chart and where it sits.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendHorizontalAlignment {
        CENTER
    }

    public enum LegendVerticalAlignment {
        TOP
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    public enum LegendDirection {
        LEFT_TO_RIGHT
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment horizontalAlignment) {
    }

    public void setVerticalAlignment(LegendVerticalAlignment verticalAlignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    // 图例是否画在图表内部
    public void setDrawInside(boolean drawInside) {
    }

    public void setDirection(LegendDirection direction) {
    }
}
