/*
 * Draws a progress ring with text in its centre. setProgress and setTextWithColor store their
 * state and call invalidate. onDraw then paints a full grey circle, a blue arc sweeping clockwise
 * from the top in proportion to progress, and finally the text.
 */
package com.solterix.seafarer.trainning.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * A download ring: a grey circle, a blue arc for the progress (0 to 100) and a short text in the
 * middle.
 */
public class CompletedView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private String text = "";

    public CompletedView(Context context) {
        this(context, null);
    }

    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width and text size are scaled to the screen, so the ring looks the same at any
        // density.
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        // 3dp wide: 9 pixels on a screen with density 3.
        ringPaint.setStrokeWidth(3 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Uses scaledDensity, so the 10sp text follows the user's font size setting.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.BLACK);
    }

    public void setProgress(int progress) {
        // Clamped to 0..100: 150 becomes 100 and -5 becomes 0, so the sweep never passes a full
        // circle or runs backwards.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /**
     * Shows text in the middle in the colour with the given resource id.
     */
    public void setTextWithColor(String text, int colorRes) {
        // A null text becomes empty, so drawText always gets a string.
        this.text = text == null ? "" : text;
        textPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so the oval is pulled in by half the stroke width to
        // keep the whole ring inside the view.
        float inset = ringPaint.getStrokeWidth() / 2;
        // Uses the shorter side, so a view that is not square gets a round ring in its top-left
        // square.
        float size = Math.min(getWidth(), getHeight());
        oval.set(inset, inset, size - inset, size - inset);
        ringPaint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#2F80ED"));
        // -90 starts the arc at twelve o'clock; progress 25 sweeps 360 * 25 / 100 = 90 degrees.
        // The float 360f keeps the division from truncating.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, ringPaint);
        // Centres the text vertically: ascent is negative, so subtracting half of descent plus
        // ascent moves the baseline just below the middle.
        float y = size / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, size / 2, y, textPaint);
    }
}
