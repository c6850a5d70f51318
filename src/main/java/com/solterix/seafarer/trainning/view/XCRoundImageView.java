/*
 * Clips every draw of the image to a circle centred in the view whose radius is half the shorter
 * side. The one Path is rebuilt on each draw, so it follows size changes.
 */
package com.solterix.seafarer.trainning.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its image cut to the largest circle that fits the view.
 */
@SuppressLint("AppCompatCustomView")
public class XCRoundImageView extends ImageView {

    private final Path circle = new Path();

    public XCRoundImageView(Context context) {
        super(context);
    }

    public XCRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reset drops the previous frame's circle; without it, each addCircle would stack another
        // shape. For a 200×120 view the circle is centred at (100, 60) with radius 60.
        circle.reset();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Save and restore keep the clip from reaching anything drawn after this view.
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
    }
}
