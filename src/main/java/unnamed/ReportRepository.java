/*
 * Static report lookups and writes through the DaoManager session. Any exception is caught and
 * becomes a no-op for writes or an empty list for reads.
 */
package unnamed;

import com.solterix.greendao.gen.DBReportBeanDao;
import com.solterix.seafarer.trainning.bean.DBReportBean;

import java.util.ArrayList;
import java.util.List;

public class ReportRepository {
    public static void save(DBReportBean db) {
        try {
            // Inserts, or replaces the row that has the same primary key.
            DaoManager.getInstance().getDaoSession().getReportBeanDao().insertOrReplace(db);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes every report row in one call.
     */
    public static void clearAll() {
        try {
            DaoManager.getInstance().getDaoSession().getReportBeanDao().deleteAll();
        } catch (Exception e) {
        }
    }

    public static List<DBReportBean> findByCourseId(long catid) {
        try {
            // Exact match on catid. A catid with no reports gives an empty list, the same as a
            // failed query.
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBReportBean.class).
                    where(DBReportBeanDao.Properties.catid.eq(catid)).list();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static List<DBReportBean> loadAll() {
        try {
            // Returns every stored report, unfiltered.
            return DaoManager.getInstance().getDaoSession().getReportBeanDao().loadAll();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Matches the time column by exact string equality.
     */
    public static List<DBReportBean> findByTime(String time) {
        try {
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBReportBean.class).where(DBReportBeanDao.Properties.time.eq(time)).list();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
