/*
 * Converts DBReportBean objects to and from rows of the DBREPORT_BEAN table for greenDAO's
 * AbstractDao. Apart from "_id", each column name matches its field name exactly, for example
 * "yTime" rather than an upper-case form. Writes bind the four nullable or text fields first and
 * catid last at index 5. Reads take five columns from the cursor offset in the same order.
 * updateKeyAfterInsert stores the new row id so later updates and deletes can find the row.
 */
package com.solterix.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solterix.seafarer.trainning.bean.DBReportBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * greenDAO DAO for DBReportBean, the mock-exam reports; columns keep the entity's nameInDb.
 */
public class DBReportBeanDao extends AbstractDao<DBReportBean,Long> {

    /**
     * Must equal the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "DBREPORT_BEAN";

    /**
     * Properties of entity DBReportBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 give both the cursor column relative to offset and, plus one, the bind
         * index; catid at ordinal 4 is bound at 5.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property cj = new Property(1, String.class, "cj", false, "cj");
        public final static Property yTime = new Property(2, String.class, "yTime", false, "yTime");
        public final static Property time = new Property(3, String.class, "time", false, "time");
        /**
         * Primitive long, so the column is NOT NULL and an unset catid is stored as 0, not NULL.
         */
        public final static Property catid = new Property(4, long.class, "catid", false, "catid");
    }


    public DBReportBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant tied to a DaoSession; the one-argument form passes none.
     */
    public DBReportBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds "IF NOT EXISTS ", so calling this again on an existing database
        // leaves the table and its reports in place.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBREPORT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"cj\" TEXT," + // 1: cj
                "\"yTime\" TEXT," + // 2: yTime
                "\"time\" TEXT," + // 3: time
                "\"catid\" INTEGER NOT NULL );"); // 4: catid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false makes the drop fail when the table is absent; dropping removes all stored
        // reports.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBREPORT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBReportBean entity) {
        // Parameters carry over between uses of a reused statement; clearing sets all five to
        // NULL, so a null cj, yTime or time is written as NULL rather than as the last entity's
        // value.
        stmt.clearBindings();
 
        // A null id leaves index 1 NULL, so SQLite assigns an AUTOINCREMENT key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cj = entity.getCj();
        if (cj != null) {
            stmt.bindString(2, cj);
        }
 
        String yTime = entity.getYTime();
        if (yTime != null) {
            stmt.bindString(3, yTime);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
        // Always bound because the column is NOT NULL and the getter returns a primitive.
        stmt.bindLong(5, entity.getCatid());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBReportBean entity) {
        // Mirrors the DatabaseStatement overload for the platform statement type; the two must
        // bind the same indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cj = entity.getCj();
        if (cj != null) {
            stmt.bindString(2, cj);
        }
 
        String yTime = entity.getYTime();
        if (yTime != null) {
            stmt.bindString(3, yTime);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
        stmt.bindLong(5, entity.getCatid());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL "_id" gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DBReportBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the DBReportBean constructor order: id, cj, yTime, time, catid. Text
        // columns map NULL to null, and catid is read directly because it cannot be NULL.
        DBReportBean entity = new DBReportBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cj
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // yTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // time
            cursor.getLong(offset + 4) // catid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DBReportBean entity, int offset) {
        // Refills an existing bean in place from the same five columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCj(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setYTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCatid(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DBReportBean entity, long rowId) {
        // Puts the inserted row's id into the bean, so hasKey turns true after the first insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DBReportBean entity) {
        // A null bean gives null here, while hasKey would throw on null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(DBReportBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because setId and the other setters are used on existing instances after insert and
        // on refresh.
        return true;
    }
    
}
