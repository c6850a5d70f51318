/*
 * Collects a request's URL, method, headers, JSON body, files and cache settings through setters
 * that return the same object; setParser then wraps execute in a callable-backed observable. On
 * subscription, execute has the serializer build the OkHttp request from these fields, runs it on
 * the shared client and hands the raw response to the parser. Fields are read only at that point,
 * so setSerializer must have been called before subscribing.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Headers;

/**
 * One request to the app's web API, built in a chain and turned into an {@link Observable} by
 * {@link #setParser}. Nothing is sent until the observable is subscribed.
 */
public class HttpRequest {

    final String url;
    final boolean post;
    final Headers.Builder headers = new Headers.Builder();
    String body;
    String fileKey;
    List<File> files;
    private String cacheKey;
    private CacheMode cacheMode;
    private RequestSerializer serializer;

    private HttpRequest(String url, boolean post) {
        this.url = url;
        this.post = post;
    }

    /**
     * A request that goes out as GET while it has no body; a body or files make it a POST, the
     * only method that carries one.
     */
    public static HttpRequest get(String url) {
        return new HttpRequest(url, false);
    }

    /**
     * A request that always goes out as POST.
     */
    public static HttpRequest post(String url) {
        return new HttpRequest(url, true);
    }

    /**
     * Adds a header; a null value adds nothing.
     */
    public HttpRequest addHeader(String name, String value) {
        if (value != null) {
            headers.add(name, value);
        }
        return this;
    }

    /**
     * The JSON text sent as the request body (application/json).
     */
    public HttpRequest setBody(String json) {
        body = json;
        return this;
    }

    /**
     * Files sent as a multipart form, each as a part named key.
     */
    public HttpRequest addFiles(String key, List<File> fileList) {
        fileKey = key;
        files = fileList;
        return this;
    }

    /**
     * Stands in for the URL in the cache key, which is the URL (or this key) plus the body.
     */
    public HttpRequest setCacheKey(String key) {
        cacheKey = key;
        return this;
    }

    public HttpRequest setCacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    public HttpRequest setSerializer(RequestSerializer requestSerializer) {
        serializer = requestSerializer;
        return this;
    }

    /**
     * The request as an observable that sends it when subscribed and emits the one response, or
     * an error for an I/O failure or a status outside 2xx.
     */
    public Observable<HttpResponse<String>> setParser(final ResponseParser parser) {
        // fromCallable runs execute once for every subscription, so subscribing twice sends the
        // request twice.
        return new Observable<>(io.reactivex.Observable.fromCallable(new Callable<HttpResponse<String>>() {
            @Override
            public HttpResponse<String> call() throws Exception {
                return execute(parser);
            }
        }));
    }

    private HttpResponse<String> execute(ResponseParser parser) throws IOException {
        // Only REQUEST_FAILED_READ_CACHE stores or reads the cache; any other mode, or none, goes
        // straight to the network.
        boolean cached = cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE;
        // E.g. URL U with no body gives the key "U\n", and with body {"a":1} it gives
        // "U\n{"a":1}", so one URL with different bodies is cached apart.
        String key = (cacheKey != null ? cacheKey : url) + "\n" + (body != null ? body : "");
        try {
            HttpResponse<String> response =
                    parser.parse(HttpClient.OK_HTTP.newCall(serializer.serialize(this)).execute());
            if (cached) {
                HttpClient.CACHE.put(key, response.getBody());
            }
            return response;
        } catch (IOException e) {
            // Only an IOException falls back to a stored body; with none stored the failure is
            // rethrown, and other exceptions never reach this block.
            String last = cached ? HttpClient.CACHE.get(key) : null;
            if (last == null) {
                throw e;
            }
            // The fallback response carries only the cached body text.
            return new HttpResponse<>(last);
        }
    }
}
