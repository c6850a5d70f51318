/*
 * Converts DBReviewBean objects to and from rows of the DBREVIEW_BEAN table for greenDAO's
 * AbstractDao. Each row holds a category id, a question code and an int style, so one table can
 * hold several kinds of review entry told apart by style. bindValues writes them at indexes 2 to 4
 * after the optional id, and readEntity reads them back from offset+1 to offset+3. After an
 * insert, the new row id is written into the bean so it can later be updated or deleted by key.
 */
package com.solterix.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solterix.seafarer.trainning.bean.DBReviewBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * greenDAO DAO for DBReviewBean, the review lists (collected, wrong, not sure).
 */
public class DBReviewBeanDao extends AbstractDao<DBReviewBean,Long> {

    /**
     * Must equal the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "DBREVIEW_BEAN";

    /**
     * Properties of entity DBReviewBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal order matches the cursor columns relative to offset; bind indexes are one
         * higher.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property catid = new Property(1, long.class, "catid", false, "CATID");
        public final static Property qcode = new Property(2, String.class, "qcode", false, "QCODE");
        /**
         * int field stored as an SQLite INTEGER; bindLong widens it and readEntity reads it back
         * with getInt.
         */
        public final static Property style = new Property(3, int.class, "style", false, "STYLE");
    }


    public DBReviewBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant tied to a DaoSession; the one-argument form passes none.
     */
    public DBReviewBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes repeated creation a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBREVIEW_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CATID\" INTEGER NOT NULL ," + // 1: catid
                "\"QCODE\" TEXT," + // 2: qcode
                "\"STYLE\" INTEGER NOT NULL );"); // 3: style
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false makes the drop fail when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBREVIEW_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBReviewBean entity) {
        // Resets all four parameters to NULL, so a null qcode is stored as NULL instead of the
        // previous bean's code.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Without an id, index 1 stays NULL and SQLite assigns the next AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // catid and style are primitives in NOT NULL columns, so they are always bound; an unset
        // value is stored as 0.
        stmt.bindLong(2, entity.getCatid());
 
        String qcode = entity.getQcode();
        if (qcode != null) {
            stmt.bindString(3, qcode);
        }
        stmt.bindLong(4, entity.getStyle());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBReviewBean entity) {
        // Same bindings as the DatabaseStatement overload; keep the indexes in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCatid());
 
        String qcode = entity.getQcode();
        if (qcode != null) {
            stmt.bindString(3, qcode);
        }
        stmt.bindLong(4, entity.getStyle());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL "_id" gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DBReviewBean readEntity(Cursor cursor, int offset) {
        // Argument order id, catid, qcode, style must match the DBReviewBean constructor; only
        // qcode and id can be null.
        DBReviewBean entity = new DBReviewBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // catid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // qcode
            cursor.getInt(offset + 3) // style
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DBReviewBean entity, int offset) {
        // Overwrites each field of an existing bean from the same columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatid(cursor.getLong(offset + 1));
        entity.setQcode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStyle(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DBReviewBean entity, long rowId) {
        // Stores the inserted row's key in the bean so later calls can address that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DBReviewBean entity) {
        // Returns null for a null bean; hasKey has no such guard.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(DBReviewBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because this DAO changes bean instances through setters after insert and on reload.
        return true;
    }
    
}
