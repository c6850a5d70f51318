/*
 * Defines the greenDAO schema, version 3, with eight entity tables, and is the entry point for
 * opening sessions on it. The constructor registers each DAO class, which builds the config map
 * that newSession hands to DaoSession; a DAO left out here would make DaoSession's lookup of its
 * config fail. The nested open helpers connect Android's create and upgrade callbacks to
 * createAllTables and dropAllTables. With DevOpenHelper, any change of schema version empties
 * every table.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solterix.greendao.gen.DBDownCourseDao;
import com.solterix.greendao.gen.DBExercisesBeanDao;
import com.solterix.greendao.gen.DBLoginStateEntityDao;
import com.solterix.greendao.gen.DBReportBeanDao;
import com.solterix.greendao.gen.DBReviewBeanDao;
import com.solterix.greendao.gen.DBSprintTestBeanDao;
import com.solterix.greendao.gen.DBTestBeanDao;
import com.solterix.greendao.gen.DBTestTemporaryBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 3): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the master and to both open helpers. Raising it sends an existing database through
     * onUpgrade on its next open, which with DevOpenHelper drops and recreates all eight tables.
     */
    public static final int SCHEMA_VERSION = 3;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DBDownCourseDao.createTable(db, ifNotExists);
        DBExercisesBeanDao.createTable(db, ifNotExists);
        DBLoginStateEntityDao.createTable(db, ifNotExists);
        DBReportBeanDao.createTable(db, ifNotExists);
        DBReviewBeanDao.createTable(db, ifNotExists);
        DBSprintTestBeanDao.createTable(db, ifNotExists);
        DBTestBeanDao.createTable(db, ifNotExists);
        DBTestTemporaryBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        DBDownCourseDao.dropTable(db, ifExists);
        DBExercisesBeanDao.dropTable(db, ifExists);
        DBLoginStateEntityDao.dropTable(db, ifExists);
        DBReportBeanDao.dropTable(db, ifExists);
        DBReviewBeanDao.dropTable(db, ifExists);
        DBSprintTestBeanDao.dropTable(db, ifExists);
        DBTestBeanDao.dropTable(db, ifExists);
        DBTestTemporaryBeanDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade!
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opening through DevOpenHelper means a database with an older schema version is emptied
        // before the session is returned.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster devMaster = new DaoMaster(db);
        return devMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        // Each call adds a DaoConfig for that DAO to daoConfigMap, which DaoSession later looks up
        // by DAO class.
        super(db, SCHEMA_VERSION);
        registerDaoClass(DBDownCourseDao.class);
        registerDaoClass(DBExercisesBeanDao.class);
        registerDaoClass(DBLoginStateEntityDao.class);
        registerDaoClass(DBReportBeanDao.class);
        registerDaoClass(DBReviewBeanDao.class);
        registerDaoClass(DBSprintTestBeanDao.class);
        registerDaoClass(DBTestBeanDao.class);
        registerDaoClass(DBTestTemporaryBeanDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope caches loaded entities by primary key, so loading the same row twice
        // through this session yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // False produces plain CREATE TABLE statements; onCreate runs for a new database file,
            // where none of these tables exist yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The drop comes first, then onCreate recreates every table empty. Both steps run for
            // any pair of versions, for example 2 to 3 or 3 to 4.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
