/*
 * Static lookups over the local question store, each handing off to ExercisesRepository,
 * ReviewRepository or TestBeanRepository. Callers pass the chapter list's type and get back the
 * list that type stands for. Call reload before reading when records may have changed elsewhere,
 * because the session's cached entities are otherwise returned.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.DBExercisesBean;
import com.solterix.seafarer.trainning.bean.DBReviewBean;

import java.util.List;

/**
 * A chapter's stored questions and its records as the listen-and-speak chapter list counts them.
 * Its types are 1 wrong, 2 collected, 3 not sure and 4 done; the review lists keep wrong as style
 * 2 and collected as style 1, so those two are swapped on the way.
 */
public class QuestionRepository {

    /** The questions of chapter cid downloaded to the local database. */
    public static List<DBExercisesBean> findByCid(long cid) {
        return ExercisesRepository.findByCourseId(cid);
    }

    /** The chapter's review records of one type: 1 wrong, 2 collected, 3 not sure. */
    public static List<DBReviewBean> findByCidAndType(long cid, int type) {
        // Example: type 1 (wrong) becomes style 2 and type 2 (collected) becomes style 1; type 3
        // and any other value pass through unchanged.
        int style = type == 1 ? 2 : type == 2 ? 1 : type;
        return ReviewRepository.findByCourseAndType(cid, style);
    }

    /** As findByCidAndType, and type 4 gives the chapter's answered questions. */
    public static List<?> getQuestionsByType(long cid, int type) {
        if (type == 4) {
            return TestBeanRepository.findByCategoryId(cid);
        }
        return findByCidAndType(cid, type);
    }

    /** Drops the session's cached entities, so the next queries read the records afresh. */
    public static void reload() {
        DaoManager.getInstance().getDaoSession().clearAllIdentityScopes();
    }
}
