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

    /** What reached the observer on the main thread: a parsed body or "error: " + message. */
    private final List<Object> results = new ArrayList<>();

    private void send(HttpRequest request) throws Exception {
        results.clear();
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
        MainLooper.idleUntil(() -> !results.isEmpty());
    }

    private static HttpRequest sysconfig(String key) {
        return HttpRequest.get(ApiUrls.SYSCONFIG_SELECT).setBody("{\"syskey\":\"" + key + "\"}");
    }

    @Test
    public void answeredRequestReachesTheCallerParsedAndRefusalCarriesTheServersText() throws Exception {
        send(sysconfig("APP_VERSION_ANDROID_KEY"));
        JsonObject answer = (JsonObject) results.get(0);
        assertEquals("success", answer.get("msg").getAsString());
        assertEquals("1.2", answer.get("data").getAsString());

        send(sysconfig("NO_SUCH_KEY"));
        assertEquals("未找到配置：NO_SUCH_KEY", ((JsonObject) results.get(0)).get("msg").getAsString());

        send(HttpRequest.post(ApiUrls.API_HOST + "/vn1/no/such"));
        assertTrue(results.get(0).toString(), results.get(0).toString().startsWith("error: HTTP 404"));
    }

    @Test
    public void failedRequestAnswersTheLastGoodBodyOnlyInCacheMode() throws Exception {
        send(sysconfig("APP_VERSION_ANDROID_KEY").setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE));
        System.setProperty(HttpClient.SERVER_PROPERTY, "http://127.0.0.1:1");

        send(sysconfig("APP_VERSION_ANDROID_KEY").setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE));
        assertEquals("1.2", ((JsonObject) results.get(0)).get("data").getAsString());

        send(sysconfig("APP_VERSION_ANDROID_KEY"));
        assertTrue(results.get(0).toString(), results.get(0).toString().startsWith("error: "));
    }
}
