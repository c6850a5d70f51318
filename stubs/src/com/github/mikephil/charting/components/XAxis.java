// Stand-in for MPAndroidChart 2.x: the x axis of a chart, labelled with the data's x values.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        /**
         * Lacks the library's TOP and inside positions.
         */
        BOTTOM
    }

    /** Null puts the labels above the chart. */
    private XAxisPosition position;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
