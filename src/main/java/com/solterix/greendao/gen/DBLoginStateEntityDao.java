/*
 * Converts DBLoginStateEntity objects to and from rows of the DBLOGIN_STATE_ENTITY SQLite table;
 * greenDAO's AbstractDao calls these hooks when it inserts, updates, loads and deletes.
 * createTable builds the table once. On writes, bindValues fills statement parameters 1 to 4, one
 * above each Properties ordinal 0 to 3. On reads, readEntity takes columns from a cursor starting
 * at a given offset, so the same layout works when the row's columns do not begin at index 0.
 * After an insert, updateKeyAfterInsert stores the SQLite row id in the entity, and getKey and
 * hasKey then report it.
 */
package com.solterix.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solterix.seafarer.trainning.bean.DBLoginStateEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * greenDAO DAO for DBLoginStateEntity, the last chosen exam category.
 */
public class DBLoginStateEntityDao extends AbstractDao<DBLoginStateEntity,Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DBLOGIN_STATE_ENTITY";

    /**
     * Properties of entity DBLoginStateEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set maps id to "_id". Each ordinal is both the
         * cursor position relative to offset and one less than the bind index, so these numbers,
         * bindValues and readEntity must change together.
         */
        public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");
        public final static Property ccodeProperty = new Property(1, String.class, "ccode", false, "CCODE");
        /**
         * cid is a primitive long, so its column is NOT NULL and bindValues always binds it rather
         * than skipping it.
         */
        public final static Property cidProperty = new Property(2, long.class, "cid", false, "CID");
        public final static Property cnameProperty = new Property(3, String.class, "cname", false, "CNAME");
    }


    public DBLoginStateEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that ties the DAO to a DaoSession; the one-argument form passes none.
     */
    public DBLoginStateEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads "CREATE TABLE IF NOT EXISTS ...", so running
        // it against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBLOGIN_STATE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CCODE\" TEXT," + // 1: ccode
                "\"CID\" INTEGER NOT NULL ," + // 2: cid
                "\"CNAME\" TEXT);"); // 3: cname
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBLOGIN_STATE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBLoginStateEntity entity) {
        // The statement is reused for many entities, so clearing first resets every parameter to
        // NULL; without it a null ccode would keep the previous entity's value at index 2.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which makes SQLite pick the next AUTOINCREMENT row id
        // on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ccode = entity.getCcode();
        if (ccode != null) {
            stmt.bindString(2, ccode);
        }
        stmt.bindLong(3, entity.getCid());
 
        String cname = entity.getCname();
        if (cname != null) {
            stmt.bindString(4, cname);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBLoginStateEntity entity) {
        // Same bindings for the platform SQLiteStatement; keep both overloads identical or the two
        // insert paths would write different rows.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ccode = entity.getCcode();
        if (ccode != null) {
            stmt.bindString(2, ccode);
        }
        stmt.bindLong(3, entity.getCid());
 
        String cname = entity.getCname();
        if (cname != null) {
            stmt.bindString(4, cname);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key; a NULL "_id" becomes null instead of the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DBLoginStateEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset+0 to offset+3; the cid column is NOT NULL, so it
        // is read without a null check.
        DBLoginStateEntity entity = new DBLoginStateEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ccode
            cursor.getLong(offset + 2), // cid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // cname
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DBLoginStateEntity entity, int offset) {
        // Overwrites every field of an existing entity from the same column layout, so a caller's
        // object picks up the stored values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCcode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCid(cursor.getLong(offset + 2));
        entity.setCname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DBLoginStateEntity entity, long rowId) {
        // rowId is the key SQLite gave the new row; once it is stored, later update and delete
        // calls find that row through getKey.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DBLoginStateEntity entity) {
        // A null entity gives a null key, while hasKey dereferences its argument and would throw
        // on null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(DBLoginStateEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks the entity as mutable, which updateKeyAfterInsert and the
        // three-argument readEntity need because both write through setters.
        return true;
    }
    
}
