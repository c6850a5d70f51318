/*
 * Static helpers over the downloaded-course table, all going through the session from DaoManager.
 * Every exception is caught: writes return normally (save also logs the message), and reads fall
 * back to an empty list, false or zero.
 */
package unnamed;

import com.solterix.greendao.gen.DBDownCourseDao;
import com.solterix.seafarer.trainning.bean.DBDownCourse;

import java.util.ArrayList;
import java.util.List;

public class DownCourseRepository {
    public static void save(DBDownCourse db) {
        try {
            // Replaces any row with the same primary key, so saving a course twice keeps a single
            // row.
            DaoManager.getInstance().getDaoSession().getDownCourseDao().insertOrReplace(db);
        } catch (Exception e) {
            AppLog.error(e.getMessage(), new Object[0]);
        }
    }

    public static void clearAll() {
        try {
            DaoManager.getInstance().getDaoSession().getDownCourseDao().deleteAll();
        } catch (Exception e) {
        }
    }

    public static List<DBDownCourse> loadAll() {
        try {
            return DaoManager.getInstance().getDaoSession().loadAll(DBDownCourse.class);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    // test if the course with the catid is downloaded
    public static boolean hasCourse(long cid) {
        try {
            // A course counts as downloaded when at least one row has this catid. With two rows
            // for catid 7, hasCourse(7) is true and countCourses(7) is 2.
            List<DBDownCourse> list = DaoManager.getInstance().getDaoSession().
                    queryBuilder(DBDownCourse.class).where(DBDownCourseDao.Properties.catidProperty.eq(cid)).list();
            return list.size() > 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static int countCourses(long id) {
        try {
            List<DBDownCourse> list = DaoManager.getInstance().getDaoSession().
                    queryBuilder(DBDownCourse.class).where(DBDownCourseDao.Properties.catidProperty.eq(id)).list();
            return list.size();
        } catch (Exception e) {
            // On error this returns 0, as hasCourse answers false.
            return 0;
        }
    }
}
