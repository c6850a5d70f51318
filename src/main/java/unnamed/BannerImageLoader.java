/*
 * Gives the banner widget a loader that draws each shown picture through the app's ImageLoader,
 * one call per picture.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads each banner picture (a URL) through the app's image loader.
 */
public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // String.valueOf accepts any path object and hands its text on as the URL.
        ImageLoader.with(context).load(String.valueOf(path)).into(imageView);
    }
}
