/*
 * Wraps one response body; only this package can create one, e.g. HttpRequest's cache fallback.
 */
package unnamed;

/**
 * A response of the web API: its body, as text for every request of the app.
 */
public class HttpResponse<T> {

    private final T body;

    HttpResponse(T body) {
        this.body = body;
    }

    public T getBody() {
        return body;
    }
}
