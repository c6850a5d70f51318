/*
 * A text span that draws the given bitmap through ImageSpan; the caller chooses the text range it
 * covers.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;

/**
 * Puts a formula picture in place of the formula's text, sitting on the text's baseline.
 */
public class BitmapSpan extends ImageSpan {

    public BitmapSpan(Context context, Bitmap bitmap) {
        super(context, bitmap, ImageSpan.ALIGN_BASELINE);
    }
}
