/*
 * Converts DBTestBean objects to and from rows of the DBTEST_BEAN table for greenDAO's
 * AbstractDao. Every column except qcode is NOT NULL and is always bound. The boolean status is
 * stored as the integer 1 or 0 and turned back into a boolean on read. Writes use bind indexes 1
 * to 9 and reads use cursor columns offset+0 to offset+8, in the ordinal order of Properties. The
 * row id that SQLite assigns on insert is copied back into the bean.
 */
package com.solterix.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solterix.seafarer.trainning.bean.DBTestBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * greenDAO DAO for DBTestBean, the answered chapter exercises. TestBeanRepository queries the
 * chapter (catid) as CategoryId, the question code as Qcode and the new-question flag as IsNews.
 */
public class DBTestBeanDao extends AbstractDao<DBTestBean,Long> {

    /**
     * Must equal the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "DBTEST_BEAN";

    /**
     * Properties of entity DBTestBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is the cursor column offset+n and the bind index n+1; the nine ordinals, the
         * CREATE TABLE column order and both bindValues overloads must agree.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * boolean field kept in an INTEGER column as 1 or 0.
         */
        public final static Property Status = new Property(1, boolean.class, "status", false, "status");
        public final static Property Createtime = new Property(2, long.class, "createtime", false, "createtime");
        /**
         * Property named CategoryId, but its field and column are both "catid"; queries must use
         * this constant to reach that column.
         */
        public final static Property CategoryId = new Property(3, long.class, "catid", false, "catid");
        public final static Property Updatetime = new Property(4, long.class, "updatetime", false, "updatetime");
        public final static Property SelectPos = new Property(5, int.class, "selectPos", false, "selectPos");
        public final static Property AswerPos = new Property(6, int.class, "aswerPos", false, "aswerPos");
        public final static Property Qcode = new Property(7, String.class, "qcode", false, "qcode");
        /**
         * int field in a NOT NULL column; a bean that never sets it is stored with 0.
         */
        public final static Property IsNews = new Property(8, int.class, "isNews", false, "isNews");
    }


    public DBTestBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant tied to a DaoSession; the one-argument form passes none.
     */
    public DBTestBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true skips creation when the table is already there rather than throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBTEST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"status\" INTEGER NOT NULL ," + // 1: status
                "\"createtime\" INTEGER NOT NULL ," + // 2: createtime
                "\"catid\" INTEGER NOT NULL ," + // 3: catid
                "\"updatetime\" INTEGER NOT NULL ," + // 4: updatetime
                "\"selectPos\" INTEGER NOT NULL ," + // 5: selectPos
                "\"aswerPos\" INTEGER NOT NULL ," + // 6: aswerPos
                "\"qcode\" TEXT," + // 7: qcode
                "\"isNews\" INTEGER NOT NULL );"); // 8: isNews
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false makes dropping a missing table fail; a drop removes every stored exercise
        // answer.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBTEST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBTestBean entity) {
        // Clearing resets all nine parameters to NULL; without it a null qcode would reuse the
        // previous bean's code at index 8.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves index 1 NULL so SQLite assigns a new AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Converts the boolean to a number, for example true to 1L and false to 0L, because SQLite
        // has no boolean type.
        stmt.bindLong(2, entity.getStatus() ? 1L: 0L);
        stmt.bindLong(3, entity.getCreatetime());
        stmt.bindLong(4, entity.getCatid());
        stmt.bindLong(5, entity.getUpdatetime());
        stmt.bindLong(6, entity.getSelectPos());
        // int fields are widened to long for binding; values round-trip unchanged through getInt
        // on read.
        stmt.bindLong(7, entity.getAswerPos());
 
        String qcode = entity.getQcode();
        if (qcode != null) {
            stmt.bindString(8, qcode);
        }
        stmt.bindLong(9, entity.getIsNews());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBTestBean entity) {
        // Identical to the DatabaseStatement overload for the platform statement type; both must
        // keep the same indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getStatus() ? 1L: 0L);
        stmt.bindLong(3, entity.getCreatetime());
        stmt.bindLong(4, entity.getCatid());
        stmt.bindLong(5, entity.getUpdatetime());
        stmt.bindLong(6, entity.getSelectPos());
        stmt.bindLong(7, entity.getAswerPos());
 
        String qcode = entity.getQcode();
        if (qcode != null) {
            stmt.bindString(8, qcode);
        }
        stmt.bindLong(9, entity.getIsNews());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL "_id" gives null instead of the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DBTestBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the DBTestBean constructor order. Status is rebuilt as getShort != 0,
        // so a stored 1 reads as true and any other non-zero value also reads as true.
        DBTestBean entity = new DBTestBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // status
            cursor.getLong(offset + 2), // createtime
            cursor.getLong(offset + 3), // catid
            cursor.getLong(offset + 4), // updatetime
            cursor.getInt(offset + 5), // selectPos
            cursor.getInt(offset + 6), // aswerPos
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // qcode
            cursor.getInt(offset + 8) // isNews
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DBTestBean entity, int offset) {
        // Fills an existing bean from the same nine columns, using the same non-zero test for
        // status.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStatus(cursor.getShort(offset + 1) != 0);
        entity.setCreatetime(cursor.getLong(offset + 2));
        entity.setCatid(cursor.getLong(offset + 3));
        entity.setUpdatetime(cursor.getLong(offset + 4));
        entity.setSelectPos(cursor.getInt(offset + 5));
        entity.setAswerPos(cursor.getInt(offset + 6));
        entity.setQcode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsNews(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DBTestBean entity, long rowId) {
        // Copies the new row id into the bean so later updates and deletes by key reach this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DBTestBean entity) {
        // Null-safe, unlike hasKey, which dereferences the bean.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(DBTestBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because setters change beans in place after insert and on reload.
        return true;
    }
    
}
