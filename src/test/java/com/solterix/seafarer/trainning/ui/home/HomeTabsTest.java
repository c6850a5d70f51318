/*
 * Robolectric checks of the home screen's tabs, reached the way the app starts them through
 * AppStartTest.launch() with StubServerRule answering. Login state comes from the token and
 * userName kept in PrefsStore, written before launch. Started screens are read with Views.next
 * and, where the flow goes on, built from that Intent. The chosen course's catid then travels into
 * the pages opened from the home tab. Because tab fragments appear after launch, the local text
 * helper waits for a view before reading it.
 */
package com.solterix.seafarer.trainning.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solterix.seafarer.trainning.AppStartTest;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.fragment.home.HomeFragment;
import com.solterix.seafarer.trainning.testsupport.MainLooper;
import com.solterix.seafarer.trainning.testsupport.StubServerRule;
import com.solterix.seafarer.trainning.testsupport.Views;
import com.solterix.seafarer.trainning.ui.classify.ClassifyActivity;
import com.solterix.seafarer.trainning.ui.home.home.HomeActivity;
import com.solterix.seafarer.trainning.ui.home.news.MessageActivity;
import com.solterix.seafarer.trainning.ui.honor.HonorActivity;
import com.solterix.seafarer.trainning.ui.login.LoginActivity;
import com.solterix.seafarer.trainning.ui.practice.PracticeActivity;
import com.solterix.seafarer.trainning.ui.wallet.WalletActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import unnamed.PrefsStore;

import static com.solterix.seafarer.trainning.testsupport.Views.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's tabs as the app joins them, from the start, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void userTabAsksAVisitorToLogInAndShowsTheLoggedInUser() throws Exception {
        HomeActivity home = AppStartTest.launch();
        home.findViewById(R.id.rb_user).performClick();
        assertEquals("未登录，点击登录", text(home, R.id.tv_head_name));
        home.findViewById(R.id.rl_header).performClick();
        // With no token stored, the header sends a visitor to LoginActivity.
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());

        // The token and name must be in PrefsStore before the next launch, because the user tab
        // shows the name it finds there when it starts.
        PrefsStore.storeString(RuntimeEnvironment.getApplication(), "token", "seed-token-1");
        PrefsStore.storeString(RuntimeEnvironment.getApplication(), "userName", "海员小王");
        home = AppStartTest.launch();
        home.findViewById(R.id.rb_user).performClick();
        assertEquals("海员小王", text(home, R.id.tv_head_name));
        MainLooper.idleUntil(() -> true);
        home.findViewById(R.id.ll_money).performClick();
        assertEquals(WalletActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeTabFollowsTheChosenCourseShowsItsBannerAndOpensItsPagesAndMessages() throws Exception {
        HomeActivity home = AppStartTest.launch();
        // The left title button opens the course picker; choosing a row there updates the title of
        // the home activity, which is still open.
        home.findViewById(R.id.rl_left).performClick();
        ClassifyActivity picker = Robolectric.buildActivity(ClassifyActivity.class, next(home)).setup().get();
        Views.row(picker, R.id.rec_course, "船舶操纵与避碰").performClick();
        assertEquals("船舶操纵与避碰", text(home, R.id.tv_title));
        Views.showsPicture(home.findViewById(R.id.banner_home), Color.rgb(30, 110, 200));

        RecyclerView icons = home.findViewById(R.id.rel_home_icon);
        // Icons load after the course changes, so the wait lasts until at least two exist before
        // the second is tapped.
        MainLooper.idleUntil(() -> icons.getChildCount() > 1);
        icons.getChildAt(1).performClick();
        Intent practice = next(home);
        assertEquals(PracticeActivity.class.getName(), practice.getComponent().getClassName());
        // The picked course's catid, 112, is passed on to the practice page, and the honour list
        // below gets the same 112.
        assertEquals(112, practice.getLongExtra("catid", 0));

        Intent message = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class);
        RecyclerView messages = Robolectric.buildActivity(MessageActivity.class, message).setup().get().findViewById(R.id.rec_message);
        MainLooper.idleUntil(() -> messages.getChildCount() > 0);
        // MessageActivity shows the messages that HomeFragment holds in its static list, so its
        // first row must match that list's first title.
        assertEquals(HomeFragment.messages.get(0).getTitle(),
                ((TextView) messages.getChildAt(0).findViewById(R.id.tv_msg_title)).getText().toString());

        RecyclerView honors = home.findViewById(R.id.rel_ranking);
        MainLooper.idleUntil(() -> honors.getChildCount() > 0);
        honors.getChildAt(0).performClick();
        Intent honor = next(home);
        assertEquals(HonorActivity.class.getName(), honor.getComponent().getClassName());
        assertEquals(112, honor.getLongExtra("catid", 0));
    }

    @Test
    public void theShareButtonOpensTheLoggedInUsersInvitation() throws Exception {
        PrefsStore.storeString(RuntimeEnvironment.getApplication(), "token", "seed-token-1");
        HomeActivity home = AppStartTest.launch();
        // The wait lasts until the title shows the first course, so the screens started during
        // launch have been recorded. Clearing them then makes next return the share Intent.
        MainLooper.idleUntil(() -> "航海学".equals(text(home, R.id.tv_title)));
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.rl_right).performClick();
        Intent share = next(home);
        assertEquals(ShareInitActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("http://training.example/api/share/register.html?inviteCode=9E3779B1", share.getStringExtra("url"));
    }

    @Test
    public void aRecreatedHomeKeepsOneOfEachOpenedTabAndShowsOne() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Opening the user tab adds a second fragment to the frag_home container before the
        // activity is recreated.
        controller.get().findViewById(R.id.rb_user).performClick();
        int tabs = 0, shown = 0;
        for (Fragment tab : controller.recreate().get().getSupportFragmentManager().getFragments()) {
            tabs += tab.getId() == R.id.frag_home ? 1 : 0;
            shown += tab.getId() == R.id.frag_home && !tab.isHidden() ? 1 : 0;
        }
        // After recreation the container holds exactly the two tabs, not copies restored beside
        // new ones, and only one of them is not hidden.
        assertEquals(2, tabs);
        assertEquals(1, shown);
    }

    private static String text(HomeActivity home, int id) throws Exception {
        // Views inside tab fragments may not exist right after a tap, so the read waits until
        // findViewById finds the id.
        MainLooper.idleUntil(() -> home.findViewById(id) != null);
        return ((TextView) home.findViewById(id)).getText().toString();
    }
}
