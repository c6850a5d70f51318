/*
 * Overrides both touch hooks to return false; the ViewPager constructors are passed through
 * unchanged.
 */
package com.solterix.seafarer.trainning.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that only changes page through setCurrentItem: swipes are ignored, so the page
 * always matches the category picked in the list beside it.
 */
public class QkViewPager extends ViewPager {

    public QkViewPager(Context context) {
        super(context);
    }

    public QkViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because the pager never takes over a touch, touches go to the page's children, so views
        // inside a page still get their taps and scrolls.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches that reach the pager itself are declined too, so no drag can start.
        return false;
    }
}
