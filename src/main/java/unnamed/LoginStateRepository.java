/*
 * Static wrappers around the login-state DAO from the DaoManager session. Every exception is
 * caught, so a failed write returns quietly and a failed load gives an empty list.
 */
package unnamed;

import com.solterix.seafarer.trainning.bean.DBLoginStateEntity;

import java.util.ArrayList;
import java.util.List;

public class LoginStateRepository {
    public static void save(DBLoginStateEntity db) {
        try {
            // A matching primary key replaces the stored row instead of adding another.
            DaoManager.getInstance().getDaoSession().getLoginStateEntityDao().insertOrReplace(db);
        } catch (Exception e) {
        }
    }

    public static void clearAll() {
        try {
            DaoManager.getInstance().getDaoSession().getLoginStateEntityDao().deleteAll();
        } catch (Exception e) {
        }
    }

    public static void delete(DBLoginStateEntity db) {
        try {
            DaoManager.getInstance().getDaoSession().getLoginStateEntityDao().delete(db);
        } catch (Exception e) {
        }
    }

    public static void update(DBLoginStateEntity db) {
        try {
            DaoManager.getInstance().getDaoSession().getLoginStateEntityDao().update(db);
        } catch (Exception e) {
        }
    }

    public static List<DBLoginStateEntity> loadAll() {
        try {
            // Goes through the DAO itself instead of the session's loadAll by class; both reach
            // the same registered DAO.
            return DaoManager.getInstance().getDaoSession().getLoginStateEntityDao().loadAll();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

}
