/*
 * Every method goes through the same DBSprintTestBeanDao from DaoManager's session and acts on the
 * whole sprint table, which ReportTask refills for each paper. The count methods build a greenDAO
 * query from one or more conditions joined with AND, and narrow the long count to an int.
 */
package unnamed;

import com.solterix.greendao.gen.DBSprintTestBeanDao;
import com.solterix.seafarer.trainning.bean.DBSprintTestBean;

import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

/**
 * The sprint-test questions of the paper on screen and the answers given to them. Like the
 * repositories, errors are swallowed: reads give an empty list or 0.
 */
public class SprintDao {

    private static DBSprintTestBeanDao dao() {
        return DaoManager.getInstance().getDaoSession().getSprintTestBeanDao();
    }

    public static List<DBSprintTestBean> queryAll() {
        try {
            return dao().loadAll();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static void update(DBSprintTestBean bean) {
        try {
            // Overwrites the row with the bean's key; any exception stops here, so the caller sees
            // no failure.
            dao().update(bean);
        } catch (Exception e) {
        }
    }

    /** Questions answered so far (done = 1). */
    public static int countDone() {
        return count(DBSprintTestBeanDao.Properties.Done.eq(1));
    }

    /** Result 1 counts the questions answered right, 0 those answered wrong. */
    public static int countByResult(int result) {
        // Any result other than 1 counts the rows with Error = 1, so for example 2 behaves like 0.
        return count(result == 1 ? DBSprintTestBeanDao.Properties.Right.eq(1)
                : DBSprintTestBeanDao.Properties.Error.eq(1));
    }

    /** Questions of one type (otype) answered right. */
    public static int countRightByType(int otype) {
        return count(DBSprintTestBeanDao.Properties.Right.eq(1), DBSprintTestBeanDao.Properties.Otype.eq(otype));
    }

    private static int count(WhereCondition condition, WhereCondition... more) {
        try {
            return (int) dao().queryBuilder().where(condition, more).count();
        } catch (Exception e) {
            return 0;
        }
    }
}
