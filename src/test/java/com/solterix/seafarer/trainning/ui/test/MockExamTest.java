package com.solterix.seafarer.trainning.ui.test;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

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

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MockExamTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void signedIn() {
        TemporaryBeanRepository.clearAll();
        PrefsStore.storeString(MyApplication.getContext(), "token", "seed-token-1");
    }

    @Test
    public void aMockExamIsTakenScoredAndShownInTheReport() throws Exception {
        Intent intent = new Intent(MyApplication.getContext(), MoHomeActivity.class).putExtra("catid", 111L);
        MoHomeActivity home = Robolectric.buildActivity(MoHomeActivity.class, intent).setup().get();
        TextView count = home.findViewById(R.id.tv_ex_num);
        MainLooper.idleUntil(() -> "6道".contentEquals(count.getText()));
        home.findViewById(R.id.tv_ex_start).performClick();
        MainLooper.idleUntil(() -> home.isFinishing());
        TestActivity exam = Robolectric.buildActivity(TestActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(6, ((android.support.v4.view.ViewPager) exam.findViewById(R.id.view_train)).getAdapter().getCount());

        MoniTestBean.DataBean.QuestionsBean first = MoHomeActivity.questions.get(0);
        int right = "ABCD".indexOf(first.getAnswer());
        RecyclerView options = PracticeTest.list(exam, 0, R.id.rey_test);
        options.getChildAt(right).performClick();
        double points = first.getTopic() != null ? 20 : first.getOtype() == 0 ? 15 : 10;
        exam.findViewById(R.id.rl_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.center_ok).performClick();
        MainLooper.idleUntil(() -> exam.isFinishing());
        assertEquals(points, server.store().list("examResults").get(0).getAsJsonObject().get("score").getAsDouble(), 0);

        CompleteActivity result = Robolectric.buildActivity(CompleteActivity.class, shadowOf(exam).getNextStartedActivity()).setup().get();
        assertEquals(points + "", ((TextView) result.findViewById(R.id.tv_com_fen)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.tv_com_dui)).getText().toString());
        assertEquals("5", ((TextView) result.findViewById(R.id.tv_no_done)).getText().toString());

        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent.setClass(result, ReportActivity.class)).setup().get();
        RecyclerView rows = report.findViewById(R.id.rec_report);
        MainLooper.idleUntil(() -> rows.getAdapter() != null);
        PracticeTest.laidOut(rows);
        assertEquals(points + "分", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_report_cj)).getText().toString());
    }
}
