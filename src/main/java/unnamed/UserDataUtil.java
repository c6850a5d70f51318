/*
 * Static helpers over PrefsStore and the record repositories. Login state lives in preferences.
 * Every per-question record is read, changed and saved back, so fields a call does not set keep
 * their stored values. The temporary record of a question is looked up by qcode and made fresh
 * when missing. Review lists hold one row per question and style, exercise records carry creation
 * and update times, and reports are only ever added.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.bean.DBReportBean;
import com.solterix.seafarer.trainning.bean.DBReviewBean;
import com.solterix.seafarer.trainning.bean.DBTestBean;
import com.solterix.seafarer.trainning.bean.DBTestTemporaryBean;

import java.util.List;

/**
 * The user's login state and the records a test writes: the answers of the test on screen
 * (temporary records), the answered chapter exercises, the review lists and the exam reports.
 */
public class UserDataUtil {

    /** The runtime permissions the manifest declares, asked for when the app starts. */
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /** What the login keeps in PrefsStore; logging out removes every one of them. */
    private static final String[] USER_KEYS = {"token", "userName", "telephone", "headImage"};

    /**
     * 86,400,000 milliseconds; the L keeps the product in long arithmetic.
     */
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /** Length in minutes of the mock exam being taken; 0 stands for the default 60. */
    public static long mockExamMinutes;

    /** Logged in means the login's token is kept. */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(MyApplication.getToken());
    }

    /**
     * Only the keys in USER_KEYS are removed, so other stored preferences survive logging out.
     */
    public static void clearUserData() {
        Context context = MyApplication.getContext();
        for (String key : USER_KEYS) {
            PrefsStore.remove(context, key);
        }
    }

    /**
     * Whole days from now until endTime, both in milliseconds, as the text "N天"; a day begun
     * counts as a day, and a past end gives "0天".
     */
    public static String daysUntil(long endTime, long now) {
        // Rounds up: 1 ms left gives (1 + DAY_MS - 1) / DAY_MS = 1, and exactly two days gives 2.
        // A past end is clamped to 0 first, so the result is never negative.
        long left = Math.max(0, endTime - now);
        return (left + DAY_MS - 1) / DAY_MS + "天";
    }

    /** The temporary record of a question, a new one when it has none yet. */
    private static DBTestTemporaryBean temporary(String qcode) {
        // When several records share one qcode, only the first is used. A new bean is not stored
        // until the caller saves it.
        List<DBTestTemporaryBean> list = TemporaryBeanRepository.findByQcode(qcode);
        if (list.size() > 0) {
            return list.get(0);
        }
        DBTestTemporaryBean bean = new DBTestTemporaryBean();
        bean.setQcode(qcode);
        return bean;
    }

    /** Keeps the question's page number (1-based) in the test on screen. */
    public static void saveTemporaryCursor(String qcode, int cur) {
        DBTestTemporaryBean bean = temporary(qcode);
        bean.setCur(cur);
        TemporaryBeanRepository.save(bean);
    }

    /** As saveTemporaryCursor, with the question type: 0 single choice, 1 true/false, 2 linked. */
    public static void saveTemporaryCursorType(String qcode, int cur, int otype) {
        // Both cursor methods move the page number. This one also keeps otype beside it and leaves
        // any stored answer untouched.
        DBTestTemporaryBean bean = temporary(qcode);
        bean.setCur(cur);
        bean.setOtype(otype);
        TemporaryBeanRepository.save(bean);
    }

    /**
     * Keeps an answer of the test on screen: the right option, the picked one and the state, 1
     * right and 2 wrong when practising, 3 right and 4 wrong in a test (0 is not answered).
     */
    public static void saveAnswer(String qcode, int aswerPos, int selectPos, int state) {
        DBTestTemporaryBean bean = temporary(qcode);
        bean.setAswerPos(aswerPos);
        bean.setSelectPos(selectPos);
        bean.setIsDone(state);
        TemporaryBeanRepository.save(bean);
    }

    /** As saveAnswer, for a mock-exam question of type otype. */
    public static void saveExamAnswer(String qcode, int aswerPos, int selectPos, int state, int otype) {
        // Stores the answer and the type in one save.
        DBTestTemporaryBean bean = temporary(qcode);
        bean.setAswerPos(aswerPos);
        bean.setSelectPos(selectPos);
        bean.setIsDone(state);
        bean.setOtype(otype);
        TemporaryBeanRepository.save(bean);
    }

    /** Marks (1) or unmarks (0) the question of the test on screen as not sure. */
    public static void updateTemporarySure(String qcode, int sure) {
        DBTestTemporaryBean bean = temporary(qcode);
        bean.setSure(sure);
        TemporaryBeanRepository.save(bean);
    }

    /**
     * Keeps a chapter exercise as answered, one record per question: the picked and the right
     * option, whether it was right, and isNew 1 for a new question.
     */
    public static void saveDoneExercise(String qcode, long catId, int selectPos, int aswerPos, int isNew, boolean right) {
        // One timestamp serves both times, so a new record has equal creation and update times.
        long now = System.currentTimeMillis();
        List<DBTestBean> list = TestBeanRepository.findByQcode(qcode);
        DBTestBean bean = list.size() > 0 ? list.get(0) : new DBTestBean();
        // A record without an id has not been stored yet, so only then is the creation time set.
        // Later saves keep it and move only the update time.
        if (bean.getId() == null) {
            bean.setCreatetime(now);
        }
        bean.setQcode(qcode);
        bean.setCatid(catId);
        bean.setSelectPos(selectPos);
        bean.setAswerPos(aswerPos);
        bean.setIsNews(isNew);
        bean.setStatus(right);
        bean.setUpdatetime(now);
        TestBeanRepository.save(bean);
    }

    /**
     * Puts the question on review list style (1 collected, 3 not sure). Style 0 takes it off the
     * two lists the user sets by hand, collected and not sure; the wrong list stays.
     */
    public static void saveReview(long catId, int style, String qcode) {
        // Style 0 ignores catId and deletes every row of styles 1 and 3 for the question,
        // duplicates included. Nothing is deleted from style 2.
        if (style == 0) {
            for (int marked : new int[]{1, 3}) {
                for (DBReviewBean bean : ReviewRepository.findByQcodeAndStyle(qcode, marked)) {
                    ReviewRepository.delete(bean);
                }
            }
        } else {
            putOnList(catId, style, qcode);
        }
    }

    /** Puts the question on review list style, 2 being the wrong list. */
    public static void addWrongQuestion(long catId, int style, String qcode) {
        putOnList(catId, style, qcode);
    }

    /** A question is on each list at most once. */
    private static void putOnList(long catId, int style, String qcode) {
        // Checks before saving, so two calls with the same qcode and style leave one row, and the
        // catId of the first call stays.
        if (ReviewRepository.findByQcodeAndStyle(qcode, style).size() == 0) {
            ReviewRepository.save(new DBReviewBean(null, catId, qcode, style));
        }
    }

    /** Adds an exam report of course catId: the score, the time used and when it was taken. */
    public static void saveReport(long catId, String score, String useTime, String examTime) {
        // A null id makes each call a new report, so earlier reports are never replaced.
        ReportRepository.save(new DBReportBean(null, score, useTime, examTime, catId));
    }
}
