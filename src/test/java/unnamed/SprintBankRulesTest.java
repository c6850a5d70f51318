/*
 * Drives a SprintPresenter against the stub server through one purchase of sprint bank 211,
 * recording what its view callbacks report and checking the first one after each request. The
 * seeded user's token is stored before the presenter is built. ask() runs one request at a time,
 * idling the main looper until a callback arrives. Midway, the test marks the order paid by
 * writing to the server's store, since the flow itself issues no payment.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.solterix.seafarer.trainning.bean.HistorySprintBean;
import com.solterix.seafarer.trainning.bean.MoniTestBean;
import com.solterix.seafarer.trainning.bean.OrderInitBean;
import com.solterix.seafarer.trainning.bean.SprintDetailsBean;
import com.solterix.seafarer.trainning.bean.SprintHisQueBean;
import com.solterix.seafarer.trainning.testsupport.MainLooper;
import com.solterix.seafarer.trainning.testsupport.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * What the sprint bank screen rests on: a bank gives papers only once bought, and an order of it
 * opens it only when paid.
 */
@RunWith(RobolectricTestRunner.class)
public class SprintBankRulesTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    /**
     * Callbacks that carry a result land here in arrival order. showHistory, showQuestions and the
     * request start/end hooks add nothing, so a request answered only through them never satisfies
     * ask()'s wait.
     */
    private final List<Object> heard = new ArrayList<>();
    private Activity activity;
    private SprintPresenter presenter;

    @Before
    public void signIn() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Signs in as the seeded user by storing its token under "token" before any request is
        // made.
        PrefsStore.storeString(activity, "token", "seed-token-1");
        presenter = new SprintPresenter(new SprintView() {
            public void onSprintDetails(SprintDetailsBean bean, boolean initializing) {
                // Recorded as "<question_type>/<initializing>", e.g. "2/false", so a single string
                // comparison checks both values.
                heard.add(bean.getData().getQuestionExam().getQuestion_type() + "/" + initializing);
            }

            public void onOrderInit(OrderInitBean order) {
                heard.add(order);
            }

            public void onTrainings(MoniTestBean bean) {
                heard.add(bean);
            }

            public void showHistory(HistorySprintBean historyBean) {
            }

            public void showQuestions(SprintHisQueBean sprintHisQueBean) {
            }

            public void onResult(String data) {
                heard.add(data);
            }

            public void onRequestStart() {
            }

            public void onRequestEnd() {
            }
        }, null);
    }

    /**
     * The record is cleared first so that heard.get(0) is this request's first callback and not
     * one left over from the previous request. The answer only arrives once the main looper runs,
     * hence the idle before reading.
     */
    private Object ask(Runnable request) throws Exception {
        heard.clear();
        request.run();
        MainLooper.idleUntil(() -> !heard.isEmpty());
        return heard.get(0);
    }

    @Test
    public void unpaidBankOpensOnlyWithAPaidOrder() throws Exception {
        // Before any purchase, bank 211 reports question_type 2.
        assertEquals("2/false", ask(() -> presenter.getSprintDetails(activity, "{\"catid\":211}")));
        // With buynum 1 and the label 已购买, the request is refused. The expected message is that
        // label followed by the server's reason.
        assertEquals("已购买：请先购买冲刺题库", ask(() -> presenter.getTrainings(activity, "{\"catid\":211,\"buynum\":1}", "已购买")));

        // A new order for 29.9; its ocode is what the later requests name as orderCode.
        OrderInitBean order = (OrderInitBean) ask(() -> presenter.initOrder(activity, "{\"catid\":211,\"total\":29.9}"));
        assertEquals(29.9, order.getData().getTotal(), 0.001);
        String afterPaying = "{\"catid\":211,\"catcode\":\"020101\",\"orderCode\":\"" + order.getData().getOcode() + "\"}";
        // Naming an order that is still unpaid gives a refusal, prefixed this time with the label
        // 未购买.
        assertEquals("未购买：订单未支付", ask(() -> presenter.getTrainings(activity, afterPaying, "未购买")));

        // Marks the order paid directly in the stub store (status 0 unpaid, 1 paid). The presenter
        // takes no part in this step.
        JsonObject stored = server.store().find("orders", "ocode", order.getData().getOcode());
        stored.addProperty("status", 1);
        // The same request as before now returns a paper instead of a refusal, and its first
        // training holds two questions.
        MoniTestBean paper = (MoniTestBean) ask(() -> presenter.getTrainings(activity, afterPaying, "未购买"));
        assertEquals(2, paper.getData().getTrainings().get(0).getQuestions().size());
        // After payment, the bank's details report question_type 1 instead of 2.
        assertEquals("1/false", ask(() -> presenter.getSprintDetails(activity, "{\"catid\":211}")));
    }
}
