package unnamed;

import com.solterix.greendao.gen.DBTestTemporaryBeanDao;
import com.solterix.seafarer.trainning.bean.DBTestTemporaryBean;

import java.util.ArrayList;
import java.util.List;

public class TemporaryBeanRepository {
    public static void save(DBTestTemporaryBean DBTestTemporaryBean) {
        try {
            DaoManager.getInstance().getDaoSession().getDBTestTemporaryBeanDao().insertOrReplace(DBTestTemporaryBean);
        } catch (Exception ignore) {

        }
    }

    public static void clearAll() {
        try {
            DaoManager.getInstance().getDaoSession().getDBTestTemporaryBeanDao().deleteAll();
        } catch (Exception ignore) {

        }
    }

    public static void remove(DBTestTemporaryBean DBTestTemporaryBean) {
        try {
            DaoManager.getInstance().getDaoSession().getDBTestTemporaryBeanDao().delete(DBTestTemporaryBean);
        } catch (Exception ignore) {

        }
    }

    public static void modify(DBTestTemporaryBean DBTestTemporaryBean) {
        try {
            DaoManager.getInstance().getDaoSession().getDBTestTemporaryBeanDao().update(DBTestTemporaryBean);
        } catch (Exception ignore) {

        }
    }

    public static List<DBTestTemporaryBean> loadAll() {
        try {
            return DaoManager.getInstance().getDaoSession().loadAll(DBTestTemporaryBean.class);
        } catch (Exception ignore) {

        }
        return new ArrayList<>();
    }


    public static List<DBTestTemporaryBean> findByKindCode(int kindcode) {
        try {
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBTestTemporaryBean.class)
                    .where(DBTestTemporaryBeanDao.Properties.Sure.eq(kindcode)).list();
        } catch (Exception ignore) {

        }
        return new ArrayList<>();
    }

    public static List<DBTestTemporaryBean> findByNameAndKind(String name, int kindcode) {
        try {
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBTestTemporaryBean.class)
                    .where(DBTestTemporaryBeanDao.Properties.Qcode.eq(name))
                    .where(DBTestTemporaryBeanDao.Properties.Sure.eq(kindcode)).list();
        } catch (Exception ignore) {

        }
        return new ArrayList<>();
    }

    public static List<DBTestTemporaryBean> findBySubKind(int subkindcode) {
        try {
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBTestTemporaryBean.class)
                    .where(DBTestTemporaryBeanDao.Properties.Sure.eq(subkindcode)).list();
        } catch (Exception ignore) {

        }
        return new ArrayList<>();
    }

    public static List<DBTestTemporaryBean> findByGroupCode(int groupcode) {
        try {
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBTestTemporaryBean.class)
                    .where(DBTestTemporaryBeanDao.Properties.IsDone.eq(groupcode)).list();
        } catch (Exception ignore) {

        }
        return new ArrayList<>();
    }

    public static List<DBTestTemporaryBean> findByName(String name) {
        try {
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBTestTemporaryBean.class)
                    .where(DBTestTemporaryBeanDao.Properties.Qcode.eq(name)).list();
        } catch (Exception ignore) {

        }
        return new ArrayList<>();
    }

    public static List<DBTestTemporaryBean> findByNameAndGroup(String name, int groupcode) {
        try {
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBTestTemporaryBean.class)
                    .where(DBTestTemporaryBeanDao.Properties.Qcode.eq(name))
                    .where(DBTestTemporaryBeanDao.Properties.IsDone.eq(groupcode)).list();
        } catch (Exception ignore) {

        }
        return new ArrayList<>();
    }

    public static List<DBTestTemporaryBean> findByLevel(int level) {
        try {
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBTestTemporaryBean.class)
                    .where(DBTestTemporaryBeanDao.Properties.Cur.eq(level)).list();
        } catch (Exception ignore) {

        }
        return new ArrayList<>();
    }

    public static List<DBTestTemporaryBean> findByGroupCodeAlt(int groupcode){
        try {
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBTestTemporaryBean.class)
                    .where(DBTestTemporaryBeanDao.Properties.IsDone.eq(groupcode)).list();
        } catch (Exception ignore) {

        }
        return new ArrayList<>();
    }

    public static List<DBTestTemporaryBean> findByGroupAndLevel(int groupcode,int level){
        try {
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBTestTemporaryBean.class)
                    .where(DBTestTemporaryBeanDao.Properties.IsDone.eq(groupcode))
                    .where(DBTestTemporaryBeanDao.Properties.Otype.eq(level)).list();
        } catch (Exception ignore) {

        }
        return new ArrayList<>();
    }

    public static List<DBTestTemporaryBean> findByLevelAlt(int level){
        try {
            return DaoManager.getInstance().getDaoSession().queryBuilder(DBTestTemporaryBean.class)
                    .where(DBTestTemporaryBeanDao.Properties.Otype.eq(level)).list();
        } catch (Exception ignore) {

        }
        return new ArrayList<>();
    }

}
