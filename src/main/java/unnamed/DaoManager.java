/*
 * Holds one greenDAO DaoMaster and one DaoSession for the app's "train" database, both created
 * lazily on first request through an eagerly built singleton. getDaoSession builds the master
 * first if needed. closeSession drops the session, so the next getDaoSession opens a fresh one
 * from the same master.
 */
package unnamed;

import com.solterix.seafarer.trainning.MyApplication;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * GreenDao管理类
 */

public class DaoManager {
    private static final String TAG = "rz";
    /**
     * 数据库名
     */
    private static final String DB_NAME = "train";

    /**
     * 静态对象
     */
    private static volatile DaoManager instance = new DaoManager();


    /**
     * 封装类
     */
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;

    /**
     * 创建数据库
     */
    private static DaoMaster.DevOpenHelper devOpenHelper;

    /**
     * 获取单例的实例对象。
     */

    public static DaoManager getInstance() {
        return instance;
    }


    /**
     * 获取DaoMaster
     */
    public  DaoMaster getDaoMaster() {
        if (null == daoMaster) {
            // Opens the database writable through the application context, so the first call can
            // run creation or upgrade on the calling thread.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(MyApplication.getContext(), DB_NAME, null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    /***
     * 获取DaoSession
     */
    public DaoSession getDaoSession() {
        if (null == daoSession) {
            if (null == daoMaster) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    /**
     * 启用日志
     */
    public  void enableSqlLog(){
        // These are static flags on QueryBuilder, so logging turns on for every query builder in
        // the process.
        QueryBuilder.LOG_SQL=true;
        QueryBuilder.LOG_VALUES=true;
    }

    /**
     * 关闭所有的操作
     */
    public  static  void  closeAll(){
        closeHelper();
        closeSession();
    }
    /**
     * 关闭helper
     */
    public  static void closeHelper(){
        if (devOpenHelper != null) {
            devOpenHelper.close();
            devOpenHelper = null;
        }
    }
    /**
     * 关闭session
     */

    public static  void closeSession(){
        if (daoSession != null) {
            // Clears the session's cached entities before dropping the reference.
            daoSession.clearAllIdentityScopes();
            daoSession = null;
        }
    }


}
