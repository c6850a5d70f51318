/*
 * greenDAO data access object that maps DBExercisesBean entities to the 22-column DBEXERCISES_BEAN
 * SQLite table. The table has an auto-assigned _id key, nullable TEXT columns for the String
 * fields and NOT NULL INTEGER columns for the int and long fields. createTable and dropTable issue
 * the DDL, the two bindValues overloads copy an entity into a statement, and readKey and the two
 * readEntity methods rebuild it from a cursor row. All of these walk the same column order, so for
 * each field the Properties ordinal, the DDL position, the bind index minus one and the cursor
 * offset are the same number.
 */
package com.solterix.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solterix.seafarer.trainning.bean.DBExercisesBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

public class DBExercisesBeanDao extends AbstractDao<DBExercisesBean,Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "DBEXERCISES_BEAN";

    /**
     * Properties of entity DBExercisesBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only id is a primary key, and it is the one numeric field held as a nullable Long;
         * ordinals 0 to 21 must stay contiguous and in DDL order.
         */
        public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");
        public final static Property qcodeProperty = new Property(1, String.class, "qcode", false, "QCODE");
        /**
         * Primitive int fields such as qorder map to NOT NULL columns and are always bound, unlike
         * the String fields around them.
         */
        public final static Property qorderProperty = new Property(2, int.class, "qorder", false, "QORDER");
        public final static Property titleProperty = new Property(3, String.class, "title", false, "TITLE");
        public final static Property option1Property = new Property(4, String.class, "option1", false, "OPTION1");
        public final static Property option2Property = new Property(5, String.class, "option2", false, "OPTION2");
        public final static Property option3Property = new Property(6, String.class, "option3", false, "OPTION3");
        public final static Property option4Property = new Property(7, String.class, "option4", false, "OPTION4");
        public final static Property answerProperty = new Property(8, String.class, "answer", false, "ANSWER");
        public final static Property analysisProperty = new Property(9, String.class, "analysis", false, "ANALYSIS");
        public final static Property picProperty = new Property(10, String.class, "pic", false, "PIC");
        public final static Property mtypeProperty = new Property(11, String.class, "mtype", false, "MTYPE");
        public final static Property questidsProperty = new Property(12, String.class, "questids", false, "QUESTIDS");
        public final static Property createtimeProperty = new Property(13, long.class, "createtime", false, "CREATETIME");
        public final static Property updatetimeProperty = new Property(14, long.class, "updatetime", false, "UPDATETIME");
        public final static Property catcodeProperty = new Property(15, String.class, "catcode", false, "CATCODE");
        public final static Property isvalidProperty = new Property(16, int.class, "isvalid", false, "ISVALID");
        public final static Property catidProperty = new Property(17, long.class, "catid", false, "CATID");
        public final static Property otypeProperty = new Property(18, int.class, "otype", false, "OTYPE");
        public final static Property isnewProperty = new Property(19, int.class, "isnew", false, "ISNEW");
        /**
         * Worked example: parentId has ordinal 20, column PARENT_ID, bind index 21 and cursor
         * position offset + 20.
         */
        public final static Property parentIdProperty = new Property(20, long.class, "parentId", false, "PARENT_ID");
        public final static Property qidProperty = new Property(21, long.class, "qid", false, "QID");
    }


    public DBExercisesBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DBExercisesBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the DDL becomes CREATE TABLE IF NOT EXISTS, so calling it on an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The order of these columns fixes positions 0 to 21; a new column has to go in at the
        // same position in Properties, in both bindValues overloads and in both readEntity
        // methods.
        db.execSQL("CREATE TABLE " + constraint + "\"DBEXERCISES_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"QCODE\" TEXT," + // 1: qcode
                "\"QORDER\" INTEGER NOT NULL ," + // 2: qorder
                "\"TITLE\" TEXT," + // 3: title
                "\"OPTION1\" TEXT," + // 4: option1
                "\"OPTION2\" TEXT," + // 5: option2
                "\"OPTION3\" TEXT," + // 6: option3
                "\"OPTION4\" TEXT," + // 7: option4
                "\"ANSWER\" TEXT," + // 8: answer
                "\"ANALYSIS\" TEXT," + // 9: analysis
                "\"PIC\" TEXT," + // 10: pic
                "\"MTYPE\" TEXT," + // 11: mtype
                "\"QUESTIDS\" TEXT," + // 12: questids
                "\"CREATETIME\" INTEGER NOT NULL ," + // 13: createtime
                "\"UPDATETIME\" INTEGER NOT NULL ," + // 14: updatetime
                "\"CATCODE\" TEXT," + // 15: catcode
                "\"ISVALID\" INTEGER NOT NULL ," + // 16: isvalid
                "\"CATID\" INTEGER NOT NULL ," + // 17: catid
                "\"OTYPE\" INTEGER NOT NULL ," + // 18: otype
                "\"ISNEW\" INTEGER NOT NULL ," + // 19: isnew
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 20: parentId
                "\"QID\" INTEGER NOT NULL );"); // 21: qid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail with an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBEXERCISES_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DBExercisesBean entity) {
        // Clearing first matters because the null checks below skip binding; without it, a value
        // left on a reused statement by the previous entity would be written instead of NULL.
        stmt.clearBindings();
 
        // A null id stays unbound, so SQLite inserts NULL into the INTEGER PRIMARY KEY column and
        // picks the next rowid itself.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each String field is bound only when non-null; an entity with no pic, for example,
        // leaves parameter 11 as NULL in the PIC column.
        String qcode = entity.getQcode();
        if (qcode != null) {
            stmt.bindString(2, qcode);
        }
        // qorder is a primitive int, so it is bound unconditionally, widened to long by bindLong.
        stmt.bindLong(3, entity.getQorder());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String option1 = entity.getOption1();
        if (option1 != null) {
            stmt.bindString(5, option1);
        }
 
        String option2 = entity.getOption2();
        if (option2 != null) {
            stmt.bindString(6, option2);
        }
 
        String option3 = entity.getOption3();
        if (option3 != null) {
            stmt.bindString(7, option3);
        }
 
        String option4 = entity.getOption4();
        if (option4 != null) {
            stmt.bindString(8, option4);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(9, answer);
        }
 
        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(10, analysis);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(11, pic);
        }
 
        String mtype = entity.getMtype();
        if (mtype != null) {
            stmt.bindString(12, mtype);
        }
 
        String questids = entity.getQuestids();
        if (questids != null) {
            stmt.bindString(13, questids);
        }
        // From here on every field except catcode is primitive, matching the NOT NULL columns 13,
        // 14 and 16 to 21.
        stmt.bindLong(14, entity.getCreatetime());
        stmt.bindLong(15, entity.getUpdatetime());
 
        String catcode = entity.getCatcode();
        if (catcode != null) {
            stmt.bindString(16, catcode);
        }
        stmt.bindLong(17, entity.getIsvalid());
        stmt.bindLong(18, entity.getCatid());
        stmt.bindLong(19, entity.getOtype());
        stmt.bindLong(20, entity.getIsnew());
        stmt.bindLong(21, entity.getParentId());
        // qid is the last parameter, 22, matching column 21; the parameter count must equal the
        // column count.
        stmt.bindLong(22, entity.getQid());
    }

    /**
     * Same binding as the DatabaseStatement overload above; any change to one must be repeated in
     * the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBExercisesBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String qcode = entity.getQcode();
        if (qcode != null) {
            stmt.bindString(2, qcode);
        }
        stmt.bindLong(3, entity.getQorder());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String option1 = entity.getOption1();
        if (option1 != null) {
            stmt.bindString(5, option1);
        }
 
        String option2 = entity.getOption2();
        if (option2 != null) {
            stmt.bindString(6, option2);
        }
 
        String option3 = entity.getOption3();
        if (option3 != null) {
            stmt.bindString(7, option3);
        }
 
        String option4 = entity.getOption4();
        if (option4 != null) {
            stmt.bindString(8, option4);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(9, answer);
        }
 
        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(10, analysis);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(11, pic);
        }
 
        String mtype = entity.getMtype();
        if (mtype != null) {
            stmt.bindString(12, mtype);
        }
 
        String questids = entity.getQuestids();
        if (questids != null) {
            stmt.bindString(13, questids);
        }
        stmt.bindLong(14, entity.getCreatetime());
        stmt.bindLong(15, entity.getUpdatetime());
 
        String catcode = entity.getCatcode();
        if (catcode != null) {
            stmt.bindString(16, catcode);
        }
        stmt.bindLong(17, entity.getIsvalid());
        stmt.bindLong(18, entity.getCatid());
        stmt.bindLong(19, entity.getOtype());
        stmt.bindLong(20, entity.getIsnew());
        stmt.bindLong(21, entity.getParentId());
        stmt.bindLong(22, entity.getQid());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column at offset is read, so callers get the id without building the whole
        // entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DBExercisesBean readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull first, while NOT NULL columns are read directly with
        // getInt or getLong; the constructor arguments follow the column order from id to qid.
        DBExercisesBean entity = new DBExercisesBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // qcode
            cursor.getInt(offset + 2), // qorder
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // option1
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // option2
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // option3
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // option4
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // answer
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // analysis
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // pic
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // mtype
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // questids
            cursor.getLong(offset + 13), // createtime
            cursor.getLong(offset + 14), // updatetime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // catcode
            cursor.getInt(offset + 16), // isvalid
            cursor.getLong(offset + 17), // catid
            cursor.getInt(offset + 18), // otype
            cursor.getInt(offset + 19), // isnew
            cursor.getLong(offset + 20), // parentId
            cursor.getLong(offset + 21) // qid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DBExercisesBean entity, int offset) {
        // Fills an existing entity instead of creating one, using the same offsets as the other
        // readEntity; with offset 0, for example, qorder comes from column 2 and qid from column
        // 21.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQcode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQorder(cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOption1(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOption2(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOption3(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOption4(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAnswer(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAnalysis(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPic(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMtype(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setQuestids(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Primitive setters take the column value directly, with no null check, since these
        // columns are declared NOT NULL.
        entity.setCreatetime(cursor.getLong(offset + 13));
        entity.setUpdatetime(cursor.getLong(offset + 14));
        entity.setCatcode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsvalid(cursor.getInt(offset + 16));
        entity.setCatid(cursor.getLong(offset + 17));
        entity.setOtype(cursor.getInt(offset + 18));
        entity.setIsnew(cursor.getInt(offset + 19));
        entity.setParentId(cursor.getLong(offset + 20));
        entity.setQid(cursor.getLong(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DBExercisesBean entity, long rowId) {
        // Stores the row id from the insert into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DBExercisesBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DBExercisesBean entity) {
        // Unlike getKey, this dereferences entity, so it takes no null entity; an entity with a
        // null id gives false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks DBExercisesBean as updatable through the DAO's update methods.
        return true;
    }
    
}
