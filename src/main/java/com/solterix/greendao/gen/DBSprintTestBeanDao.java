/*
 * Maps DBSprintTestBean objects to rows of the SQLite table DBSPRINT_TEST_BEAN through greenDAO's
 * AbstractDao, with a Long primary key. Four places describe the same 39 columns in the same
 * order: the Properties ordinals, the column list in createTable, the 1-based bind positions in
 * both bindValues overloads, and the 0-based cursor offsets in both readEntity methods. Adding,
 * removing or reordering a column therefore has to be done in all of them at once. When writing,
 * AbstractDao binds an entity through bindValues and then calls updateKeyAfterInsert to store the
 * new row id. When loading, it calls readKey and readEntity.
 */
package com.solterix.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.solterix.seafarer.trainning.bean.DBSprintTestBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/** 
 * DAO for table "DBSPRINT_TEST_BEAN".
*/
public class DBSprintTestBeanDao extends AbstractDao<DBSprintTestBean, Long> {

    /**
     * The table name here must stay equal to the quoted literal used in createTable and dropTable,
     * because those two methods build their SQL from the literal and not from this constant.
     */
    public static final String TABLENAME = "DBSPRINT_TEST_BEAN";

    /**
     * Properties of entity DBSprintTestBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal equals the cursor offset used in readEntity and is one less
         * than the bind position in bindValues. For example, Qcode has ordinal 1, is bound at
         * position 2 and is read at offset + 1. Id is the only property flagged as the key, and it
         * maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Qcode = new Property(1, String.class, "qcode", false, "QCODE");
        /**
         * Qorder uses primitive int, so the schema declares the column INTEGER NOT NULL, and it is
         * bound and read without a null check. Every other primitive property in this list follows
         * the same rule.
         */
        public final static Property Qorder = new Property(2, int.class, "qorder", false, "QORDER");
        public final static Property Option1 = new Property(3, String.class, "option1", false, "OPTION1");
        public final static Property Option2 = new Property(4, String.class, "option2", false, "OPTION2");
        public final static Property Option3 = new Property(5, String.class, "option3", false, "OPTION3");
        public final static Property Option4 = new Property(6, String.class, "option4", false, "OPTION4");
        public final static Property Answer = new Property(7, String.class, "answer", false, "ANSWER");
        public final static Property Analysis = new Property(8, String.class, "analysis", false, "ANALYSIS");
        public final static Property Pic = new Property(9, String.class, "pic", false, "PIC");
        public final static Property Questids = new Property(10, String.class, "questids", false, "QUESTIDS");
        /**
         * Createtime and Updatetime are stored as INTEGER longs, while Ctime and Utime (ordinals
         * 23 and 24) are separate TEXT columns. The two pairs are independent fields and are not
         * converted into each other anywhere in this class.
         */
        public final static Property Createtime = new Property(11, long.class, "createtime", false, "CREATETIME");
        public final static Property Updatetime = new Property(12, long.class, "updatetime", false, "UPDATETIME");
        public final static Property Catcode = new Property(13, String.class, "catcode", false, "CATCODE");
        public final static Property Isvalid = new Property(14, int.class, "isvalid", false, "ISVALID");
        public final static Property Catid = new Property(15, long.class, "catid", false, "CATID");
        public final static Property Otype = new Property(16, int.class, "otype", false, "OTYPE");
        public final static Property Isnew = new Property(17, int.class, "isnew", false, "ISNEW");
        public final static Property ParentId = new Property(18, long.class, "parentId", false, "PARENT_ID");
        public final static Property Qid = new Property(19, long.class, "qid", false, "QID");
        public final static Property Title = new Property(20, String.class, "title", false, "TITLE");
        public final static Property VoUrl = new Property(21, String.class, "voUrl", false, "VO_URL");
        public final static Property VoicePath = new Property(22, String.class, "voicePath", false, "VOICE_PATH");
        public final static Property Ctime = new Property(23, String.class, "ctime", false, "CTIME");
        public final static Property Utime = new Property(24, String.class, "utime", false, "UTIME");
        public final static Property Topic = new Property(25, String.class, "topic", false, "TOPIC");
        public final static Property TopicVoUrl = new Property(26, String.class, "topicVoUrl", false, "TOPIC_VO_URL");
        public final static Property TopicId = new Property(27, String.class, "topicId", false, "TOPIC_ID");
        public final static Property TopicContent = new Property(28, String.class, "topicContent", false, "TOPIC_CONTENT");
        public final static Property Option1Pic = new Property(29, String.class, "option1Pic", false, "OPTION1_PIC");
        public final static Property Option2Pic = new Property(30, String.class, "option2Pic", false, "OPTION2_PIC");
        public final static Property Option3Pic = new Property(31, String.class, "option3Pic", false, "OPTION3_PIC");
        public final static Property Option4Pic = new Property(32, String.class, "option4Pic", false, "OPTION4_PIC");
        /**
         * The ERROR and RIGHT columns are always quoted in the DDL, as every column is, so the
         * names reach SQLite as plain identifiers.
         */
        public final static Property Error = new Property(33, int.class, "error", false, "ERROR");
        public final static Property Right = new Property(34, int.class, "right", false, "RIGHT");
        public final static Property Opt = new Property(35, String.class, "opt", false, "OPT");
        public final static Property Done = new Property(36, int.class, "done", false, "DONE");
        public final static Property QuestionTypeName = new Property(37, String.class, "questionTypeName", false, "QUESTION_TYPE_NAME");
        /**
         * HasRecording has the highest ordinal, 38, which gives 39 columns in total. That is why
         * the last bind position is 39 and the last cursor offset is offset + 38.
         */
        public final static Property HasRecording = new Property(38, int.class, "hasRecording", false, "HAS_RECORDING");
    }


    /**
     * Builds the DAO from the configuration alone, with no session passed to AbstractDao.
     */
    public DBSprintTestBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but it also hands the DaoSession to AbstractDao, which keeps
     * it for session-level operations.
     */
    public DBSprintTestBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS
        // "DBSPRINT_TEST_BEAN" (...), so running it again on an existing table does nothing. When
        // it is false, SQLite raises an error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields become INTEGER NOT NULL and String fields become nullable TEXT. The _id
        // column is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert that leaves it NULL gets a new
        // row id from SQLite. The column order here must match the bind positions and cursor
        // offsets.
        db.execSQL("CREATE TABLE " + constraint + "\"DBSPRINT_TEST_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"QCODE\" TEXT," + // 1: qcode
                "\"QORDER\" INTEGER NOT NULL ," + // 2: qorder
                "\"OPTION1\" TEXT," + // 3: option1
                "\"OPTION2\" TEXT," + // 4: option2
                "\"OPTION3\" TEXT," + // 5: option3
                "\"OPTION4\" TEXT," + // 6: option4
                "\"ANSWER\" TEXT," + // 7: answer
                "\"ANALYSIS\" TEXT," + // 8: analysis
                "\"PIC\" TEXT," + // 9: pic
                "\"QUESTIDS\" TEXT," + // 10: questids
                "\"CREATETIME\" INTEGER NOT NULL ," + // 11: createtime
                "\"UPDATETIME\" INTEGER NOT NULL ," + // 12: updatetime
                "\"CATCODE\" TEXT," + // 13: catcode
                "\"ISVALID\" INTEGER NOT NULL ," + // 14: isvalid
                "\"CATID\" INTEGER NOT NULL ," + // 15: catid
                "\"OTYPE\" INTEGER NOT NULL ," + // 16: otype
                "\"ISNEW\" INTEGER NOT NULL ," + // 17: isnew
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 18: parentId
                "\"QID\" INTEGER NOT NULL ," + // 19: qid
                "\"TITLE\" TEXT," + // 20: title
                "\"VO_URL\" TEXT," + // 21: voUrl
                "\"VOICE_PATH\" TEXT," + // 22: voicePath
                "\"CTIME\" TEXT," + // 23: ctime
                "\"UTIME\" TEXT," + // 24: utime
                "\"TOPIC\" TEXT," + // 25: topic
                "\"TOPIC_VO_URL\" TEXT," + // 26: topicVoUrl
                "\"TOPIC_ID\" TEXT," + // 27: topicId
                "\"TOPIC_CONTENT\" TEXT," + // 28: topicContent
                "\"OPTION1_PIC\" TEXT," + // 29: option1Pic
                "\"OPTION2_PIC\" TEXT," + // 30: option2Pic
                "\"OPTION3_PIC\" TEXT," + // 31: option3Pic
                "\"OPTION4_PIC\" TEXT," + // 32: option4Pic
                "\"ERROR\" INTEGER NOT NULL ," + // 33: error
                "\"RIGHT\" INTEGER NOT NULL ," + // 34: right
                "\"OPT\" TEXT," + // 35: opt
                "\"DONE\" INTEGER NOT NULL ," + // 36: done
                "\"QUESTION_TYPE_NAME\" TEXT," + // 37: questionTypeName
                "\"HAS_RECORDING\" INTEGER NOT NULL );"); // 38: hasRecording
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is missing does nothing. With false, SQLite
        // reports an error for a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBSPRINT_TEST_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DBSprintTestBean entity) {
        // The statement is reused across entities, and null fields are skipped rather than bound.
        // Without clearing first, a skipped position would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves position 1 unbound, so it is NULL. On insert, SQLite's AUTOINCREMENT
        // then assigns the row id, which updateKeyAfterInsert later copies back to the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each String field is bound only when it is non-null. Otherwise its position stays
        // cleared and the column receives NULL, which readEntity maps back to a null String.
        String qcode = entity.getQcode();
        if (qcode != null) {
            stmt.bindString(2, qcode);
        }
        // Primitive getters cannot return null, so they are bound unconditionally. The int value
        // is widened to long for bindLong.
        stmt.bindLong(3, entity.getQorder());
 
        String option1 = entity.getOption1();
        if (option1 != null) {
            stmt.bindString(4, option1);
        }
 
        String option2 = entity.getOption2();
        if (option2 != null) {
            stmt.bindString(5, option2);
        }
 
        String option3 = entity.getOption3();
        if (option3 != null) {
            stmt.bindString(6, option3);
        }
 
        String option4 = entity.getOption4();
        if (option4 != null) {
            stmt.bindString(7, option4);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(8, answer);
        }
 
        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(9, analysis);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(10, pic);
        }
 
        String questids = entity.getQuestids();
        if (questids != null) {
            stmt.bindString(11, questids);
        }
        // Both timestamps are long fields bound directly at positions 12 and 13, matching the NOT
        // NULL INTEGER columns 11 and 12 in the schema.
        stmt.bindLong(12, entity.getCreatetime());
        stmt.bindLong(13, entity.getUpdatetime());
 
        String catcode = entity.getCatcode();
        if (catcode != null) {
            stmt.bindString(14, catcode);
        }
        // Positions 15 to 20 form a run of primitive fields (isvalid, catid, otype, isnew,
        // parentId, qid) that are always written. A default 0 in the entity is stored as 0, not as
        // NULL.
        stmt.bindLong(15, entity.getIsvalid());
        stmt.bindLong(16, entity.getCatid());
        stmt.bindLong(17, entity.getOtype());
        stmt.bindLong(18, entity.getIsnew());
        stmt.bindLong(19, entity.getParentId());
        stmt.bindLong(20, entity.getQid());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(21, title);
        }
 
        String voUrl = entity.getVoUrl();
        if (voUrl != null) {
            stmt.bindString(22, voUrl);
        }
 
        String voicePath = entity.getVoicePath();
        if (voicePath != null) {
            stmt.bindString(23, voicePath);
        }
 
        String ctime = entity.getCtime();
        if (ctime != null) {
            stmt.bindString(24, ctime);
        }
 
        String utime = entity.getUtime();
        if (utime != null) {
            stmt.bindString(25, utime);
        }
 
        String topic = entity.getTopic();
        if (topic != null) {
            stmt.bindString(26, topic);
        }
 
        String topicVoUrl = entity.getTopicVoUrl();
        if (topicVoUrl != null) {
            stmt.bindString(27, topicVoUrl);
        }
 
        String topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindString(28, topicId);
        }
 
        String topicContent = entity.getTopicContent();
        if (topicContent != null) {
            stmt.bindString(29, topicContent);
        }
 
        String option1Pic = entity.getOption1Pic();
        if (option1Pic != null) {
            stmt.bindString(30, option1Pic);
        }
 
        String option2Pic = entity.getOption2Pic();
        if (option2Pic != null) {
            stmt.bindString(31, option2Pic);
        }
 
        String option3Pic = entity.getOption3Pic();
        if (option3Pic != null) {
            stmt.bindString(32, option3Pic);
        }
 
        String option4Pic = entity.getOption4Pic();
        if (option4Pic != null) {
            stmt.bindString(33, option4Pic);
        }
        // Error and right are primitive ints bound at positions 34 and 35, matching the NOT NULL
        // ERROR and RIGHT columns.
        stmt.bindLong(34, entity.getError());
        stmt.bindLong(35, entity.getRight());
 
        String opt = entity.getOpt();
        if (opt != null) {
            stmt.bindString(36, opt);
        }
        stmt.bindLong(37, entity.getDone());
 
        String questionTypeName = entity.getQuestionTypeName();
        if (questionTypeName != null) {
            stmt.bindString(38, questionTypeName);
        }
        // Position 39 is the final column, so any new column must be appended after this point in
        // both overloads.
        stmt.bindLong(39, entity.getHasRecording());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBSprintTestBean entity) {
        // This overload does the same job for Android's SQLiteStatement. Its bind order, null
        // checks and positions must stay identical to the DatabaseStatement version, or the two
        // write paths would store different rows.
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
 
        String option1 = entity.getOption1();
        if (option1 != null) {
            stmt.bindString(4, option1);
        }
 
        String option2 = entity.getOption2();
        if (option2 != null) {
            stmt.bindString(5, option2);
        }
 
        String option3 = entity.getOption3();
        if (option3 != null) {
            stmt.bindString(6, option3);
        }
 
        String option4 = entity.getOption4();
        if (option4 != null) {
            stmt.bindString(7, option4);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(8, answer);
        }
 
        String analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindString(9, analysis);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(10, pic);
        }
 
        String questids = entity.getQuestids();
        if (questids != null) {
            stmt.bindString(11, questids);
        }
        stmt.bindLong(12, entity.getCreatetime());
        stmt.bindLong(13, entity.getUpdatetime());
 
        String catcode = entity.getCatcode();
        if (catcode != null) {
            stmt.bindString(14, catcode);
        }
        stmt.bindLong(15, entity.getIsvalid());
        stmt.bindLong(16, entity.getCatid());
        stmt.bindLong(17, entity.getOtype());
        stmt.bindLong(18, entity.getIsnew());
        stmt.bindLong(19, entity.getParentId());
        stmt.bindLong(20, entity.getQid());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(21, title);
        }
 
        String voUrl = entity.getVoUrl();
        if (voUrl != null) {
            stmt.bindString(22, voUrl);
        }
 
        String voicePath = entity.getVoicePath();
        if (voicePath != null) {
            stmt.bindString(23, voicePath);
        }
 
        String ctime = entity.getCtime();
        if (ctime != null) {
            stmt.bindString(24, ctime);
        }
 
        String utime = entity.getUtime();
        if (utime != null) {
            stmt.bindString(25, utime);
        }
 
        String topic = entity.getTopic();
        if (topic != null) {
            stmt.bindString(26, topic);
        }
 
        String topicVoUrl = entity.getTopicVoUrl();
        if (topicVoUrl != null) {
            stmt.bindString(27, topicVoUrl);
        }
 
        String topicId = entity.getTopicId();
        if (topicId != null) {
            stmt.bindString(28, topicId);
        }
 
        String topicContent = entity.getTopicContent();
        if (topicContent != null) {
            stmt.bindString(29, topicContent);
        }
 
        String option1Pic = entity.getOption1Pic();
        if (option1Pic != null) {
            stmt.bindString(30, option1Pic);
        }
 
        String option2Pic = entity.getOption2Pic();
        if (option2Pic != null) {
            stmt.bindString(31, option2Pic);
        }
 
        String option3Pic = entity.getOption3Pic();
        if (option3Pic != null) {
            stmt.bindString(32, option3Pic);
        }
 
        String option4Pic = entity.getOption4Pic();
        if (option4Pic != null) {
            stmt.bindString(33, option4Pic);
        }
        stmt.bindLong(34, entity.getError());
        stmt.bindLong(35, entity.getRight());
 
        String opt = entity.getOpt();
        if (opt != null) {
            stmt.bindString(36, opt);
        }
        stmt.bindLong(37, entity.getDone());
 
        String questionTypeName = entity.getQuestionTypeName();
        if (questionTypeName != null) {
            stmt.bindString(38, questionTypeName);
        }
        stmt.bindLong(39, entity.getHasRecording());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0 and returns null when _id is NULL, so callers
        // can tell a missing key from row id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    public DBSprintTestBean readEntity(Cursor cursor, int offset) {
        // The offset lets this method read a row whose columns start at a non-zero position in the
        // cursor. For example, with offset 5, qcode is read from cursor column 6 and hasRecording
        // from column 43. String and id columns are checked with isNull first. Primitive columns
        // are read directly, because the schema declares them NOT NULL.
        DBSprintTestBean entity = new DBSprintTestBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // qcode
            cursor.getInt(offset + 2), // qorder
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // option1
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // option2
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // option3
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // option4
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // answer
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // analysis
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pic
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // questids
            cursor.getLong(offset + 11), // createtime
            cursor.getLong(offset + 12), // updatetime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // catcode
            cursor.getInt(offset + 14), // isvalid
            cursor.getLong(offset + 15), // catid
            cursor.getInt(offset + 16), // otype
            cursor.getInt(offset + 17), // isnew
            cursor.getLong(offset + 18), // parentId
            cursor.getLong(offset + 19), // qid
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // title
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // voUrl
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // voicePath
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // ctime
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // utime
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // topic
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // topicVoUrl
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // topicId
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // topicContent
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // option1Pic
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // option2Pic
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // option3Pic
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // option4Pic
            cursor.getInt(offset + 33), // error
            cursor.getInt(offset + 34), // right
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // opt
            cursor.getInt(offset + 36), // done
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // questionTypeName
            cursor.getInt(offset + 38) // hasRecording
        );
        // The returned object is new on each call, filled through the constructor in the same
        // 39-argument order as the columns.
        return entity;
    }
     
    /** @inheritdoc */
    public void readEntity(Cursor cursor, DBSprintTestBean entity, int offset) {
        // Unlike the constructor path, this method overwrites every field of an existing instance
        // in place, using the same offsets. A caller can reload an object it already holds without
        // creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQcode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQorder(cursor.getInt(offset + 2));
        entity.setOption1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOption2(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOption3(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOption4(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAnswer(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAnalysis(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPic(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setQuestids(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreatetime(cursor.getLong(offset + 11));
        entity.setUpdatetime(cursor.getLong(offset + 12));
        entity.setCatcode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsvalid(cursor.getInt(offset + 14));
        entity.setCatid(cursor.getLong(offset + 15));
        entity.setOtype(cursor.getInt(offset + 16));
        entity.setIsnew(cursor.getInt(offset + 17));
        entity.setParentId(cursor.getLong(offset + 18));
        entity.setQid(cursor.getLong(offset + 19));
        entity.setTitle(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setVoUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVoicePath(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCtime(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setUtime(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTopic(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTopicVoUrl(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setTopicId(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setTopicContent(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setOption1Pic(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setOption2Pic(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setOption3Pic(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setOption4Pic(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setError(cursor.getInt(offset + 33));
        entity.setRight(cursor.getInt(offset + 34));
        entity.setOpt(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setDone(cursor.getInt(offset + 36));
        entity.setQuestionTypeName(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        // Offset + 38 is the last column, so this method and the constructor-based readEntity must
        // both grow together when a column is added.
        entity.setHasRecording(cursor.getInt(offset + 38));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DBSprintTestBean entity, long rowId) {
        // The row id returned by the insert is written into the entity so that later update or
        // delete calls can find the row. For example, if an insert returns 17, getId() then
        // returns 17 and hasKey becomes true.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DBSprintTestBean entity) {
        // A null entity yields a null key instead of throwing. Otherwise the result is whatever id
        // the entity currently holds, which is null before the first insert.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DBSprintTestBean entity) {
        // Unlike getKey, this method requires a non-null entity, because it calls getId() on the
        // argument directly. It reports true only after an id has been set, either by the caller
        // or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated in place, not
        // only inserted and deleted.
        return true;
    }
    
}
