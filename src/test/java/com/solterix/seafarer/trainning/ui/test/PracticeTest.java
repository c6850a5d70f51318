/*
 * Robolectric tests of chapter practice, notes, favourites, review lists, the free trial and the
 * listening chapters, against the server from StubServerRule. Each test starts with an emptied
 * local database and a token for the seeded user. The static helpers list, laidOut and train are
 * shared with MockExamTest. A typical path is: open TrainActivity with a tag, tap the first
 * chapter so its questions download into ExercisesRepository, build TestActivity from the Intent
 * that follows, and tap options chosen from the server store's stored answers. Presenters are also
 * driven directly with Proxy-made views, which record the one callback each test waits for.
 */
package com.solterix.seafarer.trainning.ui.test;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.ClassifyBean;
import com.solterix.seafarer.trainning.bean.DBReviewBean;
import com.solterix.seafarer.trainning.bean.DBExercisesBean;
import com.solterix.seafarer.trainning.bean.NoteBean;
import com.solterix.seafarer.trainning.bean.QuestionBean;
import com.solterix.seafarer.trainning.fragment.home.HomeFragment;
import com.solterix.seafarer.trainning.testsupport.MainLooper;
import com.solterix.seafarer.trainning.testsupport.StubServerRule;
import com.solterix.seafarer.trainning.ui.train.ListenerSpeakActivity;
import com.solterix.seafarer.trainning.ui.train.TrainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.ExercisesRepository;
import unnamed.HomePresenter;
import unnamed.HomeView;
import unnamed.JsonParser;
import unnamed.LocalStores;
import unnamed.NotePresenter;
import unnamed.NoteView;
import unnamed.PrefsStore;
import unnamed.ReviewRepository;
import unnamed.UserDataUtil;

import static com.solterix.seafarer.trainning.testsupport.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Course 111 (held by the seed's user 1), its first chapter 1111 and its chapter 1112. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void signedIn() {
        // Downloaded questions and review marks live locally, so they are cleared to keep each
        // test's counts to its own actions.
        LocalStores.emptyDatabase();
        PrefsStore.storeString(MyApplication.getContext(), "token", "seed-token-1");
    }

    /** The list of the page, laid out once its adapter is set (chapters come from the server). */
    static RecyclerView list(FragmentActivity activity, int page, int id) throws Exception {
        // Fragment order in the manager matches page order here; the page must already have a
        // view.
        RecyclerView list = activity.getSupportFragmentManager().getFragments().get(page).getView().findViewById(id);
        MainLooper.idleUntil(() -> list.getAdapter() != null);
        // laidOut gives the list its child rows, since getChildAt returns nothing until a layout
        // pass.
        return laidOut(list);
    }

    static RecyclerView laidOut(RecyclerView view) {
        view.measure(0, 0);
        // A phone-sized 1080 × 1920 frame is large enough for the first rows of these lists.
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    private int count(long chapter) {
        int n = 0;
        // Questions are counted in the server store by chapter catid, so expected totals follow
        // the seed data.
        for (JsonElement q : server.store().list("questions")) {
            n += q.getAsJsonObject().get("catid").getAsLong() == chapter ? 1 : 0;
        }
        return n;
    }

    private JsonObject seed(String qcode) {
        // The seeded question is found by qcode; its "answer" and "title" fields are what the
        // screens are checked against.
        return server.store().find("questions", "qcode", qcode);
    }

    static ActivityController<TrainActivity> train(String tag) {
        // The tag picks which list TrainActivity shows, for example practice or the favourite,
        // wrong and unsure reviews.
        Intent intent = new Intent(MyApplication.getContext(), TrainActivity.class).putExtra("tag", tag).putExtra("catid", 111L);
        return Robolectric.buildActivity(TrainActivity.class, intent).setup();
    }

    /** Chapter 1111 from the chapter practice screen, downloaded and opened for answering. */
    private TestActivity openChapter(ActivityController<TrainActivity> controller) throws Exception {
        list(controller.get(), 0, R.id.rec_train).getChildAt(0).performClick();
        // Tapping a chapter downloads its questions first; the next activity is started only after
        // that, so this wait covers the download.
        MainLooper.idleUntil(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        // Every question of chapter 1111 in the store must be saved locally before the test screen
        // opens.
        assertEquals(count(1111), ExercisesRepository.findByCourseId(1111).size());
        return Robolectric.buildActivity(TestActivity.class, shadowOf(controller.get()).getNextStartedActivity()).setup().get();
    }

    /** Taps the right (or a wrong) option of the question on page. */
    private void answer(TestActivity activity, int page, boolean right) throws Exception {
        DBExercisesBean question = ExercisesRepository.findByCourseId(1111).get(page);
        // The right option comes from the server's copy of the question, looked up by the local
        // row's qcode.
        int option = "ABCD".indexOf(seed(question.getQcode()).get("answer").getAsString());
        // A wrong pick is (option + 1) % 2. For example, right option 0 gives 1 and right option 1
        // gives 0, so the index always stays within the first two options.
        list(activity, page, R.id.rey_test).getChildAt(right ? option : (option + 1) % 2).performClick();
    }

    @Test
    public void aChapterIsDownloadedPractisedAndItsAnswersCounted() throws Exception {
        ActivityController<TrainActivity> controller = train("章节练习");
        TestActivity activity = openChapter(controller);
        View page1 = activity.getSupportFragmentManager().getFragments().get(0).getView();
        String qcode = ExercisesRepository.findByCourseId(1111).get(0).getQcode();
        assertEquals(seed(qcode).get("title").getAsString(), text(page1, R.id.tv_test_title));

        answer(activity, 0, true);
        // A right answer moves the pager on to the next question.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_train)).getCurrentItem());
        answer(activity, 1, false);
        View page2 = activity.getSupportFragmentManager().getFragments().get(1).getView();
        // After a wrong answer, the page's bottom part becomes visible.
        assertEquals(View.VISIBLE, page2.findViewById(R.id.ll_bom).getVisibility());

        activity.finish();
        // Pause and resume make TrainActivity recount done questions once the test screen has
        // closed.
        controller.pause().resume();
        // Page 1's row shows the two answered questions.
        assertEquals("2", text(list(controller.get(), 1, R.id.rec_train).getChildAt(0), R.id.tv_train_num));
        // Page 0's row shows the remaining questions: the chapter total minus the two answered.
        assertEquals(count(1111) - 2 + "", text(list(controller.get(), 0, R.id.rec_train).getChildAt(0), R.id.tv_train_num));
    }

    @Test
    public void aNoteAndAFavouriteAreKeptAndFoundInTheReviewLists() throws Exception {
        TestActivity activity = openChapter(train("章节练习"));
        answer(activity, 0, false);
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        TextView edit = page.findViewById(R.id.tv_edit);
        // The first tap opens the note for editing; the label then turns to the one that saves.
        edit.performClick();
        ((TextView) page.findViewById(R.id.edit_my_note)).setText("纬度 0°～90°");
        MainLooper.idleUntil(() -> "完成".contentEquals(edit.getText()));
        edit.performClick();
        MainLooper.idleUntil(() -> "编辑".contentEquals(edit.getText()));
        String qid = ExercisesRepository.findByCourseId(1111).get(0).getQid() + "";
        // The saved note is read from the server store by qid, which checks the upload and not
        // just the text box.
        assertEquals("纬度 0°～90°", server.store().find("notes", "qid", qid).get("content").getAsString());
        // Favouriting the first question adds it to the favourites review list.
        activity.findViewById(R.id.cb_collect).performClick();
        activity.finish();

        ActivityController<TrainActivity> favourites = train("复习收藏");
        RecyclerView chapters = list(favourites.get(), 0, R.id.rec_train);
        // The favourites list counts one question for the chapter.
        assertEquals("1", text(chapters.getChildAt(0), R.id.tv_train_num));
        chapters.getChildAt(0).performClick();
        TestActivity review = Robolectric.buildActivity(TestActivity.class, shadowOf(favourites.get()).getNextStartedActivity()).setup().get();
        // The review opens with only the favourited question.
        assertEquals(1, ((ViewPager) review.findViewById(R.id.view_train)).getAdapter().getCount());
        // The wrong answer given earlier must also appear in the wrong-answers review.
        assertEquals("1", text(list(train("复习错题").get(), 0, R.id.rec_train).getChildAt(0), R.id.tv_train_num));
    }

    @Test
    public void turningPagesInAReviewListKeepsEveryMark() throws Exception {
        // Opening chapter 1111 downloads its questions, so the first two rows below exist.
        openChapter(train("章节练习")).finish();
        for (int i = 0; i < 2; i++) {
            // Type 3 marks both questions as unsure, so the unsure review opens on two pages.
            ReviewRepository.save(new DBReviewBean(null, 1111, ExercisesRepository.findByCourseId(1111).get(i).getQcode(), 3));
        }
        ActivityController<TrainActivity> unsure = train("复习不确定");
        list(unsure.get(), 0, R.id.rec_train).getChildAt(0).performClick();
        TestActivity review = Robolectric.buildActivity(TestActivity.class, shadowOf(unsure.get()).getNextStartedActivity()).setup().get();
        review.findViewById(R.id.cb_collect).performClick();
        ((ViewPager) review.findViewById(R.id.view_train)).setCurrentItem(1);
        assertEquals(2, ReviewRepository.findByCourseAndType(1111, 3).size());
        // The favourite is stored under type 1, next to the two type-3 marks, and does not replace
        // them.
        assertEquals(1, ReviewRepository.findByCourseAndType(1111, 1).size());
    }

    @Test
    public void othersNotesAreShownOnRequestWithTheirAuthors() throws Exception {
        JsonObject author = new JsonObject();
        author.addProperty("id", 2);
        author.addProperty("userName", "海员二号");
        // The note's author is added to the users list so that the presenter can return the
        // author's name with the note.
        server.store().list("users").add(author);
        JsonObject note = new JsonObject();
        note.addProperty("userId", 2);
        note.addProperty("qid", 1001);
        note.addProperty("content", "他人的笔记");
        server.store().list("notes").add(note);
        NoteBean[] shown = new NoteBean[1];
        NoteView view = (NoteView) Proxy.newProxyInstance(NoteView.class.getClassLoader(), new Class[]{NoteView.class},
                (proxy, method, args) -> method.getName().equals("showNote") ? shown[0] = (NoteBean) args[0] : null);
        // isother 1 asks for other users' notes on question 1001; the presenter gets no second
        // dependency here.
        new NotePresenter(view, null).selectNote("{\"qid\":1001,\"isother\":1}");
        MainLooper.idleUntil(() -> shown[0] != null);
        NoteBean.DataBean.OtherNtsBean other = shown[0].getData().getOtherNts().get(0);
        assertEquals("他人的笔记", other.getContent());
        assertEquals("海员二号", other.getNgUserModel().getUserName());
    }

    @Test
    public void theFreeTrialServesTheCourseQuestions() throws Exception {
        HomeView view = (HomeView) Proxy.newProxyInstance(HomeView.class.getClassLoader(), new Class[]{HomeView.class},
                (proxy, method, args) -> method.getName().equals("showQuestion")
                        ? HomeFragment.questions = ((QuestionBean) args[0]).getData() : null);
        // The static list is cleared so that the wait below ends only on this load, not on one
        // left by another test.
        HomeFragment.questions = null;
        new HomePresenter(view, null).loadQuestion("{\"catid\":111}");
        MainLooper.idleUntil(() -> HomeFragment.questions != null);
        Intent intent = new Intent(MyApplication.getContext(), TestActivity.class).putExtra("catid", 111L)
                .putExtra("name", "免费试用").putExtra("tag", "免费试用");
        TestActivity activity = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_train);
        // The free trial serves ten pages.
        assertEquals(10, pager.getAdapter().getCount());
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        JsonObject first = seed(HomeFragment.questions.get(0).getQcode());
        assertEquals(first.get("title").getAsString(), text(page, R.id.tv_test_title));
        // A right answer on the first trial page moves the pager to page 1.
        list(activity, 0, R.id.rey_test).getChildAt("ABCD".indexOf(first.get("answer").getAsString())).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aListeningChapterIsDownloadedBeforeItsTestOpens() throws Exception {
        // The screen reads its chapters from the static AppConfig.cat5List, so one listening
        // chapter, 1112, is set here with its seeded question count.
        AppConfig.cat5List = new ArrayList<>();
        AppConfig.cat5List.add(new JsonParser().parse("{\"cid\":1112,\"cname\":\"听力\",\"questionNum\":" + count(1112) + "}",
                ClassifyBean.DataBean.CAT5Bean.class));
        Intent intent = new Intent(MyApplication.getContext(), ListenerSpeakActivity.class).putExtra("title", "听力与会话")
                .putExtra("catid", 111L).putExtra("tag", "章节测试").putExtra("mTag", "章节测试");
        // ListenerSpeakActivity shows the chapters from cat5List; its tag decides which test
        // screen follows.
        Activity activity = Robolectric.buildActivity(ListenerSpeakActivity.class, intent).setup().get();
        RecyclerView chapters = laidOut((RecyclerView) activity.findViewById(R.id.rcy_practice));
        assertEquals(count(1112) + "", text(chapters.getChildAt(0), R.id.tv_train_num));
        chapters.getChildAt(0).performClick();
        MainLooper.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // All of chapter 1112's questions must be saved before the next screen starts.
        assertEquals(count(1112), ExercisesRepository.findByCourseId(1112).size());
        // The tag passes on unchanged, so the started screen is a chapter test.
        assertEquals("章节测试", shadowOf(activity).getNextStartedActivity().getStringExtra("tag"));
    }

    @Test
    public void aPageMadeWhileAnswersAreShownGetsItsOwnNote() throws Exception {
        TestActivity activity = openChapter(train("章节练习"));
        JsonObject note = new JsonObject();
        note.addProperty("id", 90);
        note.addProperty("userId", 1);
        // The note belongs to the third question, whose page is only made after the pager moves.
        note.addProperty("qid", ExercisesRepository.findByCourseId(1111).get(2).getQid());
        note.addProperty("content", "第三题的笔记");
        server.store().list("notes").add(note);
        // Showing answers before the page is made means that new page must still load its own
        // note.
        activity.findViewById(R.id.cb_parse).performClick();
        ((ViewPager) activity.findViewById(R.id.view_train)).setCurrentItem(1);
        MainLooper.idleUntil(() -> {
            for (android.support.v4.app.Fragment page : activity.getSupportFragmentManager().getFragments()) {
                // The third question's page is found by its current-number label, because its
                // position among the fragments is not fixed.
                if (page.getView() != null && "3".equals(text(page.getView(), R.id.tv_test_current))) {
                    return "第三题的笔记".equals(text(page.getView(), R.id.edit_my_note));
                }
            }
            return false;
        });
    }

    @Test
    public void reviewListsWithNothingMarkedOpenEmpty() throws Exception {
        openChapter(train("章节练习")).finish();
        for (String tag : new String[]{"不确定练习", "收藏练习"}) {
            // Catid 1111 names the chapter; these two tags open the unsure and favourite lists
            // straight away.
            Intent intent = new Intent(MyApplication.getContext(), TestActivity.class).putExtra("catid", 1111L)
                    .putExtra("name", "第一章").putExtra("tag", tag);
            TestActivity review = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
            // With nothing marked, each list opens with zero pages.
            assertEquals(0, ((ViewPager) review.findViewById(R.id.view_train)).getAdapter().getCount());
        }
    }

    @Test
    public void aResetChaptersRowNoLongerOffersTheReset() throws Exception {
        AppConfig.cat5List = new ArrayList<>();
        // The chapter lists two questions, and both are saved as done below, so its row offers a
        // reset.
        AppConfig.cat5List.add(new JsonParser().parse("{\"cid\":1111,\"cname\":\"第一章\",\"questionNum\":2}",
                ClassifyBean.DataBean.CAT5Bean.class));
        UserDataUtil.saveDoneExercise("q1", 1111, 0, 0, 0, true);
        UserDataUtil.saveDoneExercise("q2", 1111, 0, 0, 0, true);
        Intent intent = new Intent(MyApplication.getContext(), ListenerSpeakActivity.class).putExtra("title", "第一章")
                .putExtra("catid", 111L).putExtra("tag", "章节练习").putExtra("mTag", "章节练习");
        Activity activity = Robolectric.buildActivity(ListenerSpeakActivity.class, intent).setup().get();
        RecyclerView chapters = laidOut((RecyclerView) activity.findViewById(R.id.rcy_practice));
        // Tapping the done count of the first row opens the reset dialog.
        chapters.getChildAt(0).findViewById(R.id.tv_done_num).performClick();
        android.app.Dialog reset = ShadowDialog.getLatestDialog();
        reset.findViewById(R.id.center_ok).performClick();
        // A second layout pass shows the row as redrawn after the reset.
        laidOut(chapters);
        TextView done = chapters.getChildAt(0).findViewById(R.id.tv_done_num);
        // After the reset the row's done count is zero.
        assertEquals("0/", done.getText().toString());
        done.performClick();
        // The same dialog is still the latest, so a second tap on the reset row opens no new
        // dialog.
        assertSame(reset, ShadowDialog.getLatestDialog());
    }
}
