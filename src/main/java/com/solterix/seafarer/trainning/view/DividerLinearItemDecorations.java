/*
 * getItemOffsets gives every row but the last one pixel of space below it. onDraw then paints that
 * gap across the list's width, inside its padding.
 */
package com.solterix.seafarer.trainning.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A one-pixel line in the given colour ("#RRGGBB") under every row of a vertical list but the last.
 */
public class DividerLinearItemDecorations extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    public DividerLinearItemDecorations(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so the
        // colour must be valid when the decoration is built.
        paint.setColor(Color.parseColor(color));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean last = position == state.getItemCount() - 1;
        // The 1 pixel below each row is the space the line is drawn in; the last row gets none.
        outRect.set(0, 0, 0, last ? 0 : 1);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Skips the last row to match the zero offset it was given, so no line appears below
            // the end of the list.
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            // Starts at the row's bottom plus its bottom margin, which puts the line in the
            // 1-pixel gap from getItemOffsets.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            canvas.drawRect(left, top, right, top + 1, paint);
        }
    }
}
