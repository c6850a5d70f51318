/*
 * Robolectric tests of the mock exam flow against the server from StubServerRule: start from
 * MoHomeActivity, answer on TestActivity, hand in, then check CompleteActivity, the report, a
 * retake and the review. The helpers chain screens by taking each finishing activity's next
 * started Intent. MoHomeActivity.questions is a static list that the tests read to know each
 * question's answer, type and qcode. The server store is changed before the exam starts to set up
 * cases such as an exam with no time limit or a question of another type.
 */
package com.solterix.seafarer.trainning.ui.test;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.MoniTestBean;
import com.solterix.seafarer.trainning.testsupport.MainLooper;
import com.solterix.seafarer.trainning.testsupport.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PrefsStore;
import unnamed.TemporaryBeanRepository;

import static com.solterix.seafarer.trainning.testsupport.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MockExamTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void signedIn() {
        // Clearing the repository first stops marks saved by an earlier test from being counted
        // here.
        TemporaryBeanRepository.clearAll();
        PrefsStore.storeString(MyApplication.getContext(), "token", "seed-token-1");
    }

    /** The mock exam of course 111 that its MoHomeActivity starts. */
    private static TestActivity start(Intent intent) throws Exception {
        MoHomeActivity home = Robolectric.buildActivity(MoHomeActivity.class, intent).setup().get();
        TextView count = home.findViewById(R.id.tv_ex_num);
        // The question count label fills only after the exam's data loads; tapping start any
        // earlier would begin with no questions.
        MainLooper.idleUntil(() -> count.getText().length() > 0);
        home.findViewById(R.id.tv_ex_start).performClick();
        // MoHomeActivity finishes once it has opened the exam, so its next started Intent is ready
        // after this wait.
        MainLooper.idleUntil(() -> home.isFinishing());
        return Robolectric.buildActivity(TestActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Hands the exam in and opens its result. */
    private static CompleteActivity handIn(TestActivity exam) throws Exception {
        exam.findViewById(R.id.rl_right).performClick();
        // Handing in asks for confirmation; center_ok is the dialog's confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.center_ok).performClick();
        MainLooper.idleUntil(() -> exam.isFinishing());
        return Robolectric.buildActivity(CompleteActivity.class, shadowOf(exam).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aMockExamIsTakenScoredAndShownInTheReport() throws Exception {
        Intent intent = new Intent(MyApplication.getContext(), MoHomeActivity.class).putExtra("catid", 111L);
        TestActivity exam = start(intent);
        // The course's exam strategy gives six questions, one ViewPager page each.
        assertEquals(6, ((android.support.v4.view.ViewPager) exam.findViewById(R.id.view_train)).getAdapter().getCount());

        MoniTestBean.DataBean.QuestionsBean first = MoHomeActivity.questions.get(0);
        // The answer letter becomes the option index: "C" gives 2.
        int right = "ABCD".indexOf(first.getAnswer());
        RecyclerView options = PracticeTest.list(exam, 0, R.id.rey_test);
        options.getChildAt(right).performClick();
        // Expected marks for a right answer follow the question's kind: 20 when it has a topic, 15
        // when otype is 0, and otherwise 10.
        double points = first.getTopic() != null ? 20 : first.getOtype() == 0 ? 15 : 10;
        CompleteActivity result = handIn(exam);
        // Only the first question is answered right, so the uploaded score must equal that one
        // question's marks.
        assertEquals(points, server.store().list("examResults").get(0).getAsJsonObject().get("score").getAsDouble(), 0);
        assertEquals(points + "", ((TextView) result.findViewById(R.id.tv_com_fen)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.tv_com_dui)).getText().toString());
        // Five of the six questions were left unanswered.
        assertEquals("5", ((TextView) result.findViewById(R.id.tv_no_done)).getText().toString());

        // The intent still carries catid 111; setClass only points it at ReportActivity.
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent.setClass(result, ReportActivity.class)).setup().get();
        RecyclerView rows = report.findViewById(R.id.rec_report);
        MainLooper.idleUntil(() -> rows.getAdapter() != null);
        // A forced layout gives the RecyclerView child rows to read, which Robolectric does not
        // produce by itself.
        PracticeTest.laidOut(rows);
        assertEquals(points + "分", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_report_cj)).getText().toString());
    }

    @Test
    public void aRetakeCountsOnlyItsOwnAnswers() throws Exception {
        TestActivity exam = start(new Intent(MyApplication.getContext(), MoHomeActivity.class).putExtra("catid", 111L));
        PracticeTest.list(exam, 0, R.id.rey_test).getChildAt("ABCD".indexOf(MoHomeActivity.questions.get(0).getAnswer())).performClick();
        CompleteActivity result = handIn(exam);
        // This button starts a fresh MoHomeActivity, whose Intent is passed to start for the
        // retake.
        result.findViewById(R.id.ll_setting).performClick();
        CompleteActivity retake = handIn(start(shadowOf(result).getNextStartedActivity()));
        // The retake has no answers given, so an answer kept from the first attempt would show up
        // here as a right count of 1.
        assertEquals("0", ((TextView) retake.findViewById(R.id.tv_com_dui)).getText().toString());
        assertEquals("6", ((TextView) retake.findViewById(R.id.tv_no_done)).getText().toString());
        // Index 1 is the retake's upload; index 0 belongs to the first attempt.
        assertEquals(0, server.store().list("examResults").get(1).getAsJsonObject().get("score").getAsDouble(), 0);
    }

    private JsonObject strategy() {
        // The strategy object is found in the live store, so changing it before start changes what
        // the exam loads.
        return server.store().find("examStrategies", "catid", "111");
    }

    @Test
    public void theReviewShowsTheNoteOfEachQuestion() throws Exception {
        TestActivity exam = start(new Intent(MyApplication.getContext(), MoHomeActivity.class).putExtra("catid", 111L));
        JsonObject note = new JsonObject();
        note.addProperty("id", 90);
        note.addProperty("userId", 1);
        // The note is tied to the first exam question's qid and added after the exam started. The
        // review must therefore fetch notes when it opens, not when the exam began.
        note.addProperty("qid", MoHomeActivity.questions.get(0).getQid());
        note.addProperty("content", "第一题的笔记");
        server.store().list("notes").add(note);
        CompleteActivity result = handIn(exam);
        result.findViewById(R.id.ll_hui).performClick();
        TestActivity review = Robolectric.buildActivity(TestActivity.class, shadowOf(result).getNextStartedActivity()).setup().get();
        View page = review.getSupportFragmentManager().getFragments().get(0).getView();
        // The first fragment is the first question's page; the wait ends once its note box shows
        // the server note.
        MainLooper.idleUntil(() -> "第一题的笔记".equals(text(page, R.id.edit_my_note)));
    }

    @Test
    public void anExamOfNoSetLengthUploadsTheTimeTakenOfItsSixtyMinutes() throws Exception {
        // An examtime of 0 means no set length; the exam is then expected to run on a sixty-minute
        // clock.
        strategy().addProperty("examtime", 0);
        handIn(start(new Intent(MyApplication.getContext(), MoHomeActivity.class).putExtra("catid", 111L)));
        long seconds = server.store().list("examResults").get(0).getAsJsonObject().get("ctime").getAsLong();
        // Handing in at once must upload the time spent, under a minute, and not the remaining
        // time or the whole sixty minutes.
        assertTrue(seconds + " s", seconds >= 0 && seconds < 60);
    }

    @Test
    public void aQuestionOfAnotherTypeGetsNoPageAndShiftsNoMark() throws Exception {
        // Raising totalNum makes the exam draw enough questions that Q1001 is among them once its
        // otype is changed.
        strategy().addProperty("totalNum", 100);
        server.store().find("questions", "qcode", "Q1001").addProperty("otype", 2);
        TestActivity exam = start(new Intent(MyApplication.getContext(), MoHomeActivity.class).putExtra("catid", 111L));
        int skipped = 0;
        // The loop finds Q1001's position in the list as loaded, before pages are made from it.
        while (!MoHomeActivity.questions.get(skipped).getQcode().equals("Q1001")) {
            skipped++;
        }
        ViewPager pager = exam.findViewById(R.id.view_train);
        // A question with otype 2 gets no page, so the pager has one page fewer than the list.
        assertEquals(MoHomeActivity.questions.size() - 1, pager.getAdapter().getCount());
        // Page skipped now shows the question that follows Q1001 in the list.
        pager.setCurrentItem(skipped);
        exam.findViewById(R.id.cb_no_sure).performClick();
        String shown = MoHomeActivity.questions.get(skipped + 1).getQcode();
        // The unsure mark must land on the question actually shown, skipped + 1, and not on the
        // one at the same list index.
        assertEquals(1, TemporaryBeanRepository.findByQcodeAndSure(shown, 1).size());
    }
}
