package unnamed;

import com.google.gson.JsonObject;
import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.MoniTestBean;
import com.solterix.seafarer.trainning.bean.NoteBean;
import com.solterix.seafarer.trainning.testsupport.MainLooper;
import com.solterix.seafarer.trainning.testsupport.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The rules the question screen and the mock exam rest on, through the app's presenters. */
@RunWith(RobolectricTestRunner.class)
public class NoteAndExamServerTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    /** What the presenters hand to their view: method name, then its argument. */
    private final List<Object> calls = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private <V> V view(Class<V> type) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            if (args != null && !method.getName().equals("onFinish2")) {
                calls.add(method.getName());
                calls.add(args[0]);
            }
            return null;
        });
    }

    private Object answer(String callback) throws Exception {
        MainLooper.idleUntil(() -> calls.contains(callback) || calls.contains("onResult"));
        return calls.get(calls.indexOf(calls.contains(callback) ? callback : "onResult") + 1);
    }

    private void signIn(String token) {
        PrefsStore.storeString(MyApplication.getContext(), "token", token);
        calls.clear();
    }

    @Before
    public void secondUser() {
        JsonObject user = new JsonObject();
        user.addProperty("id", 2);
        user.addProperty("userName", "海员二号");
        user.addProperty("token", "token-2");
        server.store().list("users").add(user);
    }

    @Test
    public void notesAreChangedOnlyByTheirAuthorAndOthersShownOnRequest() throws Exception {
        NotePresenter notes = new NotePresenter(view(NoteView.class), null);
        signIn("token-2");
        notes.submitNotes("{\"qid\":1001,\"nid\":\"\",\"content\":\"他人的笔记\"}");
        answer("showOutSaved");
        signIn("seed-token-1");
        notes.submitNotes("{\"qid\":1001,\"nid\":\"1\",\"content\":\"改写\"}");
        assertEquals("解析：笔记不存在", answer("showOutSaved"));
        calls.clear();
        notes.selectNote("{\"qid\":1001,\"isother\":0}");
        NoteBean.DataBean mine = ((NoteBean) answer("showNote")).getData();
        assertNull(mine.getNotes());
        assertEquals(0, mine.getOtherNts().size());
        calls.clear();
        notes.selectNote("{\"qid\":1001,\"isother\":1}");
        NoteBean.DataBean.OtherNtsBean other = ((NoteBean) answer("showNote")).getData().getOtherNts().get(0);
        assertEquals("他人的笔记", other.getContent());
        assertEquals("海员二号", other.getNgUserModel().getUserName());
    }

    @Test
    public void aPaperIsScoredOnceAndOnlyByItsTaker() throws Exception {
        signIn("seed-token-1");
        ExamPresenter exam = new ExamPresenter(view(ExamView.class), null);
        exam.initExam("{\"catid\":111,\"catcode\":\"000000\"}");
        assertEquals("题库获取失败，请重新进入", answer("showExam"));
        calls.clear();
        exam.initExam("{\"catid\":111,\"catcode\":\"010101\"}");
        long paper = ((MoniTestBean) answer("showExam")).getData().getId();
        assertEquals("success", save(paper));
        assertEquals("该试卷已交卷", save(paper));
        signIn("token-2");
        assertEquals("试卷不存在", save(paper));
    }

    private String save(long paper) throws Exception {
        return ((JsonObject) HttpLayerTest.send(HttpRequest.post(ApiUrls.EXAM_SAVE)
                .addHeader("Authorization", MyApplication.getToken())
                .setBody("{\"id\":\"" + paper + "\",\"score\":15.0,\"ctime\":300}"))).get("msg").getAsString();
    }
}
