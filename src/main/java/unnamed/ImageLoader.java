/*
 * Wraps the Glide RequestManager chosen by with(...), so loads follow that context's or fragment's
 * lifecycle, and returns Glide's own RequestBuilder for the caller to finish.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Loads images with Glide, tied to the lifecycle of the given context or fragment. Every URL goes
 * through the app's server-base setting first (see resolve).
 */
public class ImageLoader {

    private final RequestManager requests;

    private ImageLoader(RequestManager requests) {
        this.requests = requests;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    public static ImageLoader with(Fragment fragment) {
        return new ImageLoader(Glide.with(fragment));
    }

    /**
     * Starts a load of the image at url; finish it with into(ImageView), optionally after
     * apply(RequestOptions).
     */
    public RequestBuilder<Drawable> load(String url) {
        // resolveUrl leaves the URL unchanged when the server property is unset or the URL is not
        // http or https.
        return requests.load(HttpClient.resolveUrl(url));
    }

    /**
     * A resource id is not a URL, so it skips resolveUrl.
     */
    public RequestBuilder<Drawable> load(int resourceId) {
        return requests.load(resourceId);
    }
}
