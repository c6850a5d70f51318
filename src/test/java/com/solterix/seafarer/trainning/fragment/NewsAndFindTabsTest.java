/*
 * Hosts NewsFragment and FindFragment in a bare FragmentActivity and checks what their lists show
 * once the HTTP layer has answered from the stub server that the rule starts. The show helper
 * attaches a tab and waits on the main looper until its RecyclerView has an adapter. It then
 * measures and lays out the list so its rows exist as child views, and text reads a row's text
 * view by adapter position. The host field is set by show, or by a test directly, so the find test
 * can read the intents that host started. Stored login state is cleared before each test because
 * it persists between tests.
 */
package com.solterix.seafarer.trainning.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.DBLoginStateEntity;
import com.solterix.seafarer.trainning.testsupport.MainLooper;
import com.solterix.seafarer.trainning.testsupport.StubServerRule;
import com.solterix.seafarer.trainning.ui.find.FindActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.LoginStateRepository;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news and discover tabs, each in the activity that hosts it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsAndFindTabsTest {

    /**
     * A new server with fresh seed data for each test; it also sets the server property, so it
     * must be in place before any fragment makes a request.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    /** The stored subject outlives a test (the database is the process's). */
    @Before
    public void noSubjectShownYet() {
        // Without this, the cid 999 saved by the refusal test could carry into another test and
        // change what the news tab asks for.
        LoginStateRepository.clearAll();
    }

    /**
     * The activity from the latest show call, kept so a test can read the intents it started after
     * a row click.
     */
    private FragmentActivity host;

    /**
     * Returns the list only once its adapter is set, because the adapter arrives after the server
     * answers on the main looper; idleUntil throws AssertionError if none appears within 5
     * seconds.
     */
    private RecyclerView show(Fragment tab, int listId) throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(listId);
        MainLooper.idleUntil(() -> list.getAdapter() != null);
        // An explicit measure and layout at 1080 by 4000 makes the layout manager bind rows as
        // child views, so findViewByPosition can find them; the tall height leaves room for every
        // row a test reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Reads through the layout manager, so the row at position must already be laid out; a row
     * that is not bound gives null and a NullPointerException.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    @Test
    public void newsTabListsTheMessagesOfTheHomeData() throws Exception {
        RecyclerView list = show(new NewsFragment(), R.id.rec_message);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("题库更新", text(list, 0, R.id.tv_msg_title));
        assertEquals("本期适任考试将于下月举行，请合理安排复习时间。", text(list, 1, R.id.tv_msg_content));
    }

    @Test
    public void newsTabAsksForTheLastShownSubjectAndShowsARefusal() throws Exception {
        // A saved state with cid 999 makes the tab ask for that subject; the test passes once the
        // refusal toast shows, and fails after 5 seconds otherwise.
        DBLoginStateEntity state = new DBLoginStateEntity();
        state.setCid(999);
        LoginStateRepository.save(state);
        // show is not used here because no list adapter is awaited; the test waits on the toast
        // instead.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewsFragment()).commitNow();
        MainLooper.idleUntil(() -> "未找到该科目".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void findTabListsThePagesAndOpensTheOneTappedInItsPage() throws Exception {
        RecyclerView list = show(new FindFragment(), R.id.rec_find);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("证书查询", text(list, 1, R.id.tv_find_title));
        // Clicking row 1 should start FindActivity with that row's page as the url extra; the
        // intent is then fed to a real FindActivity to check that its WebView loads the same URL.
        list.getLayoutManager().findViewByPosition(1).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(FindActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://news.example/seafarer/certificate.html", opened.getStringExtra("url"));
        WebView page = Robolectric.buildActivity(FindActivity.class, opened).setup().get().findViewById(R.id.web_find);
        assertEquals("https://news.example/seafarer/certificate.html", shadowOf(page).getLastLoadedUrl());
    }
}
