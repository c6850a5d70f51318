// Stand-in for SmartRefreshLayout 1.x: the layout that hosts a screen's scrolling content.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The app only hosts its content here; it sets no refresh listener and starts no refresh. */
public class SmartRefreshLayout extends FrameLayout {

    /**
     * A plain FrameLayout here, with no pull gesture, header or footer, unlike the library.
     */
    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
