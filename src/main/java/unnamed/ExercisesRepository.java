/*
 * Static access to stored exercises through the DaoManager session. Each method swallows any
 * exception: save, delete and update then return as if done, and the finders return an empty list.
 * As a result, an empty result does not tell a caller whether the query failed or matched nothing.
 */
package unnamed;

import com.solterix.greendao.gen.DBExercisesBeanDao;
import com.solterix.seafarer.trainning.bean.DBExercisesBean;

import java.util.ArrayList;
import java.util.List;

public class ExercisesRepository {
    public static void save(DBExercisesBean db) {
        try {
            // Inserts a new row, or overwrites the row whose primary key matches.
            DaoManager.getInstance().getDaoSession().getExercisesBeanDao().insertOrReplace(db);
        } catch (Exception e) {
        }
    }

    public static void clearAll() {
        try {
            DaoManager.getInstance().getDaoSession().getExercisesBeanDao().deleteAll();
        } catch (Exception e) {
        }
    }

    public static void delete(DBExercisesBean db) {
        try {
            // Removes the row that matches this entity's primary key.
            DaoManager.getInstance().getDaoSession().getExercisesBeanDao().delete(db);
        } catch (Exception e) {
        }
    }

    public static void update(DBExercisesBean db) {
        try {
            // Writes every column of the entity to the row with its key. If no row has that key,
            // nothing is added.
            DaoManager.getInstance().getDaoSession().getExercisesBeanDao().update(db);
        } catch (Exception e) {
        }
    }

    public static List<DBExercisesBean> loadAll() {
        try {
            return DaoManager.getInstance().getDaoSession().loadAll(DBExercisesBean.class);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    // get course's all exercises of catId.
    public static List<DBExercisesBean> findByCourseId(long catId) {
        try {
            // Filters by exact catid, so for catId 12 only rows stored with catid 12 come back.
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.catidProperty.eq(catId)).list();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static List<DBExercisesBean> findByParentId(long parentId) {
        try {
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBExercisesBean.class).
                    where(DBExercisesBeanDao.Properties.parentIdProperty.eq(parentId)).list();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static List<DBExercisesBean> findByCourseAndType(long catId, int type) {
        try {
            // The two where calls are combined with AND: a row must have this catid and an isnew
            // column equal to type, for example catid 12 with isnew 1.
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBExercisesBean.class).
                    where(DBExercisesBeanDao.Properties.catidProperty.eq(catId)).
                    where(DBExercisesBeanDao.Properties.isnewProperty.eq(type)).list();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static List<DBExercisesBean> findByQcode(String qcode) {
        try {
            // Matches qcode exactly.
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBExercisesBean.class).where(DBExercisesBeanDao.Properties.qcodeProperty.eq(qcode)).list();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
