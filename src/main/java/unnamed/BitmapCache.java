/*
 * Holds one process-wide bitmap cache keyed by text. Its size limit is measured in kilobytes, so
 * pictures are dropped least recently used first once the limit is passed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Formula pictures kept by their source text, up to an eighth of the memory the app may use.
 */
public class BitmapCache {

    private static BitmapCache instance;

    private final LruCache<String, Bitmap> cache;

    private BitmapCache() {
        // Budget in KB. For example, a maxMemory of 256 MB is 262144 KB, and an eighth of that is
        // 32768 KB.
        int kb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(kb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Each entry is weighed in KB, the same unit as the budget, so the limit is
                // compared against the bitmaps' real byte sizes.
                return value.getByteCount() / 1024;
            }
        };
    }

    /**
     * Synchronized so that two first calls can't build two caches.
     */
    public static synchronized BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }
}
