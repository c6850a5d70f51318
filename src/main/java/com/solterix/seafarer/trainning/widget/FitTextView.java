/*
 * Shrinks a single-line TextView's font until its text fits the width left after horizontal
 * padding. The constructor fixes one line and records the starting size in pixels. onTextChanged
 * and onSizeChanged both call fitText, which restarts from that recorded size every time, so a
 * shorter text or a wider view can grow back. fitText applies its result through pxToSp because
 * TextView.setTextSize(float) takes sp.
 */
package com.solterix.seafarer.trainning.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class FitTextView extends TextView {
    // 原始字体大小
    private float originalTextSize;
    // 最小字体的大小，小于等于这个大小字体不缩小
    private float minTextSize = 3;
    private Paint paint;

    public FitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // OR-ing keeps any horizontal gravity from the layout while adding vertical centering.
        setGravity(getGravity() | Gravity.CENTER_VERTICAL);// 设置文本控件里文本居中垂直显示
        setLines(1);// 限制为一行文本
        initPaint();
    }

    public FitTextView(Context context) {
        this(context, null);
    }

    /**
     * 提供文本改变时的调用
     *
     * @param text
     * @param start
     * @param lengthBefore
     * @param lengthAfter
     */
    protected void onTextChanged(final CharSequence text, final int start,
                                 final int lengthBefore, final int lengthAfter) {
        // Before layout getWidth() is 0, so fitText does nothing here and onSizeChanged does the
        // first fit.
        fitText(text.toString(), this.getWidth());
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    private void initPaint() {
        paint = new TextPaint();
        // A separate paint copy means measuring at trial sizes never changes the view's own paint.
        paint.set(this.getPaint());
        originalTextSize = this.getTextSize();
    }

    /**
     * 在文本的大小改变后调用 w != oldw h != oldh
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // 当宽度变化时设置
        if (w != oldw) {
            fitText(this.getText().toString(), w);
        }
    }

    /**
     * 等到大小被指定(某种原因)改变之后，进行文本的处理
     *
     * @param text
     * @param textViewWidth
     */
    private void fitText(String text, int textViewWidth) {
        // 宽度为0时不处理
        if (textViewWidth > 0) {
            int availableWidth = textViewWidth - this.getPaddingLeft()
                    - this.getPaddingRight();
            float trySize = originalTextSize;
            paint.setTextSize(trySize);
            // Steps down 1 px per pass and stops at the first size whose measured width fits;
            // otherwise it clamps to minTextSize, compared in pixels, even if the text still
            // overflows.
            while (paint.measureText(text) > availableWidth) {
                trySize -= 1;// 每次减一
                if (trySize <= minTextSize) {
                    trySize = minTextSize;
                    break;
                }
                paint.setTextSize(trySize);
            }
            this.setTextSize(pxToSp(this.getContext(), trySize));
        } else {
            return;
        }
    }

    //文本控件设置字号的时候传入的是sp级的字号
    //所以对px级的字号进行缩小的时候，需要转成sp级的字号之后再设置
    /**
     * px转成 sp
     *
     * @param context
     * @param px
     */
    public static float pxToSp(Context context, float px) {
        // 像素密度因子，标准为1，高像素密度为2
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // For example, 30 px with scaledDensity 2 gives 15 sp, which setTextSize turns back into
        // 30 px.
        return px / scale;
    }

}
