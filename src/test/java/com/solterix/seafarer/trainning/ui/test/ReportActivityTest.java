/*
 * Checks that the report screen lists a course's exam results from the server newest first, and
 * keeps them in the local report store oldest first. Three results for course 111 go into the stub
 * server's "examResults" list, one per day at increasing hours and scores. The screen is opened
 * for that course and its rows are read once the adapter arrives. The local store is then read
 * back both directly and through the chart builder.
 */
package com.solterix.seafarer.trainning.ui.test;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.DBReportBean;
import com.solterix.seafarer.trainning.testsupport.MainLooper;
import com.solterix.seafarer.trainning.testsupport.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;

import unnamed.ChartUtils;
import unnamed.PrefsStore;
import unnamed.ReportRepository;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void theScoreHistoryComesFromTheServerNewestFirstAndIsKeptInTimeOrderWithItsHours() throws Exception {
        // The local report store outlives each test, so it is emptied first; otherwise older
        // reports would join the three read back at the end.
        ReportRepository.clearAll();
        PrefsStore.storeString(MyApplication.getContext(), "token", "seed-token-1");
        double[] scores = {70.0, 85.0, 90.0};
        int[] hours = {9, 12, 15};
        for (int i = 0; i < scores.length; i++) {
            Calendar at = Calendar.getInstance();
            // clear() zeroes the seconds and milliseconds, so each createtime is an exact minute
            // and formats as ":30:00".
            at.clear();
            // For i = 2 this is 3 May at 15:30, the newest of the three and the top row on screen.
            at.set(2024, Calendar.MAY, 1 + i, hours[i], 30, 0);
            JsonObject saved = new JsonObject();
            saved.addProperty("userId", 1);
            saved.addProperty("catid", 111);
            saved.addProperty("score", scores[i]);
            saved.addProperty("ctime", 1500);
            saved.addProperty("createtime", at.getTimeInMillis());
            server.store().list("examResults").add(saved);
        }

        Intent intent = new Intent(MyApplication.getContext(), ReportActivity.class).putExtra("catid", 111L);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        RecyclerView rows = report.findViewById(R.id.rec_report);
        // The adapter is attached only after the server's answer has been handled, so rows are
        // read no earlier than that.
        MainLooper.idleUntil(() -> rows.getAdapter() != null);
        // A RecyclerView creates child views only during layout, so the rows have to be laid out
        // before getChildAt can return any.
        PracticeTest.laidOut(rows);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.append(((TextView) rows.getChildAt(i).findViewById(R.id.tv_report_cj)).getText()).append(' ');
        }
        assertEquals("90.0分 85.0分 70.0分 ", shown.toString());
        assertEquals("25:00", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_report_ys_time)).getText().toString());
        assertEquals("2024-05-03  15:30:00", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_report_time)).getText().toString());
        StringBuilder charted = new StringBuilder();
        for (DBReportBean kept : ReportRepository.findByCourseId(111)) {
            charted.append(kept.getCj()).append(' ');
        }
        // The store keeps the reports in the order 70, 85, 90, the reverse of the screen's order.
        assertEquals("70.0 85.0 90.0 ", charted.toString());
        // The chart's x labels carry only the time of day taken from each stored report.
        assertEquals(Arrays.asList("09:30:00", "12:30:00", "15:30:00"), ChartUtils.buildReportChartData(ReportRepository.findByCourseId(111)).getXVals());
    }
}
