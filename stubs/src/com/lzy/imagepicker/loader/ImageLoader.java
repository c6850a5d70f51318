// Stand-in for ImagePicker: the loader the picker's grid shows its thumbnails through.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Lacks the library's clearMemoryCache method.
 */
public interface ImageLoader {

    /** Puts the picture file at path into imageView, sized width x height pixels. */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
