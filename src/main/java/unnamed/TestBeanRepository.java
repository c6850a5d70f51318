/*
 * Static helpers for the DBTestBean table through the shared DaoManager session, filtering by
 * category id, qcode and isNews. Every exception is swallowed: a failed write then does nothing,
 * and a failed query returns a new empty list.
 */
package unnamed;

import com.solterix.greendao.gen.DBTestBeanDao;
import com.solterix.seafarer.trainning.bean.DBTestBean;

import java.util.ArrayList;
import java.util.List;

public class TestBeanRepository {
    /**
     * insertOrReplace adds the row or replaces the one with the same key.
     */
    public static void save(DBTestBean DBTestBean) {
        try {
            DaoManager.getInstance().getDaoSession().getDBTestBeanDao().insertOrReplace(DBTestBean);
        } catch (Exception ignore) {

        }
    }

    public static void clearAll() {
        try {
            DaoManager.getInstance().getDaoSession().getDBTestBeanDao().deleteAll();
        } catch (Exception ignore) {

        }
    }

    public static void remove(DBTestBean DBTestBean) {
        try {
            DaoManager.getInstance().getDaoSession().getDBTestBeanDao().delete(DBTestBean);
        } catch (Exception ignore) {

        }
    }

    /**
     * Deletes every row whose CategoryId equals categoryID in a single delete statement. Entities
     * already loaded are not detached from the session's identity scope.
     */
    public static void deleteByCategoryId(long categoryID) {
        try {
            DaoManager.getInstance().getDaoSession().getDBTestBeanDao().queryBuilder().where(DBTestBeanDao.Properties.CategoryId.eq(categoryID)).buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception ignore) {

        }
    }

    /**
     * update changes only an existing row; it does not insert a missing one.
     */
    public static void modify(DBTestBean DBTestBean) {
        try {
            DaoManager.getInstance().getDaoSession().getDBTestBeanDao().update(DBTestBean);
        } catch (Exception ignore) {

        }
    }

    /**
     * Loads through the DAO itself rather than the session's class-based loadAll.
     */
    public static List<DBTestBean> loadAll() {
        try {
            return DaoManager.getInstance().getDaoSession().getDBTestBeanDao().loadAll();
        } catch (Exception ignore) {

        }
        return new ArrayList<>();
    }

    //根据categoryId查询
    public static List<DBTestBean> findByCategoryId(long categoryId) {
        try {
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBTestBean.class)
                    .where(DBTestBeanDao.Properties.CategoryId.eq(categoryId)).list();
        } catch (Exception ignore) {

        }
        return new ArrayList<>();
    }

    //根据qcode查询
    public static List<DBTestBean> findByQcode(String qcode) {
        try {
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBTestBean.class)
                    .where(DBTestBeanDao.Properties.Qcode.eq(qcode)).list();
        } catch (Exception ignore) {

        }
        return new ArrayList<>();
    }

    //根据qcode、isNews条件查询
    public static List<DBTestBean> findByQcodeAndIsNews(String qcode, int isNews) {
        try {
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBTestBean.class)
                    .where(DBTestBeanDao.Properties.Qcode.eq(qcode))
                    .where(DBTestBeanDao.Properties.IsNews.eq(isNews)).list();
        } catch (Exception ignore) {

        }
        return new ArrayList<>();
    }

    //根据categoryId、isNews条件查询
    public static List<DBTestBean> findByCategoryAndIsNews(long categoryId, int isNews) {
        try {
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBTestBean.class)
                    .where(DBTestBeanDao.Properties.CategoryId.eq(categoryId))
                    .where(DBTestBeanDao.Properties.IsNews.eq(isNews)).list();
        } catch (Exception ignore) {

        }
        return new ArrayList<>();
    }

}
