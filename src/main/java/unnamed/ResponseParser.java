/*
 * The body is read in full and closed by try-with-resources before the status is checked, so the
 * error text can include it; a missing body reads as empty. Example: a 404 on /a with body "no"
 * gives "HTTP 404 Not Found (/a): no".
 */
package unnamed;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads an OkHttp response into an {@link HttpResponse} holding the body as text. A status
 * outside 2xx becomes an IOException whose message names the status, the path and the server's
 * text.
 */
public class ResponseParser {

    public HttpResponse<String> parse(Response response) throws IOException {
        try (ResponseBody body = response.body()) {
            String text = body == null ? "" : body.string();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message() + " ("
                        + response.request().url().encodedPath() + ")"
                        + (text.isEmpty() ? "" : ": " + text));
            }
            return new HttpResponse<>(text);
        }
    }
}
