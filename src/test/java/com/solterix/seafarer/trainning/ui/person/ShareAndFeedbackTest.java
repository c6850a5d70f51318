/*
 * Robolectric tests of the share-record screen and the feedback screen, both run against the
 * server that StubServerRule provides, with a token seeded in preferences before each test. The
 * share test waits until the loaded counts reach the screen, then checks the other labels and the
 * list. The feedback test submits through the UI and waits for the activity to finish. It then
 * reads the handled-feedback endpoint directly with OkHttp, so it checks what the server kept
 * rather than what any screen shows.
 */
package com.solterix.seafarer.trainning.ui.person;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.testsupport.MainLooper;
import com.solterix.seafarer.trainning.testsupport.StubServerRule;
import com.solterix.seafarer.trainning.ui.person.opinion.OpinionActivity;
import com.solterix.seafarer.trainning.ui.person.share.ShareRecodeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import unnamed.PrefsStore;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ShareAndFeedbackTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void logIn() {
        // This same token string is sent later as the Authorization header, so the app and the
        // direct request act as one signed-in user.
        PrefsStore.storeString(MyApplication.getContext(), "token", "seed-token-1");
    }

    @Test
    public void shareRecordShowsCountsPerPlatformAndInvitedUsersWhoHaveNotPaid() throws Exception {
        ShareRecodeActivity activity = Robolectric.setupActivity(ShareRecodeActivity.class);
        final TextView qq = activity.findViewById(R.id.tv_share_qq_count);
        // Only the QQ label is waited on. The later assertions read the WeChat and other labels
        // and the list straight away, so they rely on being filled no later than this one.
        MainLooper.idleUntil(() -> qq.getText().toString().equals("2次"));
        assertEquals("1次", ((TextView) activity.findViewById(R.id.tv_share_wx_count)).getText().toString());
        assertEquals("1次", ((TextView) activity.findViewById(R.id.tv_share_other_count)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rec_share_list);
        // One row means the invited-users list holds a single entry from the seeded data.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void sentFeedbackIsListedWithItsHandlingState() throws Exception {
        final OpinionActivity activity = Robolectric.setupActivity(OpinionActivity.class);
        ((EditText) activity.findViewById(R.id.edit_opinion)).setText("题目解析太少");
        ((EditText) activity.findViewById(R.id.edit_opinion_lx)).setText("QQ 12345");
        activity.findViewById(R.id.tv_option_ok).performClick();
        // Finishing is taken as the sign that the submit round trip is over; reading the server
        // any earlier could find an empty list.
        MainLooper.idleUntil(activity::isFinishing);

        // The request goes straight to server.url() and skips the app's own client, so only the
        // stored feedback is checked.
        Request request = new Request.Builder().url(server.url() + "/vn1/feedback/handle")
                .header("Authorization", "seed-token-1").build();
        JsonObject answer = new com.google.gson.JsonParser().parse(
                new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        JsonArray list = answer.getAsJsonArray("data");
        assertEquals(1, list.size());
        JsonObject feedback = list.get(0).getAsJsonObject();
        assertEquals("题目解析太少", feedback.get("content").getAsString());
        assertEquals("QQ 12345", feedback.get("contact").getAsString());
        assertEquals("待处理", feedback.get("stateName").getAsString());
    }
}
