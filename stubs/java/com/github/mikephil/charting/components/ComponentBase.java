// Stand-in for MPAndroidChart (not served): what every chart part (axis, legend, description) is set with.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }

    public void setTextColor(int textColor) {
    }
}
