/*
 * Converts DBTestTemporaryBean objects to and from rows of the DBTEST_TEMPORARY_BEAN table for
 * greenDAO's AbstractDao. Each row holds two positions, the sure and isDone ints, the question
 * code, cur and otype. Apart from qcode, every column is a NOT NULL integer that is always bound.
 * bindValues writes indexes 1 to 8 in the ordinal order of Properties, and readEntity reads
 * offset+0 to offset+7 the same way. On insert, the row id that SQLite assigns becomes the bean's
 * id.
 */
package com.solterix.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solterix.seafarer.trainning.bean.DBTestTemporaryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * greenDAO DAO for DBTestTemporaryBean, the answers of the test on screen: the question code
 * (qcode), the not-sure flag (sure), the answer state (isDone), the page number (cur) and the
 * question type (otype).
 */
public class DBTestTemporaryBeanDao extends AbstractDao<DBTestTemporaryBean,Long> {

    /**
     * Must equal the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "DBTEST_TEMPORARY_BEAN";

    /**
     * Properties of entity DBTestTemporaryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is the cursor column offset+n and the bind index n+1; these eight ordinals,
         * the column order in createTable and both bindValues overloads must stay aligned.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SelectPos = new Property(1, int.class, "selectPos", false, "selectPos");
        public final static Property AswerPos = new Property(2, int.class, "aswerPos", false, "aswerPos");
        /**
         * Stored as a plain int, not a boolean, so any integer the bean holds is written and read
         * back unchanged.
         */
        public final static Property Sure = new Property(3, int.class, "sure", false, "sure");
        public final static Property Qcode = new Property(4, String.class, "qcode", false, "qcode");
        public final static Property Cur = new Property(5, int.class, "cur", false, "cur");
        public final static Property IsDone = new Property(6, int.class, "isDone", false, "isDone");
        public final static Property Otype = new Property(7, int.class, "otype", false, "otype");
    }


    public DBTestTemporaryBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant tied to a DaoSession; the one-argument form passes none.
     */
    public DBTestTemporaryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes a repeat call a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBTEST_TEMPORARY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"selectPos\" INTEGER NOT NULL ," + // 1: selectPos
                "\"aswerPos\" INTEGER NOT NULL ," + // 2: aswerPos
                "\"sure\" INTEGER NOT NULL ," + // 3: sure
                "\"qcode\" TEXT," + // 4: qcode
                "\"cur\" INTEGER NOT NULL ," + // 5: cur
                "\"isDone\" INTEGER NOT NULL ," + // 6: isDone
                "\"otype\" INTEGER NOT NULL );"); // 7: otype
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false makes the drop fail when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBTEST_TEMPORARY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBTestTemporaryBean entity) {
        // Clearing sets all eight parameters to NULL, so a null qcode is stored as NULL rather
        // than the last bean's code.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves index 1 NULL, and SQLite assigns the next AUTOINCREMENT key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The primitive int fields are always bound with bindLong; an unset field is stored as 0.
        stmt.bindLong(2, entity.getSelectPos());
        stmt.bindLong(3, entity.getAswerPos());
        stmt.bindLong(4, entity.getSure());
 
        String qcode = entity.getQcode();
        if (qcode != null) {
            stmt.bindString(5, qcode);
        }
        stmt.bindLong(6, entity.getCur());
        stmt.bindLong(7, entity.getIsDone());
        stmt.bindLong(8, entity.getOtype());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBTestTemporaryBean entity) {
        // Same bindings for the platform statement type; keep both overloads in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSelectPos());
        stmt.bindLong(3, entity.getAswerPos());
        stmt.bindLong(4, entity.getSure());
 
        String qcode = entity.getQcode();
        if (qcode != null) {
            stmt.bindString(5, qcode);
        }
        stmt.bindLong(6, entity.getCur());
        stmt.bindLong(7, entity.getIsDone());
        stmt.bindLong(8, entity.getOtype());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL "_id" gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DBTestTemporaryBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the DBTestTemporaryBean constructor order; only id and qcode can come
        // back null.
        DBTestTemporaryBean entity = new DBTestTemporaryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // selectPos
            cursor.getInt(offset + 2), // aswerPos
            cursor.getInt(offset + 3), // sure
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // qcode
            cursor.getInt(offset + 5), // cur
            cursor.getInt(offset + 6), // isDone
            cursor.getInt(offset + 7) // otype
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DBTestTemporaryBean entity, int offset) {
        // Overwrites all eight fields of an existing bean from the same column layout.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSelectPos(cursor.getInt(offset + 1));
        entity.setAswerPos(cursor.getInt(offset + 2));
        entity.setSure(cursor.getInt(offset + 3));
        entity.setQcode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCur(cursor.getInt(offset + 5));
        entity.setIsDone(cursor.getInt(offset + 6));
        entity.setOtype(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DBTestTemporaryBean entity, long rowId) {
        // Copies the new row id into the bean, after which hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DBTestTemporaryBean entity) {
        // Returns null for a null bean, whereas hasKey would throw.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(DBTestTemporaryBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because beans are changed through setters after insert and on reload.
        return true;
    }
    
}
