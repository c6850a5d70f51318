// Stand-in for Banner 1.x: the image loader a Banner shows each of its pictures through.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Puts the picture named by path (a URL, file path or resource) into imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
