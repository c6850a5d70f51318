/*
 * End-to-end Robolectric tests of the sprint features against the server from StubServerRule. They
 * cover buying or opening a sprint bank, answering and handing in a timed paper, the history list
 * and its reports and replays, and adding an exam reminder. Each test starts signed in with an
 * emptied local database. An RxJava error handler collects anything the screens throw, and the
 * @After step fails the test if that list is not empty. Screens are driven in the same order the
 * app uses: each helper captures the next started Intent and builds the following activity from
 * it, so extras pass along just as they would on a device.
 */
package com.solterix.seafarer.trainning.ui.sprint;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solterix.seafarer.trainning.AppStartTest;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.DBSprintTestBean;
import com.solterix.seafarer.trainning.bean.OrderInitBean;
import com.solterix.seafarer.trainning.testsupport.MainLooper;
import com.solterix.seafarer.trainning.testsupport.StubServerRule;
import com.solterix.seafarer.trainning.testsupport.Views;
import com.solterix.seafarer.trainning.ui.buy.BuyOrderActivity;
import com.solterix.seafarer.trainning.ui.classify.ClassifyActivity;
import com.solterix.seafarer.trainning.ui.person.testnews.SettingTimeActivity;
import com.solterix.seafarer.trainning.ui.person.testnews.TestNewsActivity;
import com.solterix.seafarer.trainning.ui.sprint.history.HisReportActivity;
import com.solterix.seafarer.trainning.ui.sprint.history.HistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonParser;
import io.reactivex.plugins.RxJavaPlugins;
import unnamed.HttpClient;
import unnamed.LocalStores;
import unnamed.PrefsStore;
import unnamed.SprintDao;

import static com.solterix.seafarer.trainning.testsupport.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sprint banks from their page (opened by its "catid" extra), the sprint test, the history
 * and the exam reminders (opened by nothing in the app), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SprintJobsTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    /** What the screens threw while handling an answer (RxJava hands it on instead of failing). */
    private final List<Throwable> thrown = new ArrayList<>();

    @Before
    public void signInWithAnEmptyDatabase() {
        // Every request the screens make carries this token; the history failure test overwrites
        // it with an empty string.
        PrefsStore.storeString(RuntimeEnvironment.getApplication(), "token", "seed-token-1");
        // Sprint questions are stored locally (SprintDao). Emptying the database keeps counts such
        // as countDone from taking in rows left by an earlier test.
        LocalStores.emptyDatabase();
        // Without this handler, errors delivered to RxJava's global handler would not fail the
        // test; here they are only collected and checked after the test.
        RxJavaPlugins.setErrorHandler(thrown::add);
    }

    @After
    public void nothingThrown() {
        // Reset comes before the assertion so that a failing check still clears the global
        // handler, which would otherwise leak into later test classes.
        RxJavaPlugins.reset();
        assertEquals("[]", thrown.toString());
    }

    /** The bank as SprintDetailsActivity opens it. */
    private static SprintActivity bank(long catId, String button) throws Exception {
        // The details screen builds the bank's Intent itself through its static start method, so
        // the catid extra is exactly what the app sends.
        SprintDetailsActivity details = Robolectric.buildActivity(SprintDetailsActivity.class).setup().get();
        SprintDetailsActivity.start(details, catId);
        Intent intent = started(details, SprintActivity.class);
        SprintActivity bank = Robolectric.buildActivity(SprintActivity.class, intent).setup().get();
        // The button label is the sign that the bank's details have loaded; it carries the price
        // when unpaid or the bought state, so the caller's expected text also checks which case
        // the server chose.
        MainLooper.idleUntil(() -> text(bank, R.id.tv_sprint_test).equals(button));
        return bank;
    }

    private static Intent started(Activity activity, Class<?> screen) throws Exception {
        Intent next = Views.next(activity);
        // Comparing the component's class name proves which screen would open next, before a test
        // builds that screen from the same Intent.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void unpaidBankShowsItsPictureAndLeadsToItsOrder() throws Exception {
        // Catid 211 is expected to be unpaid, so the button shows a price; tapping it must lead to
        // BuyOrderActivity and not to a test.
        SprintActivity bank = bank(211, "立即组卷(￥29.9)");
        Views.showsPicture(bank.findViewById(R.id.iv_sprint), Color.rgb(120, 90, 40));
        bank.findViewById(R.id.tv_sprint_test).performClick();
        OrderInitBean order = (OrderInitBean) started(bank, BuyOrderActivity.class).getSerializableExtra("order");
        assertEquals("三管轮-主推进动力装置终极冲刺题库", order.getData().getTitle());
        // The order travels as a Serializable extra named "order"; its total must match the 29.9
        // shown on the button.
        assertEquals(29.9, order.getData().getTotal(), 0.001);
    }

    @Test
    public void bankThatCannotBeHadSaysWhyAndStopsLoading() throws Exception {
        // Catid 999 is not a bank the server knows, so this starts SprintActivity directly,
        // without the details screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SprintActivity.class).putExtra("catid", 999L);
        Robolectric.buildActivity(SprintActivity.class, intent).setup();
        MainLooper.idleUntil(() -> "暂无该冲刺题库".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog must be closed once the failure toast appears, or the screen would
        // stay blocked.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Two quick taps on the view, both taken by ButterKnife, before any answer arrives. */
    private static void tapTwice(View view) throws Exception {
        view.performClick();
        // Clicks are re-enabled between the taps, so the second tap is not swallowed by a click
        // debounce and really reaches the handler.
        MainLooper.enableClicks();
        view.performClick();
    }

    @Test
    public void boughtBankGivesATimedPaperScoredAndHandedIn() throws Exception {
        SprintActivity bank = bank(111, "立即组卷(已购买)");
        tapTwice(bank.findViewById(R.id.tv_sprint_test));
        // Only one SprintTestActivity start is taken here after two taps, so the paper is still
        // opened once and nothing is left unhandled.
        Intent intent = started(bank, SprintTestActivity.class);
        SprintTestActivity test = Robolectric.buildActivity(SprintTestActivity.class, intent).setup().get();
        assertEquals("航海学--冲刺", text(test, R.id.tv_title));

        for (int page = 0; page < 4; page++) {
            // Rows are read in query order. The page index picks the question shown on that page,
            // and its stored answer decides which option to tap.
            DBSprintTestBean question = SprintDao.queryAll().get(page);
            // The first three pages get the right answer and the fourth a wrong one. For example,
            // if the stored answer is "A" the pick is "B", and charAt(0) - 'A' = 1 taps the second
            // option.
            String pick = page == 3 ? (question.getAnswer().equals("A") ? "B" : "A") : question.getAnswer();
            RecyclerView options = options(test, page + 1);
            MainLooper.idleUntil(() -> options.getChildCount() > 0);
            options.getChildAt(pick.charAt(0) - 'A').performClick();
            // The 300 ms idle lets the delayed move to the next page run before the loop looks for
            // the next page's options.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        // All four taps must be saved as done before the hand-in.
        assertEquals(4, SprintDao.countDone());

        test.findViewById(R.id.rl_right).performClick();
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.center_ok);
        // Port 1 on the local host refuses connections, so the first hand-in fails and shows the
        // failure toast.
        System.setProperty(HttpClient.SERVER_PROPERTY, "http://127.0.0.1:1");
        ok.performClick();
        MainLooper.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("提交失败"));
        // After the address is restored, the same dialog button is tapped again. This shows the
        // dialog stays usable after a failed submit and the retry goes through.
        System.setProperty(HttpClient.SERVER_PROPERTY, server.url());
        ok.performClick();
        Intent report = started(test, HisReportActivity.class);
        // The score arrives as the double extra "fen" and the wrong count as "error"; the single
        // wrong answer is the one given on page four.
        assertEquals(80.0, report.getDoubleExtra("fen", 0), 0.001);
        assertEquals(1, report.getIntExtra("error", 0));
        HisReportActivity result = Robolectric.buildActivity(HisReportActivity.class, report).setup().get();
        assertEquals("航海学", text(result, R.id.tv_his_title));
        JsonObject paper = server.store().list("sprintPapers").get(0).getAsJsonObject();
        // The stored paper must record the sprint question type 2 and one answer per tapped page.
        assertEquals(2, paper.get("question_type").getAsInt());
        assertEquals(4, paper.getAsJsonObject("answers").size());
    }

    @Test
    public void paperIsHandedInWithItsUnansweredWhenTimeRunsOut() throws Exception {
        SprintActivity bank = bank(111, "立即组卷(已购买)");
        bank.findViewById(R.id.tv_sprint_test).performClick();
        SprintTestActivity test = Robolectric.buildActivity(SprintTestActivity.class,
                started(bank, SprintTestActivity.class)).setup().get();
        RecyclerView options = options(test, 1);
        MainLooper.idleUntil(() -> options.getChildCount() > 0);
        // Only the first question is answered before the clock is advanced.
        options.getChildAt(0).performClick();
        // Advancing the main looper by sixty minutes lets the paper's countdown run out, which
        // must hand the paper in without any tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(60));
        started(test, HisReportActivity.class);
        // ndnum counts what was left unanswered; with one question answered the server must record
        // 3.
        assertEquals(3, server.store().list("sprintPapers").get(0).getAsJsonObject().get("ndnum").getAsInt());
    }

    /** The option list of the question page numbered current (1-based). */
    private static RecyclerView options(SprintTestActivity test, int current) throws Exception {
        // A one-element array lets the lambda passed to idleUntil store the view it finds.
        RecyclerView[] found = new RecyclerView[1];
        MainLooper.idleUntil(() -> {
            for (Fragment fragment : test.getSupportFragmentManager().getFragments()) {
                // Pages are matched by their "current" argument. Fragments with no arguments or
                // not yet inflated are skipped, so the wait continues until that page has a view.
                if (fragment.getArguments() != null && fragment.getArguments().getInt("current") == current
                        && fragment.getView() != null) {
                    found[0] = fragment.getView().findViewById(R.id.rey_test);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Course 111's history listing one paper: its row shows the text in the view given, and opens its report. */
    private static HisReportActivity reportOfTheListedPaper(int id, String shown) throws Exception {
        // History is opened directly with catid 111, as nothing in the app is used to start it
        // here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class).putExtra("catid", 111L);
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        RecyclerView list = history.findViewById(R.id.rec_history);
        // The wait needs exactly one row, so a seeded paper the list leaves out keeps the count at
        // one; any other count never ends the wait.
        MainLooper.idleUntil(() -> list.getChildCount() == 1);
        assertEquals(shown, ((TextView) list.getChildAt(0).findViewById(id)).getText().toString());
        list.getChildAt(0).performClick();
        return Robolectric.buildActivity(HisReportActivity.class, started(history, HisReportActivity.class)).setup().get();
    }

    @Test
    public void handedInPaperIsListedAndOpensItsResultAndReplay() throws Exception {
        // The first paper has two questions, one answered right and one wrong, 95 seconds taken
        // and score 30. The second has no questions at all.
        server.store().list("sprintPapers").add(new JsonParser().parse("{\"id\":1,\"uid\":1,\"catid\":111,"
                + "\"buynum\":1,\"titile\":\"三副-航海学\",\"question_type\":2,\"num\":2,\"qids\":[1001,1101],"
                + "\"answers\":{\"1001\":\"A\",\"1101\":\"B\"},\"score\":30,\"rnum\":1,\"wnum\":1,\"ndnum\":0,"
                + "\"ctime\":95,\"updatetime\":1767225600000}"));
        server.store().list("sprintPapers").add(new JsonParser().parse("{\"id\":2,\"uid\":1,\"catid\":111,"
                + "\"buynum\":2,\"titile\":\"三副-航海学\",\"question_type\":1,\"num\":0,\"qids\":[],\"answers\":{}}"));
        // The course row shows the part after the dash in the stored title, followed by the
        // paper's buynum in brackets.
        HisReportActivity result = reportOfTheListedPaper(R.id.tv_course, "航海学(1)");
        // The score is shown as a double, so 30 reads "30.0".
        assertEquals("30.0", text(result, R.id.tv_fen));
        // The ctime of 95 seconds is shown as minutes and seconds: 95 = 1 × 60 + 35, giving
        // "01:35".
        assertEquals("01:35", text(result, R.id.tv_re_time));
        // The error line is built from wnum, which is 1 here.
        assertEquals("错题1道，快来回顾", text(result, R.id.tv_error_num));
        // Two taps again: the replay must still start a single SprintTestActivity.
        tapTwice(result.findViewById(R.id.ll_his_test));
        // The replay is marked by its "tag" extra, which SprintTestActivity also uses in its
        // title.
        assertEquals("历史", started(result, SprintTestActivity.class).getStringExtra("tag"));
        List<DBSprintTestBean> replay = SprintDao.queryAll();
        // The replay loads the paper's questions into SprintDao in qids order, each with the
        // option from the answers map.
        assertEquals("A B", replay.get(0).getOpt() + " " + replay.get(1).getOpt());
        // Exactly one stored row has result 0, out of the paper's two questions.
        assertEquals(1, SprintDao.countByResult(0));
    }

    @Test
    public void paperTitledWithoutADashIsListedAndOpens() throws Exception {
        // A title with no dash still gets a row; this time the text goes to tv_course_title and no
        // number is appended.
        server.store().list("sprintPapers").add(new JsonParser().parse("{\"id\":1,\"uid\":1,\"catid\":111,"
                + "\"buynum\":1,\"titile\":\"航海学\",\"question_type\":2,\"num\":2,\"qids\":[1001,1101],"
                + "\"answers\":{},\"score\":0,\"rnum\":0,\"wnum\":0,\"ndnum\":2,\"ctime\":95,\"updatetime\":1767225600000}"));
        HisReportActivity result = reportOfTheListedPaper(R.id.tv_course_title, "航海学");
        assertEquals("航海学", text(result, R.id.tv_his_title));
        result.findViewById(R.id.ll_his_test).performClick();
        SprintTestActivity replay = Robolectric.buildActivity(SprintTestActivity.class,
                started(result, SprintTestActivity.class)).setup().get();
        // The replay title joins the course name and the tag with a double dash.
        assertEquals("航海学--历史", text(replay, R.id.tv_title));
    }

    @Test
    public void historyThatCannotBeHadShowsItsFailure() throws Exception {
        // An empty token makes the history request fail, which must end in the empty view and not
        // an endless wait.
        PrefsStore.storeString(RuntimeEnvironment.getApplication(), "token", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class).putExtra("catid", 111L);
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        MainLooper.idleUntil(() -> history.findViewById(R.id.in_empty).isShown());
        assertEquals("历史记录获取失败", text(history, R.id.tv_empty_tip));
        // Only the failure tip is shown; the plain empty text stays hidden.
        assertEquals(View.GONE, history.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void newExamReminderIsListedWithItsCoursePlaceAndDate() throws Exception {
        // remindList is static, so it keeps entries between tests unless cleared here.
        TestNewsActivity.remindList.clear();
        ActivityController<TestNewsActivity> controller = Robolectric.buildActivity(TestNewsActivity.class,
                AppStartTest.fromUserTab(AppStartTest.launch(), R.id.rl_test_news)).setup();
        TestNewsActivity news = controller.get();
        RecyclerView list = news.findViewById(R.id.rec_classify);
        // One reminder already exists in the seed, so the list starts with a single row.
        MainLooper.idleUntil(() -> list.getChildCount() == 1);
        news.findViewById(R.id.tv_test_add).performClick();

        SettingTimeActivity setting = Robolectric.buildActivity(SettingTimeActivity.class,
                started(news, SettingTimeActivity.class)).setup().get();
        setting.findViewById(R.id.arl_select_course).performClick();
        ClassifyActivity picker = Robolectric.buildActivity(ClassifyActivity.class,
                started(setting, ClassifyActivity.class)).setup().get();
        // Choosing a course row must return to the setting screen and fill in the course name.
        Views.row(picker, R.id.rec_course, "船舶操纵与避碰").performClick();
        assertEquals("船舶操纵与避碰", text(setting, R.id.tv_test_course));
        setting.findViewById(R.id.arl_select_time).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run from zero, so month 5 is June; the label must read 2027-06-08.
        date.updateDate(2027, 5, 8);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the positive button's callback, which writes the date label.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2027-06-08", text(setting, R.id.tv_test_set_time));
        setting.findViewById(R.id.arl_select_address).performClick();
        // The place picker is a PopupWindow, not a dialog, so it is found through the application
        // shadow once it opens.
        MainLooper.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        RecyclerView schools = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rec_sel_school);
        // The three school rows come from the server; the first is picked, and its id is checked
        // as placeId below.
        MainLooper.idleUntil(() -> schools.getChildCount() == 3);
        schools.getChildAt(0).performClick();
        setting.findViewById(R.id.tv_test_set_ok).performClick();
        // Confirming saves the reminder and finishes the setting screen; waiting for that ensures
        // the save is done.
        MainLooper.idleUntil(setting::isFinishing);

        // Pausing and resuming makes the reminders screen load its list again, which now has the
        // new entry.
        controller.pause().resume();
        MainLooper.idleUntil(() -> list.getChildCount() == 2);
        // The server copy is found by the chosen course's catid, and it must keep the first
        // place's id.
        JsonObject kept = server.store().find("remindExams", "catid", "112");
        assertEquals(1, kept.get("placeId").getAsInt());
    }
}
