// Stand-in for MPAndroidChart 2.x: a view drawing LineData as lines over value and x axes.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.DecimalFormat;
import java.util.List;

public class LineChart extends View {
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat valueFormat = new DecimalFormat("0.#");
    private final RectF content = new RectF();
    private final float density;
    private LineData data;
    /**
     * Empty by default, where the library's chart starts with the text "Description".
     */
    private String description = "";
    private boolean drawBorders;
    private boolean drawGridBackground = true;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private float minXRange;
    private float maxXRange = Float.MAX_VALUE;
    /** Visible x span in index units; below 0 until the data sets it. */
    private float range = -1;
    private float firstX;
    private float phaseX = 1f;
    private float phaseY = 1f;
    private int highlighted = -1;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaler;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // A drag stops when the finger lifts; the library by default keeps the chart
                // gliding after a fling.
                if (dragEnabled && content.width() > 0) {
                    firstX += dx / content.width() * range;
                    clampWindow();
                    invalidate();
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap only toggles the highlighted x index; the library also zooms in on a
                // double tap and tells its value-selected listener, and neither happens here.
                if (data != null && content.width() > 0) {
                    int index = Math.round(firstX + (e.getX() - content.left) / content.width() * range);
                    highlighted = index == highlighted ? -1 : index;
                    invalidate();
                }
                return true;
            }
        });
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Without pinch zoom only the horizontal spread of the fingers zooms the x axis.
                float factor = pinchZoom || detector.getPreviousSpanX() == 0 ? detector.getScaleFactor()
                        : detector.getCurrentSpanX() / detector.getPreviousSpanX();
                // Only the x range changes, even with pinch zoom, and the window stays anchored by
                // firstX; the library also scales the y axis and zooms around the fingers' focus
                // point.
                if (factor > 0 && range > 0) {
                    range = range / factor;
                    clampWindow();
                    invalidate();
                }
                return true;
            }
        });
    }

    public void setData(LineData data) {
        this.data = data;
        range = -1;
        firstX = 0;
        highlighted = -1;
        clampWindow();
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Text drawn in the lower right corner. */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrawBorders(boolean drawBorders) {
        this.drawBorders = drawBorders;
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
    }

    public void setGridBackgroundColor(int gridBackgroundColor) {
        this.gridBackgroundColor = gridBackgroundColor;
    }

    /** Taps mark an x index; drags and pinches need touch enabled too. */
    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setPinchZoom(boolean pinchZoom) {
        this.pinchZoom = pinchZoom;
    }

    /** Bounds, in x index units, of the span shown at once; drags move it along the x axis. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        this.minXRange = minXRange;
        this.maxXRange = maxXRange;
        range = -1;
        clampWindow();
        invalidate();
    }

    /** Draws the points from left to right over durationMillis. */
    public void animateX(int durationMillis, final Easing.EasingOption option) {
        animate(durationMillis, option, true);
    }

    /** Raises the points from the bottom over durationMillis. */
    public void animateY(int durationMillis, final Easing.EasingOption option) {
        animate(durationMillis, option, false);
    }

    private void animate(int durationMillis, final Easing.EasingOption option, final boolean alongX) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = option.ease(animation.getAnimatedFraction());
                if (alongX) {
                    phaseX = phase;
                } else {
                    phaseY = phase;
                }
                invalidate();
            }
        });
        animator.start();
    }

    private int xCount() {
        return data == null || data.getXVals() == null ? 0 : data.getXVals().size();
    }

    private void clampWindow() {
        float span = Math.max(1, xCount() - 1);
        if (range < 0) {
            range = span;
        }
        range = Math.max(Math.min(range, Math.min(maxXRange, span)), Math.max(minXRange, 0.5f));
        firstX = Math.max(0, Math.min(firstX, span - range));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        if (scaleEnabled) {
            scaler.onTouchEvent(event);
        }
        if (!scaler.isInProgress()) {
            gestures.onTouchEvent(event);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        if (data == null || data.getDataSets() == null || data.getDataSets().isEmpty() || xCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float[] bounds = valueBounds();
        float[] labels = axisLabels(bounds[0], bounds[1]);
        float low = labels[0];
        float high = labels[labels.length - 1];
        float pad = 8 * density;
        float legendHeight = legendHeight();
        float xLabelHeight = xAxis.isDrawLabelsEnabled() ? xAxis.getTextSize() * density + pad : 0;
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float xLabelHalf = xLabelHalfWidth();
        content.set(pad + Math.max(axisWidth(axisLeft, labels), xLabelHalf), pad + (xBottom ? 0 : xLabelHeight),
                getWidth() - pad - Math.max(axisWidth(axisRight, labels), xLabelHalf),
                getHeight() - pad - legendHeight - (xBottom ? xLabelHeight : 0));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, labels, true);
        drawYAxis(canvas, axisRight, labels, false);
        drawXAxis(canvas, xBottom);
        canvas.save();
        canvas.clipRect(content.left - pad, content.top - pad, content.right + pad, content.bottom);
        for (LineDataSet set : data.getDataSets()) {
            drawSet(canvas, set, low, high);
        }
        canvas.restore();
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
        drawLegend(canvas, legendHeight);
    }

    private float[] valueBounds() {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry entry : set.getYVals()) {
                min = Math.min(min, entry.getVal());
                max = Math.max(max, entry.getVal());
            }
        }
        if (min > max) {
            return new float[]{0, 1};
        }
        return min == max ? new float[]{min - 1, max + 1} : new float[]{min, max};
    }

    /** Evenly spaced labels; unless forced they fall on round steps covering min..max. */
    private float[] axisLabels(float min, float max) {
        // Both y axes take their label count and force setting from the left axis alone and share
        // one set of labels, where the library works out each axis from its own settings.
        int count = axisLeft.getLabelCount();
        if (axisLeft.isForceLabelsEnabled()) {
            float[] labels = new float[count];
            for (int i = 0; i < count; i++) {
                labels[i] = min + (max - min) * i / (count - 1);
            }
            return labels;
        }
        double raw = (max - min) / (count - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = Math.ceil(raw / magnitude) * magnitude;
        double first = Math.floor(min / step) * step;
        int n = (int) Math.ceil((max - first) / step) + 1;
        float[] labels = new float[Math.max(2, n)];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = (float) (first + step * i);
        }
        return labels;
    }

    private float axisWidth(YAxis axis, float[] labels) {
        if (!axis.isDrawLabelsEnabled()) {
            return 0;
        }
        paint.setTextSize(axis.getTextSize() * density);
        float width = 0;
        for (float label : labels) {
            width = Math.max(width, paint.measureText(valueFormat.format(label)));
        }
        return width + 4 * density;
    }

    /** Room for half the widest x label, so the first and last labels are not cut off. */
    private float xLabelHalfWidth() {
        if (!xAxis.isDrawLabelsEnabled()) {
            return 0;
        }
        paint.setTextSize(xAxis.getTextSize() * density);
        float width = 0;
        for (String label : data.getXVals()) {
            width = Math.max(width, label == null ? 0 : paint.measureText(label));
        }
        return width / 2;
    }

    private float yPixel(float value, float low, float high) {
        return content.bottom - (value - low) / (high - low) * content.height();
    }

    private float xPixel(float index) {
        return content.left + (index - firstX) / range * content.width();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] labels, boolean left) {
        float low = labels[0];
        float high = labels[labels.length - 1];
        paint.setStrokeWidth(density);
        paint.setTextSize(axis.getTextSize() * density);
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float label : labels) {
            float y = yPixel(label, low, high);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(axis.getGridColor());
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                paint.setColor(axis.getTextColor());
                float x = left ? content.left - 4 * density : content.right + 4 * density;
                canvas.drawText(valueFormat.format(label), x, y + paint.getTextSize() / 3, paint);
            }
        }
    }

    private void drawXAxis(Canvas canvas, boolean bottom) {
        List<String> labels = data.getXVals();
        paint.setStrokeWidth(density);
        paint.setTextSize(xAxis.getTextSize() * density);
        paint.setTextAlign(Paint.Align.CENTER);
        float y = bottom ? content.bottom + paint.getTextSize() + 4 * density : content.top - 4 * density;
        // Every label inside the window is drawn, where the library skips labels so that
        // neighbours do not overlap.
        for (int i = (int) Math.floor(firstX); i < labels.size() && i <= firstX + range; i++) {
            float x = xPixel(i);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            if (xAxis.isDrawLabelsEnabled() && labels.get(i) != null) {
                paint.setColor(xAxis.getTextColor());
                canvas.drawText(labels.get(i), x, y, paint);
            }
        }
    }

    private void drawSet(Canvas canvas, LineDataSet set, float low, float high) {
        List<Entry> entries = set.getYVals();
        int shown = (int) Math.ceil(entries.size() * phaseX);
        Path path = new Path();
        float[] xs = new float[shown];
        float[] ys = new float[shown];
        for (int i = 0; i < shown; i++) {
            Entry entry = entries.get(i);
            xs[i] = xPixel(entry.getXIndex());
            ys[i] = yPixel(low + (entry.getVal() - low) * phaseY, low, high);
            if (i == 0) {
                path.moveTo(xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
            if (entry.getXIndex() == highlighted) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(density);
                paint.setColor(set.getHighLightColor());
                canvas.drawLine(xs[i], content.top, xs[i], content.bottom, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth() * density);
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        float radius = set.getCircleSize() * density;
        paint.setTextSize(set.getValueTextSize() * density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < shown; i++) {
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(xs[i], ys[i], radius, paint);
            if (set.isDrawCircleHoleEnabled()) {
                paint.setColor(set.getCircleColorHole());
                canvas.drawCircle(xs[i], ys[i], radius / 2, paint);
            }
            // Every shown point gets its value text; the library leaves it out when values are
            // switched off or when too many points are in view.
            paint.setColor(set.getColor());
            canvas.drawText(valueFormat.format(entries.get(i).getVal()), xs[i], ys[i] - radius - 2 * density, paint);
        }
    }

    private float legendHeight() {
        return Math.max(legend.getFormSize(), 10) * density + 8 * density;
    }

    /** One square in each line's colour, then its label; the description sits on the right. */
    private void drawLegend(Canvas canvas, float height) {
        float size = legend.getFormSize() * density;
        float baseline = getHeight() - height / 2;
        float x = 8 * density;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(10 * density);
        paint.setTextAlign(Paint.Align.LEFT);
        for (LineDataSet set : data.getDataSets()) {
            if (set.getLabel() == null) {
                continue;
            }
            paint.setColor(set.getColor());
            // Only the square form is drawn; with any other form the space stays empty, where the
            // library draws a circle or a line.
            if (legend.getForm() == Legend.LegendForm.SQUARE) {
                canvas.drawRect(x, baseline - size / 2, x + size, baseline + size / 2, paint);
            }
            x += size + 4 * density;
            paint.setColor(legend.getTextColor());
            canvas.drawText(set.getLabel(), x, baseline + paint.getTextSize() / 3, paint);
            x += paint.measureText(set.getLabel()) + 12 * density;
        }
        if (description != null) {
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - 8 * density, baseline + paint.getTextSize() / 3, paint);
        }
    }
}
