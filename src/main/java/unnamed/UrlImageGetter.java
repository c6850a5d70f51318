/*
 * Supplies drawables for image tags in HTML text. getDrawable returns a placeholder at once and
 * starts a load whose target fills it later. When the picture arrives, the placeholder takes the
 * picture's bounds. The text view is then given its own text again, so the text is laid out with
 * the new size.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Gives a picture of an <img> in a text: an empty one at once, filled when the picture has been
 * loaded (scaled to the width given, in pixels), and the text view then redrawn.
 */
public class UrlImageGetter implements Html.ImageGetter {

    private final TextView textView;
    private final Context context;
    private final int width;

    public UrlImageGetter(TextView textView, Context context, int width) {
        this.textView = textView;
        this.context = context;
        this.width = width;
    }

    @Override
    public Drawable getDrawable(String source) {
        final Holder holder = new Holder();
        // Until the picture loads, the placeholder reserves a width-by-width square.
        holder.setBounds(0, 0, width, width);
        ImageLoader.with(context).load(source).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                int w = drawable.getIntrinsicWidth();
                // The height keeps the aspect ratio: width 600 and a 300×200 picture give
                // 600*200/300 = 400. A picture with no intrinsic width falls back to a square.
                int height = w <= 0 ? width : width * drawable.getIntrinsicHeight() / w;
                drawable.setBounds(0, 0, width, height);
                holder.drawable = drawable;
                holder.setBounds(0, 0, width, height);
                textView.setText(textView.getText());
            }
        });
        return holder;
    }

    /** Stands for the picture until it is loaded. */
    private static class Holder extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
