/*
 * Sends requests through the app's HTTP layer to the stub server, the way presenters do, and
 * records what the observer gets. It checks that a normal answer and a server-side refusal both
 * arrive parsed as bodies, that an unknown path arrives as an HTTP 404 error, and that a failed
 * request gets the last good body back only when cache mode is on.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.solterix.seafarer.trainning.testsupport.MainLooper;
import com.solterix.seafarer.trainning.testsupport.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    /**
     * Sends the request as the presenters do and returns what reached the observer on the main
     * thread: the parsed body, or "error: " + message.
     */
    static Object send(HttpRequest request) throws Exception {
        List<Object> results = new ArrayList<>();
        // The body is serialized, sent on the IO scheduler and delivered on the main thread, which
        // the looper idling below drives.
        request.setSerializer(new RequestSerializer())
                .setParser(new ResponseParser())
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new ResultObserver<HttpResponse<String>>() {
                    public void onSubscribe(Disposable disposable) {
                    }

                    public void onNext(HttpResponse<String> response) {
                        results.add(new JsonParser().parse(response.getBody(), JsonObject.class));
                    }

                    public void onError(Throwable e) {
                        results.add("error: " + e.getMessage());
                    }

                    public void onComplete() {
                    }
                });
        // Exactly one of onNext and onError adds a result, so the first entry is the answer.
        MainLooper.idleUntil(() -> !results.isEmpty());
        return results.get(0);
    }

    private static HttpRequest sysconfig(String key) {
        // The key is inserted into the JSON body as it stands.
        return HttpRequest.get(ApiUrls.SYSCONFIG_SELECT).setBody("{\"syskey\":\"" + key + "\"}");
    }

    @Test
    public void answeredRequestReachesTheCallerParsedAndRefusalCarriesTheServersText() throws Exception {
        JsonObject answer = (JsonObject) send(sysconfig("APP_VERSION_ANDROID_KEY"));
        assertEquals("success", answer.get("msg").getAsString());
        assertEquals("1.2", answer.get("data").getAsString());

        // An unknown key is still a normal answer: it arrives through onNext with the refusal text
        // in "msg", not as an error.
        assertEquals("未找到配置：NO_SUCH_KEY", ((JsonObject) send(sysconfig("NO_SUCH_KEY"))).get("msg").getAsString());

        String refused = send(HttpRequest.post(ApiUrls.API_HOST + "/vn1/no/such")).toString();
        assertTrue(refused, refused.startsWith("error: HTTP 404"));
    }

    @Test
    public void failedRequestAnswersTheLastGoodBodyOnlyInCacheMode() throws Exception {
        // This first, successful request is what leaves a good body for the later cached answer.
        send(sysconfig("APP_VERSION_ANDROID_KEY").setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE));
        // Nothing listens on port 1 of the local host, so every later request fails to connect.
        System.setProperty(HttpClient.SERVER_PROPERTY, "http://127.0.0.1:1");

        JsonObject cached = (JsonObject) send(sysconfig("APP_VERSION_ANDROID_KEY").setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE));
        assertEquals("1.2", cached.get("data").getAsString());

        // The same request without cache mode delivers the connection failure to onError.
        String failed = send(sysconfig("APP_VERSION_ANDROID_KEY")).toString();
        assertTrue(failed, failed.startsWith("error: "));
    }
}
