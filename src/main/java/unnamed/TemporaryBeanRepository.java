/*
 * Static helpers that store, change, delete and query DBTestTemporaryBean rows through the shared
 * DaoManager session. Every call catches and ignores any exception, so a failed write does nothing
 * and a failed query returns a new empty list. A failed query and an empty result therefore look
 * the same to callers. Queries filter on the Sure, Qcode, IsDone, Cur and Otype columns, and
 * chained where conditions must all match.
 */
package unnamed;

import com.solterix.greendao.gen.DBTestTemporaryBeanDao;
import com.solterix.seafarer.trainning.bean.DBTestTemporaryBean;

import java.util.ArrayList;
import java.util.List;

public class TemporaryBeanRepository {
    /**
     * insertOrReplace adds the row or replaces the row with the same key, so saving one entity
     * twice leaves a single row.
     */
    public static void save(DBTestTemporaryBean DBTestTemporaryBean) {
        try {
            DaoManager.getInstance().getDaoSession().getDBTestTemporaryBeanDao().insertOrReplace(DBTestTemporaryBean);
        } catch (Exception ignore) {

        }
    }

    /**
     * Deletes every row of this table; errors are ignored like everywhere else here.
     */
    public static void clearAll() {
        try {
            DaoManager.getInstance().getDaoSession().getDBTestTemporaryBeanDao().deleteAll();
        } catch (Exception ignore) {

        }
    }

    /**
     * Deletes the row matching this entity's key.
     */
    public static void remove(DBTestTemporaryBean DBTestTemporaryBean) {
        try {
            DaoManager.getInstance().getDaoSession().getDBTestTemporaryBeanDao().delete(DBTestTemporaryBean);
        } catch (Exception ignore) {

        }
    }

    /**
     * update only changes a row that already exists under the entity's key; unlike save, it never
     * inserts.
     */
    public static void modify(DBTestTemporaryBean DBTestTemporaryBean) {
        try {
            DaoManager.getInstance().getDaoSession().getDBTestTemporaryBeanDao().update(DBTestTemporaryBean);
        } catch (Exception ignore) {

        }
    }

    /**
     * Loads through the session by entity class rather than through the DAO; any failure gives an
     * empty list.
     */
    public static List<DBTestTemporaryBean> loadAll() {
        try {
            return DaoManager.getInstance().getDaoSession().loadAll(DBTestTemporaryBean.class);
        } catch (Exception ignore) {

        }
        return new ArrayList<>();
    }


    /**
     * Returns every row whose Sure column equals sure.
     */
    public static List<DBTestTemporaryBean> findBySure(int sure) {
        try {
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBTestTemporaryBean.class)
                    .where(DBTestTemporaryBeanDao.Properties.Sure.eq(sure)).list();
        } catch (Exception ignore) {

        }
        return new ArrayList<>();
    }

    /**
     * Both where conditions apply together, so only rows matching both qcode and sure are
     * returned.
     */
    public static List<DBTestTemporaryBean> findByQcodeAndSure(String qcode, int sure) {
        try {
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBTestTemporaryBean.class)
                    .where(DBTestTemporaryBeanDao.Properties.Qcode.eq(qcode))
                    .where(DBTestTemporaryBeanDao.Properties.Sure.eq(sure)).list();
        } catch (Exception ignore) {

        }
        return new ArrayList<>();
    }

    public static List<DBTestTemporaryBean> findByIsDone(int isDone) {
        try {
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBTestTemporaryBean.class)
                    .where(DBTestTemporaryBeanDao.Properties.IsDone.eq(isDone)).list();
        } catch (Exception ignore) {

        }
        return new ArrayList<>();
    }

    public static List<DBTestTemporaryBean> findByQcode(String qcode) {
        try {
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBTestTemporaryBean.class)
                    .where(DBTestTemporaryBeanDao.Properties.Qcode.eq(qcode)).list();
        } catch (Exception ignore) {

        }
        return new ArrayList<>();
    }

    /**
     * Rows must match qcode and isDone at the same time.
     */
    public static List<DBTestTemporaryBean> findByQcodeAndIsDone(String qcode, int isDone) {
        try {
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBTestTemporaryBean.class)
                    .where(DBTestTemporaryBeanDao.Properties.Qcode.eq(qcode))
                    .where(DBTestTemporaryBeanDao.Properties.IsDone.eq(isDone)).list();
        } catch (Exception ignore) {

        }
        return new ArrayList<>();
    }

    /**
     * Filters on the Cur column alone.
     */
    public static List<DBTestTemporaryBean> findByCur(int cur) {
        try {
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBTestTemporaryBean.class)
                    .where(DBTestTemporaryBeanDao.Properties.Cur.eq(cur)).list();
        } catch (Exception ignore) {

        }
        return new ArrayList<>();
    }

    /**
     * Rows must match isDone and otype at the same time; a failure returns an empty list.
     */
    public static List<DBTestTemporaryBean> findByIsDoneAndOtype(int isDone,int otype){
        try {
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBTestTemporaryBean.class)
                    .where(DBTestTemporaryBeanDao.Properties.IsDone.eq(isDone))
                    .where(DBTestTemporaryBeanDao.Properties.Otype.eq(otype)).list();
        } catch (Exception ignore) {

        }
        return new ArrayList<>();
    }

    public static List<DBTestTemporaryBean> findByOtype(int otype){
        try {
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBTestTemporaryBean.class)
                    .where(DBTestTemporaryBeanDao.Properties.Otype.eq(otype)).list();
        } catch (Exception ignore) {

        }
        return new ArrayList<>();
    }

}
