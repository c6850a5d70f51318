/*
 * Holds one session's view of the eight tables: a cloned DaoConfig and a DAO instance per entity,
 * all built in the constructor from the master's config map. Cloning gives each session its own
 * identity scope, so caches are not shared between sessions opened from the same master. Each DAO
 * is registered under its entity class, which is how the session-level loadAll and queryBuilder
 * calls used by the repositories reach the right DAO. The getters hand out the same DAO objects
 * for the whole life of the session.
 */
package unnamed;

import com.solterix.greendao.gen.DBDownCourseDao;
import com.solterix.greendao.gen.DBExercisesBeanDao;
import com.solterix.greendao.gen.DBLoginStateEntityDao;
import com.solterix.greendao.gen.DBReportBeanDao;
import com.solterix.greendao.gen.DBReviewBeanDao;
import com.solterix.greendao.gen.DBSprintTestBeanDao;
import com.solterix.greendao.gen.DBTestBeanDao;
import com.solterix.greendao.gen.DBTestTemporaryBeanDao;
import com.solterix.seafarer.trainning.bean.DBDownCourse;
import com.solterix.seafarer.trainning.bean.DBExercisesBean;
import com.solterix.seafarer.trainning.bean.DBLoginStateEntity;
import com.solterix.seafarer.trainning.bean.DBReportBean;
import com.solterix.seafarer.trainning.bean.DBReviewBean;
import com.solterix.seafarer.trainning.bean.DBSprintTestBean;
import com.solterix.seafarer.trainning.bean.DBTestBean;
import com.solterix.seafarer.trainning.bean.DBTestTemporaryBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per entity, cloned from the master's; each carries the identity scope that this
     * session's DAO for that entity reads and writes.
     */
    private final DaoConfig downCourseConfig;
    private final DaoConfig exercisesBeanConfig;
    private final DaoConfig loginStateConfig;
    private final DaoConfig reportBeanConfig;
    private final DaoConfig reviewBeanConfig;
    private final DaoConfig sprintTestBeanConfig;
    private final DaoConfig testBeanConfig;
    private final DaoConfig testTemporaryBeanConfig;

    /**
     * Created once in the constructor and returned by the getters; each one uses the config of the
     * same entity declared above.
     */
    private final DBDownCourseDao downCourseDao;
    private final DBExercisesBeanDao exercisesBeanDao;
    private final DBLoginStateEntityDao loginStateDao;
    private final DBReportBeanDao reportBeanDao;
    private final DBReviewBeanDao reviewBeanDao;
    private final DBSprintTestBeanDao sprintTestBeanDao;
    private final DBTestBeanDao testBeanDao;
    private final DBTestTemporaryBeanDao testTemporaryBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a DAO class the master never registered, and clone would then throw
        // a NullPointerException. The master's registration list must therefore match these
        // lookups.
        downCourseConfig = daoConfigMap.get(DBDownCourseDao.class).clone();
        // The type chosen in newSession decides the scope: Session creates a cache keyed by
        // primary key for this config, and None leaves the config without one.
        downCourseConfig.initIdentityScope(type);

        exercisesBeanConfig = daoConfigMap.get(DBExercisesBeanDao.class).clone();
        exercisesBeanConfig.initIdentityScope(type);

        loginStateConfig = daoConfigMap.get(DBLoginStateEntityDao.class).clone();
        loginStateConfig.initIdentityScope(type);

        reportBeanConfig = daoConfigMap.get(DBReportBeanDao.class).clone();
        reportBeanConfig.initIdentityScope(type);

        reviewBeanConfig = daoConfigMap.get(DBReviewBeanDao.class).clone();
        reviewBeanConfig.initIdentityScope(type);

        sprintTestBeanConfig = daoConfigMap.get(DBSprintTestBeanDao.class).clone();
        sprintTestBeanConfig.initIdentityScope(type);

        testBeanConfig = daoConfigMap.get(DBTestBeanDao.class).clone();
        testBeanConfig.initIdentityScope(type);

        testTemporaryBeanConfig = daoConfigMap.get(DBTestTemporaryBeanDao.class).clone();
        testTemporaryBeanConfig.initIdentityScope(type);

        // Each config must be scoped before its DAO is built, because the DAO reads the identity
        // scope from the config in its constructor. Reversing the order would leave the DAO
        // without a cache.
        downCourseDao = new DBDownCourseDao(downCourseConfig, this);
        exercisesBeanDao = new DBExercisesBeanDao(exercisesBeanConfig, this);
        loginStateDao = new DBLoginStateEntityDao(loginStateConfig, this);
        reportBeanDao = new DBReportBeanDao(reportBeanConfig, this);
        reviewBeanDao = new DBReviewBeanDao(reviewBeanConfig, this);
        sprintTestBeanDao = new DBSprintTestBeanDao(sprintTestBeanConfig, this);
        testBeanDao = new DBTestBeanDao(testBeanConfig, this);
        testTemporaryBeanDao = new DBTestTemporaryBeanDao(testTemporaryBeanConfig, this);

        // Maps each entity class to its DAO, so generic calls such as loadAll(DBDownCourse.class)
        // or queryBuilder(DBExercisesBean.class) resolve to these instances.
        registerDao(DBDownCourse.class, downCourseDao);
        registerDao(DBExercisesBean.class, exercisesBeanDao);
        registerDao(DBLoginStateEntity.class, loginStateDao);
        registerDao(DBReportBean.class, reportBeanDao);
        registerDao(DBReviewBean.class, reviewBeanDao);
        registerDao(DBSprintTestBean.class, sprintTestBeanDao);
        registerDao(DBTestBean.class, testBeanDao);
        registerDao(DBTestTemporaryBean.class, testTemporaryBeanDao);
    }

    /**
     * Empties every entity cache of this session. Later loads read rows from the database and
     * build new objects; objects loaded before stay with their callers but are no longer the
     * cached instances.
     */
    public void clearAllIdentityScopes() {
        downCourseConfig.clearIdentityScope();
        exercisesBeanConfig.clearIdentityScope();
        loginStateConfig.clearIdentityScope();
        reportBeanConfig.clearIdentityScope();
        reviewBeanConfig.clearIdentityScope();
        sprintTestBeanConfig.clearIdentityScope();
        testBeanConfig.clearIdentityScope();
        testTemporaryBeanConfig.clearIdentityScope();
    }

    public DBDownCourseDao getDownCourseDao() {
        return downCourseDao;
    }

    public DBExercisesBeanDao getExercisesBeanDao() {
        return exercisesBeanDao;
    }

    public DBLoginStateEntityDao getLoginStateEntityDao() {
        return loginStateDao;
    }

    public DBReportBeanDao getReportBeanDao() {
        return reportBeanDao;
    }

    public DBReviewBeanDao getReviewBeanDao() {
        return reviewBeanDao;
    }

    public DBSprintTestBeanDao getSprintTestBeanDao() {
        return sprintTestBeanDao;
    }

    public DBTestBeanDao getDBTestBeanDao() {
        return testBeanDao;
    }

    public DBTestTemporaryBeanDao getDBTestTemporaryBeanDao() {
        return testTemporaryBeanDao;
    }

}
