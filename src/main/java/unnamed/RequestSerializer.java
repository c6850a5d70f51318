/*
 * Chooses the body by precedence: files win over a JSON body, and a POST with neither gets an
 * empty JSON body. Only when none of these applies is the request sent as GET. A request built
 * with a body is therefore always sent as POST.
 */
package unnamed;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Turns an {@link HttpRequest} into the OkHttp request that goes out: the URL through
 * {@link HttpClient#resolveUrl}, the headers as added, and the JSON body or the files as a
 * multipart form.
 */
public class RequestSerializer {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FILE = MediaType.parse("application/octet-stream");

    public Request serialize(HttpRequest request) {
        Request.Builder builder = new Request.Builder()
                .url(HttpClient.resolveUrl(request.url))
                .headers(request.headers.build());
        RequestBody body = null;
        if (request.files != null) {
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (File file : request.files) {
                // Every file goes under the same field name, fileKey, is labelled with its file
                // name and is typed as octet-stream.
                form.addFormDataPart(request.fileKey, file.getName(), RequestBody.create(FILE, file));
            }
            body = form.build();
        } else if (request.body != null) {
            body = RequestBody.create(JSON, request.body);
        } else if (request.post) {
            body = RequestBody.create(JSON, "");
        }
        return body == null ? builder.get().build() : builder.post(body).build();
    }
}
