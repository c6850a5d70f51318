/*
 * Only forwards to RadioGroup's two constructors; the two-argument one is the constructor XML
 * inflation calls.
 */
package com.solterix.seafarer.trainning.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * A RadioGroup for layouts written in the AutoLayout style; it behaves as a plain RadioGroup.
 */
public class AutoRadioGroup extends RadioGroup {

    public AutoRadioGroup(Context context) {
        super(context);
    }

    public AutoRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
