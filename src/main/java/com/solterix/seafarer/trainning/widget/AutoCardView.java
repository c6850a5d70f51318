/*
 * Adds nothing to CardView: all three constructors pass their arguments straight up, so the view
 * can be named in XML like any CardView.
 */
package com.solterix.seafarer.trainning.widget;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

/**
 * A CardView for layouts written in the AutoLayout style; it behaves as a plain CardView.
 */
public class AutoCardView extends CardView {

    public AutoCardView(Context context) {
        super(context);
    }

    public AutoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
