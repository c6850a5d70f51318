/*
 * Static helpers for stored review items over the DaoManager session, with lookups by course,
 * question code and style. Each method catches all exceptions, so writes return quietly on failure
 * and queries return an empty list.
 */
package unnamed;

import com.solterix.greendao.gen.DBReviewBeanDao;
import com.solterix.seafarer.trainning.bean.DBReviewBean;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class ReviewRepository {
    public static void save(DBReviewBean db) {
        try {
            // Replaces an existing row with the same primary key instead of adding a duplicate.
            DaoManager.getInstance().getDaoSession().getReviewBeanDao().insertOrReplace(db);
        } catch (Exception e) {
        }
    }

    public static void clearAll() {
        try {
            DaoManager.getInstance().getDaoSession().getReviewBeanDao().deleteAll();
        } catch (Exception e) {
        }
    }

    public static void deleteByCourseId(long courseId) {
        try {
            QueryBuilder<DBReviewBean> queryBuilder = DaoManager.getInstance().getDaoSession().
                    getReviewBeanDao().queryBuilder();
            // Builds a single DELETE for every row with this catid, so no rows are loaded into
            // memory first.
            DeleteQuery<DBReviewBean> deleteQuery = queryBuilder.where(DBReviewBeanDao.Properties.catid.eq(courseId)).buildDelete();
            // The rows leave the table, but entity objects already cached for them in the
            // session's identity scope are kept. A later lookup by key in this session can
            // therefore still return a deleted review.
            deleteQuery.executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
        }
    }

    public static void delete(DBReviewBean db) {
        try {
            DaoManager.getInstance().getDaoSession().getReviewBeanDao().delete(db);
        } catch (Exception e) {
        }
    }

    public static void update(DBReviewBean db) {
        try {
            DaoManager.getInstance().getDaoSession().getReviewBeanDao().update(db);
        } catch (Exception e) {
        }
    }

    public static List<DBReviewBean> loadAll() {
        try {
            return DaoManager.getInstance().getDaoSession().getReviewBeanDao().loadAll();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static List<DBReviewBean> findByCourseAndType(long catid, int qstyle) {
        try {
            // Both conditions must hold: catid must equal catid and style must equal qstyle, for
            // example course 5 with style 2.
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBReviewBean.class).
                    where(DBReviewBeanDao.Properties.catid.eq(catid)).
                    where(DBReviewBeanDao.Properties.style.eq(qstyle)).list();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static List<DBReviewBean> findByQcode(String qcode) {
        try {
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBReviewBean.class).where(DBReviewBeanDao.Properties.qcode.eq(qcode)).list();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static List<DBReviewBean> findByQcodeAndStyle(String qcode, int qstyle) {
        try {
            // Narrows findByQcode to one style; the where calls are ANDed.
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBReviewBean.class).
                    where(DBReviewBeanDao.Properties.qcode.eq(qcode)).
                    where(DBReviewBeanDao.Properties.style.eq(qstyle)).list();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
