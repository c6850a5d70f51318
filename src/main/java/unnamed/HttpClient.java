/*
 * Holds the state every request shares. There is one OkHttpClient and a thread-safe map of last
 * bodies that HttpRequest.execute writes and reads from I/O threads. resolveUrl rewrites request
 * and image URLs.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

/**
 * The app's one OkHttp client, the server-base setting, and the last good body per request that
 * {@link CacheMode#REQUEST_FAILED_READ_CACHE} answers with when the network fails.
 */
public final class HttpClient {

    /**
     * System property naming the server every request goes to, e.g. "http://127.0.0.1:8089".
     */
    public static final String SERVER_PROPERTY = "seafarer.server";

    static final OkHttpClient OK_HTTP = new OkHttpClient();

    static final Map<String, String> CACHE = new ConcurrentHashMap<>();

    private HttpClient() {
    }

    /**
     * Replaces the scheme and host (with port) of an http or https URL by the value of the
     * "seafarer.server" property, keeping path and query. Without the property, or for any other
     * URL, the URL is returned unchanged.
     */
    public static String resolveUrl(String url) {
        String base = System.getProperty(SERVER_PROPERTY);
        if (base == null || base.isEmpty() || url == null) {
            return url;
        }
        String lower = url.toLowerCase();
        if (!lower.startsWith("http://") && !lower.startsWith("https://")) {
            return url;
        }
        int path = url.indexOf("://") + 3;
        while (path < url.length() && "/?#".indexOf(url.charAt(path)) < 0) {
            path++;
        }
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + url.substring(path);
    }
}
