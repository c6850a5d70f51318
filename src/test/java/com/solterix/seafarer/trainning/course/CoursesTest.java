/*
 * Robolectric tests of buying, exchanging, downloading and resetting courses against a stub server
 * and an empty local database. Each test starts as a user with a stored token and opens screens
 * through start, so they are destroyed afterwards. The tests wait with MainLooper.idleUntil for
 * replies that arrive later, then assert on views, toasts, the server's store and the local
 * repositories. The helpers seed data and find views. AppStartTest's launch and fromUserTab reach
 * screens the way a user does.
 */
package com.solterix.seafarer.trainning.course;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solterix.seafarer.trainning.AppStartTest;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.CourseBean;
import com.solterix.seafarer.trainning.bean.DBReviewBean;
import com.solterix.seafarer.trainning.bean.DBTestBean;
import com.solterix.seafarer.trainning.bean.OrderInitBean;
import com.solterix.seafarer.trainning.bean.QuestionBean;
import com.solterix.seafarer.trainning.service.DownCourseService;
import com.solterix.seafarer.trainning.testsupport.MainLooper;
import com.solterix.seafarer.trainning.testsupport.StubServerRule;
import com.solterix.seafarer.trainning.testsupport.Views;
import com.solterix.seafarer.trainning.ui.buy.BuyCourseActivity;
import com.solterix.seafarer.trainning.ui.buy.BuyOrderActivity;
import com.solterix.seafarer.trainning.ui.buy.exchange.ExchangeCourseActivity;
import com.solterix.seafarer.trainning.ui.classify.ClassifyActivity;
import com.solterix.seafarer.trainning.ui.course.CourseActivity;
import com.solterix.seafarer.trainning.ui.course.CourseResetActivity;
import com.solterix.seafarer.trainning.ui.home.home.HomeActivity;
import com.solterix.seafarer.trainning.ui.person.code.CodeDownActivity;
import com.solterix.seafarer.trainning.ui.person.order.MyOrderListActivity;
import com.solterix.seafarer.trainning.ui.wallet.coupon.CashCouponActivity;
import com.solterix.seafarer.trainning.ui.wallet.exchange.ExchangeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.greendao.database.Database;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClassifyEvent;
import unnamed.DaoManager;
import unnamed.DownCourseRepository;
import unnamed.DownloadPresenter;
import unnamed.DownloadView;
import unnamed.ExercisesRepository;
import unnamed.HttpClient;
import unnamed.JsonParser;
import unnamed.LocalStores;
import unnamed.LoginStateRepository;
import unnamed.PrefsStore;
import unnamed.ReviewRepository;
import unnamed.TestBeanRepository;

import static com.solterix.seafarer.trainning.testsupport.Views.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoursesTest {

    /**
     * Each test reads and edits the stub server's store to arrange replies and to check what the
     * app sent.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    /**
     * Filled by on only while this test object is registered, which only the course-picking test
     * does.
     */
    private final List<Object> events = new ArrayList<>();

    /** Screens started by the test; closed after it, so none stays on the event bus. */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Registered only in pickingACourseTellsTheHomeTabAndCloses; closeScreens unregisters after
     * every test.
     */
    @Subscribe
    public void on(ClassifyEvent event) {
        events.add(event);
    }

    @Before
    public void logInWithAnEmptyDatabase() {
        // A stored token makes requests go out as a logged-in user. Emptying the database keeps
        // one test's records out of the next.
        PrefsStore.storeString(RuntimeEnvironment.getApplication(), "token", "seed-token-1");
        LocalStores.emptyDatabase();
    }

    @After
    public void closeScreens() {
        // Screens go through pause, stop and destroy in lifecycle order, so their teardown runs
        // before the next test.
        for (ActivityController<?> screen : started) {
            screen.pause().stop().destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the screen through creation to resume and visibility, so its views exist
        // when the test looks them up.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        started.add(screen);
        return screen.get();
    }

    /** The shown text view (or check box) whose text is the text, once shown. */
    static TextView text(Activity activity, String text) throws Exception {
        // A one-element array lets the lambda store what it found, since captured locals must be
        // effectively final. Each idle pass searches again.
        TextView[] found = new TextView[1];
        MainLooper.idleUntil(() -> (found[0] = Views.find(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    @Test
    public void pickingACourseTellsTheHomeTabAndCloses() throws Exception {
        EventBus.getDefault().register(this);
        ClassifyActivity activity = start(ClassifyActivity.class, null);
        // 112 is the cid that holdSecondCourse also gives 船舶操纵与避碰. Picking it must post one event
        // and close the screen.
        row(activity, R.id.rec_course, "船舶操纵与避碰").performClick();
        assertEquals(112, ((ClassifyEvent) events.get(0)).getCid());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCourseListArrivingAfterTheCategoriesStillMarksTheHeldCourse() throws Exception {
        // An empty token makes the screen load as logged out. The static notExpiredCatIds is
        // emptied so no earlier test's courses are marked.
        PrefsStore.storeString(RuntimeEnvironment.getApplication(), "token", "");
        ClassifyActivity.notExpiredCatIds.clear();
        ClassifyActivity activity = start(ClassifyActivity.class, null);
        // Waiting for the row means the categories are shown before the course list is fed in, the
        // order the test name describes.
        row(activity, R.id.rec_course, "航海学");
        activity.onCourseLoaded(new JsonParser().parse("{\"data\":{\"notexpired\":[{\"catid\":111}]}}", CourseBean.class));
        int held = activity.getResources().getColor(R.color.color_blue);
        // The row is found again on each pass because the adapter may rebind it. The test passes
        // once its text turns color_blue.
        MainLooper.idleUntil(() -> held == ((TextView) row(activity, R.id.rec_course, "航海学")
                .findViewById(R.id.tv_classify_item)).getCurrentTextColor());
    }

    @Test
    public void twoCoursesMakeAnUnpaidOrderThatAlipayLeavesUnpaid() throws Exception {
        BuyCourseActivity buy = start(BuyCourseActivity.class, null);
        text(buy, "航海学").performClick();
        text(buy, "船舶操纵与避碰").performClick();
        TextView tvBuy = buy.findViewById(R.id.tv_buy);
        // The total is refreshed later, so the button text is waited on before ordering.
        MainLooper.idleUntil(() -> tvBuy.getText().toString().contains("78.0"));
        tvBuy.performClick();
        MainLooper.idleUntil(() -> shadowOf(buy).peekNextStartedActivity() != null);

        BuyOrderActivity order = start(BuyOrderActivity.class, shadowOf(buy).getNextStartedActivity());
        // The order screen lists each course's title on its own line and repeats the total.
        assertEquals("航海学（包月）\n船舶操纵与避碰（包月）", ((TextView) order.findViewById(R.id.tv_course)).getText().toString());
        assertEquals("￥78.0", ((TextView) order.findViewById(R.id.tv_buy_money)).getText().toString());
        order.findViewById(R.id.al_zhi_fu_bao).performClick();
        // The Alipay attempt only has to fail with a toast. The WeChat tap then records payway 1
        // on the server's order while its status stays 0, and the screen stays open.
        MainLooper.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        order.findViewById(R.id.al_wx_pay).performClick();
        MainLooper.idleUntil(() -> server.store().list("orders").get(0).getAsJsonObject().get("payway").getAsString().equals("1"));
        assertEquals(0, server.store().list("orders").get(0).getAsJsonObject().get("status").getAsInt());
        assertFalse(order.isFinishing());

        // Opened again from 我的, the screen starts with nothing chosen and orders nothing.
        BuyCourseActivity again = start(BuyCourseActivity.class, AppStartTest.fromUserTab(AppStartTest.launch(), R.id.rl_buy));
        text(again, "航海学");
        again.findViewById(R.id.tv_buy).performClick();
        assertEquals("请选择购买课程", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store().list("orders").size());
    }

    /** A row scrolled in may reuse the row of a course no longer on sale; a course on sale stays choosable. */
    @Test
    public void aCourseOnSaleCanBeChosenInARowThatShowedOneNotOnSale() throws Exception {
        // Setmeal 1 is taken off sale. Categories C2 to C8 (cids 12 to 18) each get month and
        // quarter setmeals with ids of i*10 plus the length of the period's name, so i = 2 gives
        // 25 and 27 and no ids clash.
        server.store().find("setmeals", "id", "1").addProperty("isvalid", 0);
        for (int i = 2; i <= 8; i++) {
            server.store().list("categories").add(json("{'cid':1" + i + ",'cname':'C" + i + "','ccode':'010" + i + "','level':2,'parentCode':'01','parentId':1}"));
            for (String period : new String[]{"month", "quarter"}) {
                server.store().list("setmeals").add(json("{'id':" + (i * 10 + period.length()) + ",'catid':1" + i
                        + ",'name':'C" + i + "','period':'" + period + "','days':30,'sprice':1,'isvalid':1}"));
            }
        }
        BuyCourseActivity buy = start(BuyCourseActivity.class, null);
        // The header of the course with no setmeal on sale is disabled. Scrolling 1000 pixels
        // brings C8's header into a recycled row, which must be enabled again.
        TextView head = text(buy, "三副全科(全部)");
        assertFalse(head.isEnabled());
        ((RecyclerView) head.getParent().getParent()).scrollBy(0, 1000);
        assertTrue(text(buy, "C8(全部)").isEnabled());
    }

    /**
     * The tests write JSON with single quotes to avoid escaping, so the parser has to accept them
     * for these helpers to work.
     */
    private static JsonObject json(String text) {
        return new JsonParser().parse(text, JsonObject.class);
    }

    /** An unpaid order of 航海学 for a month, 39 yuan, kept by the server; its screen's intent. */
    private Intent unpaidOrder(int userId) {
        // The order is put in the server's store and also wrapped as the data of a success reply,
        // so the screen's extra and the server hold the same order. userId decides whose order it
        // is.
        JsonObject order = new JsonParser().parse("{\"id\":1,\"userId\":" + userId + ",\"ocode\":\"202401010000000001\","
                + "\"title\":\"航海学（包月）\",\"oamount\":39,\"total\":39,\"createtime\":1704067200000,\"status\":0,"
                + "\"couponCashToUserId\":0,\"orderItems\":[{\"setmid\":3,\"setmno\":1}]}", JsonObject.class);
        server.store().list("orders").add(order);
        OrderInitBean bean = new JsonParser().parse("{\"msg\":\"success\",\"data\":" + order + "}", OrderInitBean.class);
        return new Intent(RuntimeEnvironment.getApplication(), BuyOrderActivity.class).putExtra("order", bean);
    }

    @Test
    public void aCashCouponPickedFromTheOrderLowersItsTotal() throws Exception {
        BuyOrderActivity order = start(BuyOrderActivity.class, unpaidOrder(1));
        order.findViewById(R.id.tv_cash).performClick();
        CashCouponActivity coupons = start(CashCouponActivity.class, shadowOf(order).getNextStartedActivity());
        // Waiting for a 分享代价券 row first makes sure the coupon lists are loaded.
        row(coupons, R.id.rey_cash_3, "分享代价券");
        row(coupons, R.id.rey_cash_0, "新人代价券").performClick();
        assertTrue(coupons.isFinishing());
        TextView total = order.findViewById(R.id.tv_buy_money);
        // 39 less the 20 coupon gives 19.0, and the server's coupon 1 must now point at order 1.
        MainLooper.idleUntil(() -> total.getText().toString().equals("￥19.0"));
        assertEquals("-￥20", ((TextView) order.findViewById(R.id.tv_cash)).getText().toString());
        assertEquals(1, server.store().find("cashCoupons", "id", "1").get("orderid").getAsInt());
    }

    @Test
    public void theOrderListShowsTheUsersOrders() throws Exception {
        unpaidOrder(1);
        MyOrderListActivity list = start(MyOrderListActivity.class, null);
        // The row is found by its order-number text, and its next-step button leads back to
        // buying.
        row(list, R.id.rec_order, "订单号 202401010000000001").findViewById(R.id.tv_order_next).performClick();
        assertEquals(BuyCourseActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // CodeDownActivity is opened directly with an image url on the stub server.
        Intent share = new Intent(RuntimeEnvironment.getApplication(), CodeDownActivity.class).putExtra("code", server.url() + "/code.png");
        assertEquals("软件分享", ((TextView) start(CodeDownActivity.class, share).findViewById(R.id.tv_title)).getText());
    }

    @Test
    public void anUpgradeCouponIsExchangedForACourse() throws Exception {
        ExchangeActivity wallet = start(ExchangeActivity.class, null);
        // The upgrade coupon leads to a course choice. Confirming the dialog must close both
        // screens, mark the coupon used and give user 1 course 112.
        row(wallet, R.id.rey_ex_0, "30天升级券").performClick();
        ExchangeCourseActivity exchange = start(ExchangeCourseActivity.class, shadowOf(wallet).getNextStartedActivity());
        text(exchange, "船舶操纵与避碰").performClick();
        exchange.findViewById(R.id.tv_buy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.center_ok).performClick();
        MainLooper.idleUntil(exchange::isFinishing);
        assertEquals("兑换成功，请到我的课程中下载", ShadowToast.getTextOfLatestToast());
        assertTrue(wallet.isFinishing());
        assertTrue(server.store().find("exchangeCoupons", "id", "1").get("used").getAsBoolean());
        assertEquals(1, server.store().find("userCourses", "catid", "112").get("userId").getAsInt());
    }

    @Test
    public void theExchangeScreensSpinnerGoesWhenItsLoadFails() throws Exception {
        // Pointing the client at port 1 on the loopback address makes the load fail. The spinner
        // dialog must be created and then dismissed.
        System.setProperty(HttpClient.SERVER_PROPERTY, "http://127.0.0.1:1");
        start(ExchangeCourseActivity.class, null);
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The user holds 船舶操纵与避碰 (112) too; it has one question. */
    private void holdSecondCourse() {
        server.store().list("userCourses").add(json("{'id':3,'userId':1,'catid':112,'name':'船舶操纵与避碰','starttime':1704067200000,'endtime':4102444800000}"));
    }

    @Test
    public void startingAHeldCourseAsksForItsDownloadThenMakesItTheHomeTabsCourse() throws Exception {
        HomeActivity home = AppStartTest.launch();
        CourseActivity courses = start(CourseActivity.class, AppStartTest.fromUserTab(home, R.id.rl_ke));
        // Starting before the download only shows a toast. After 下载完成 appears, starting closes the
        // course list, makes 航海学 the home screen's title with its tab checked, and stores cid 111
        // as the chosen course.
        row(courses, R.id.rey_noExpire, "航海学").findViewById(R.id.tv_start).performClick();
        assertEquals("请先下载", ShadowToast.getTextOfLatestToast());
        row(courses, R.id.rey_noExpire, "航海学").findViewById(R.id.tv_down).performClick();
        text(courses, "下载完成");
        row(courses, R.id.rey_noExpire, "航海学").findViewById(R.id.tv_start).performClick();
        assertTrue(courses.isFinishing());
        assertEquals("航海学", ((TextView) home.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((RadioButton) home.findViewById(R.id.rb_home)).isChecked());
        assertEquals(111, LoginStateRepository.loadAll().get(0).getCid());
    }

    @Test
    public void aHeldCourseDownloadsItsQuestionsIntoTheDatabase() throws Exception {
        CourseActivity courses = start(CourseActivity.class, null);
        // Waiting for the expired list's row means both lists are filled before downloading.
        row(courses, R.id.rey_expire, "主推进动力装置");
        row(courses, R.id.rey_noExpire, "航海学").findViewById(R.id.tv_down).performClick();
        text(courses, "下载完成");
        // 15 rows with parent 111 and 8 with course id 1111 must be saved, and the course must be
        // recorded as downloaded.
        MainLooper.idleUntil(() -> ExercisesRepository.findByParentId(111).size() == 15);
        assertEquals(8, ExercisesRepository.findByCourseId(1111).size());
        assertTrue(DownCourseRepository.hasCourse(111));
    }

    /** The test holds the database while two downloads answer, so their saves wait. */
    @Test
    public void aDownloadIsAnnouncedOnceSavedAndEachCourseKeepsItsQuestions() throws Exception {
        holdSecondCourse();
        CourseActivity courses = start(CourseActivity.class, null);
        Database database = DaoManager.getInstance().getDaoSession().getDatabase();
        // The transaction is committed only after both downloads have started. It is ended in
        // finally so the database is released even when an assertion fails.
        database.beginTransaction();
        try {
            row(courses, R.id.rey_noExpire, "航海学").findViewById(R.id.tv_down).performClick();
            MainLooper.idleUntil(() -> DownCourseRepository.hasCourse(111));
            // Even once the course counts as downloaded, the progress dialog is still up and no
            // 下载完成 toast has been shown while the saves wait.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertFalse("下载完成".equals(ShadowToast.getTextOfLatestToast()));
            row(courses, R.id.rey_noExpire, "船舶操纵与避碰").findViewById(R.id.tv_down).performClick();
            MainLooper.idleUntil(() -> DownCourseRepository.hasCourse(112));
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // After the commit each course must keep its own questions, 15 for 111 and 1 for 112, and
        // the toast must then be shown.
        MainLooper.idleUntil(() -> ExercisesRepository.findByParentId(111).size() == 15 && ExercisesRepository.findByParentId(112).size() == 1);
        MainLooper.idleUntil(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theServiceDownloadsEachStartedCourseIntoTheDatabase() throws Exception {
        holdSecondCourse();
        // Two start commands, with ids 1 and 2, each carry a course. The service must save both
        // and then stop itself.
        Intent start = new Intent().putExtra("catid", 111L).putExtra("cid", 0L);
        ServiceController<DownCourseService> controller = Robolectric.buildService(DownCourseService.class, start).create().startCommand(0, 1);
        controller.withIntent(new Intent().putExtra("catid", 112L)).startCommand(0, 2);
        MainLooper.idleUntil(() -> shadowOf(controller.get()).isStoppedBySelf()
                && ExercisesRepository.findByParentId(111).size() == 15 && ExercisesRepository.findByParentId(112).size() == 1);
        assertTrue(DownCourseRepository.hasCourse(111) && DownCourseRepository.hasCourse(112));
    }

    /** Restarted by the system with no intent, or its download failing, the service stops. */
    @Test
    public void theServiceStopsWhenItHasNothingToDownload() throws Exception {
        DownCourseService restarted = Robolectric.buildService(DownCourseService.class).create().get();
        // onStartCommand is called directly with a null intent, as on a restart by the system. The
        // second service gets catid 113 while the server address fails.
        restarted.onStartCommand(null, 0, 1);
        assertTrue(shadowOf(restarted).isStoppedBySelf());
        System.setProperty(HttpClient.SERVER_PROPERTY, "http://127.0.0.1:1");
        Intent start = new Intent().putExtra("catid", 113L);
        DownCourseService failed = Robolectric.buildService(DownCourseService.class, start).create().startCommand(0, 1).get();
        MainLooper.idleUntil(() -> shadowOf(failed).isStoppedBySelf());
    }

    @Test
    public void resetClearsAChaptersReviewAndTestRecords() throws Exception {
        // Chapters 1111 and 1112 each get a review row of style 1 and a test record. Resetting the
        // first chapter's row must leave only 1112's records, and resetting all must leave none.
        for (long chapter : new long[]{1111, 1112}) {
            ReviewRepository.save(new DBReviewBean(null, chapter, "Q" + chapter, 1));
            TestBeanRepository.save(new DBTestBean(null, true, 0, chapter, 0, 0, 0, "Q" + chapter, 0));
        }
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CourseResetActivity.class).putExtra("catid", 111L).putExtra("name", "航海学");
        CourseResetActivity reset = start(CourseResetActivity.class, start);
        row(reset, R.id.rel_reset, "第一章 坐标、方向和距离").findViewById(R.id.tv_reset_now).performClick();
        assertEquals(1, ReviewRepository.loadAll().size());
        assertEquals(1112, TestBeanRepository.loadAll().get(0).getCatid());
        reset.findViewById(R.id.tv_reset_all).performClick();
        assertEquals(0, ReviewRepository.loadAll().size() + TestBeanRepository.loadAll().size());
    }

    /** Access follows what is paid for: an unpaid order grants nothing, a paid one its days. */
    @Test
    public void onlyCoursesPaidForAndNotExpiredDownload() throws Exception {
        // A second user with its own token; the order made by unpaidOrder(2) belongs to this user.
        server.store().list("users").add(new JsonParser().parse("{\"id\":2,\"token\":\"token-2\"}", JsonObject.class));
        PrefsStore.storeString(RuntimeEnvironment.getApplication(), "token", "token-2");
        List<String> answers = new ArrayList<>();
        // The view records each answer as one string: the question count on success, and the
        // server's message otherwise. No model is passed.
        DownloadPresenter presenter = new DownloadPresenter(new DownloadView() {
            public void onQuestionsLoaded(QuestionBean questions) {
                answers.add(questions.getData().size() + " questions");
            }

            public void onQuestionsEmpty(QuestionBean bean) {
            }

            public void onResult(String data) {
                answers.add(data);
            }

            public void onRequestStart() {
            }

            public void onRequestEnd() {
            }
        }, null);
        unpaidOrder(2);
        JsonObject order = server.store().find("orders", "id", "1");
        long now = System.currentTimeMillis();
        // The cases are unpaid, paid now and paid 31 days ago. 31L keeps the product long, since
        // 2,678,400,000 ms exceeds an int. Only the order that is paid and not expired downloads
        // the 15 questions.
        long[] paidAt = {0, now, now - 31L * 24 * 3600 * 1000};
        String[] expected = {"请先购买课程", "15 questions", "请先购买课程"};
        for (int i = 0; i < paidAt.length; i++) {
            order.addProperty("status", i == 0 ? 0 : 1);
            order.addProperty("paytime", paidAt[i]);
            presenter.download("{\"catids\":[111]}");
            // Each round waits for exactly one answer and removes it, so the next round starts
            // from an empty list.
            MainLooper.idleUntil(() -> answers.size() == 1);
            assertEquals(expected[i], answers.remove(0));
        }
    }
}
