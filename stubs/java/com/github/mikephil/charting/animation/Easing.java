// Stand-in for MPAndroidChart (not served): the easing the app picks for a chart animation.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
