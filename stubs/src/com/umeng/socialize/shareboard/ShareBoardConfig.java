// Stand-in for Umeng sharing: how the share board looks and where it opens.
package com.umeng.socialize.shareboard;

import android.graphics.Color;
import android.view.Gravity;

public class ShareBoardConfig {
    /** The board at the bottom of the screen; positions are android.view.Gravity values. */
    public static final int POSITION = Gravity.BOTTOM;

    private int position = POSITION;
    private int backgroundColor = Color.WHITE;
    private String cancelText = "取消";
    private boolean indicatorVisible = true;

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public String getCancelText() {
        return cancelText;
    }

    /** The indicator marks the board's page under its items. */
    public void setIndicatorVisible(boolean indicatorVisible) {
        this.indicatorVisible = indicatorVisible;
    }

    public boolean isIndicatorVisible() {
        return indicatorVisible;
    }
}
