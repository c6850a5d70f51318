// Stand-in for MPAndroidChart 2.x: a y axis of a chart with its value labels.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private int labelCount = 6;
    private boolean forceLabels;

    /** With force the axis shows exactly count labels from the lowest to the highest value. */
    public void setLabelCount(int count, boolean force) {
        // MPAndroidChart also caps the count at 25; this stub doesn't.
        this.labelCount = Math.max(2, count);
        this.forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }
}
