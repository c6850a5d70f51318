/*
 * A Robolectric check that feedback on a new question reaches StubServerRule's store with the
 * chosen course. The flow runs as the app runs it: a stored token, the user tab's feedback entry,
 * the course picker started from the feedback screen, then submit. It finishes by reading the
 * first entry of the server's feedbacks list.
 */
package com.solterix.seafarer.trainning.ui.person;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solterix.seafarer.trainning.AppStartTest;
import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.testsupport.MainLooper;
import com.solterix.seafarer.trainning.testsupport.StubServerRule;
import com.solterix.seafarer.trainning.testsupport.Views;
import com.solterix.seafarer.trainning.ui.classify.ClassifyActivity;
import com.solterix.seafarer.trainning.ui.person.feedback.FeedBackActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PrefsStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedBackScreenTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void newQuestionFeedbackIsKeptWithItsCategory() throws Exception {
        PrefsStore.storeString(MyApplication.getContext(), "token", "seed-token-1");
        // The token is stored before launch so the user tab treats the user as logged in.
        // fromUserTab gives the Intent that the rl_feed_new entry starts.
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class, AppStartTest.fromUserTab(AppStartTest.launch(), R.id.rl_feed_new)).setup().get();
        activity.findViewById(R.id.rl_select_class).performClick();
        ClassifyActivity picker = Robolectric.buildActivity(ClassifyActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        Views.row(picker, R.id.rec_course, "船舶操纵与避碰").performClick();
        // Choosing a course finishes the picker and shows the course name on the feedback screen.
        assertTrue(picker.isFinishing());
        assertEquals("船舶操纵与避碰", ((TextView) activity.findViewById(R.id.tv_feedback_class)).getText().toString());
        ((EditText) activity.findViewById(R.id.edit_feedback)).setText("第3题答案有误");
        activity.findViewById(R.id.tv_feedback_ok).performClick();
        // Submitting finishes the activity once the server answers, so the wait for finishing
        // comes before the store is read.
        MainLooper.idleUntil(activity::isFinishing);
        JsonObject kept = server.store().list("feedbacks").get(0).getAsJsonObject();
        // The stored entry carries the catid of the chosen course, 112, and the text typed in.
        assertEquals(112, kept.get("catid").getAsLong());
        assertEquals("第3题答案有误", kept.get("content").getAsString());
    }
}
