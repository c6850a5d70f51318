/*
 * Adapts the image picker's loader interface to Glide: path is read as a local file, scaled to the
 * requested width and height, centre-cropped to fill them, and tied to the activity's lifecycle.
 */
package unnamed;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * The image picker's loader: shows a picture file through Glide at the size the picker asks.
 */
public class GlideImageLoader implements com.lzy.imagepicker.loader.ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(new File(path))
                .apply(new RequestOptions().override(width, height).centerCrop())
                .into(imageView);
    }
}
