/*
 * One stored question, kept as a greenDAO entity that can also be passed between screens as a
 * Parcelable. greenDAO fills it through the all-field constructor and the setters. The Parcel
 * constructor and writeToParcel handle the Parcel side. The id is a nullable Long that is null
 * before the row is inserted and holds the row key afterwards.
 */
package com.solterix.seafarer.trainning.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A downloaded question of a course chapter, kept in the local database (DBEXERCISES_BEAN).
 * catid is the chapter, parentId the course it was downloaded with, isnew 1 marks a new question.
 */
@Entity
public class DBExercisesBean implements Parcelable {
    /**
     * Stays null until greenDAO inserts the row, then holds the row key that greenDAO uses to
     * update or delete that row.
     */
    @Id
    private Long id;
    private String qcode;
    private int qorder;
    private String title;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private String answer;
    private String analysis;
    private String pic;
    private String mtype;
    private String questids;
    private long createtime;
    private long updatetime;
    private String catcode;
    private int isvalid;
    private long catid;
    private int otype;
    private int isnew;
    private long parentId;
    private long qid;

    /**
     * Arguments follow field declaration order and are matched by position, so swapping two
     * arguments of the same type, such as catid and parentId or option1 and option2, still
     * compiles but stores the wrong data.
     */
    public DBExercisesBean(Long id, String qcode, int qorder, String title, String option1, String option2, String option3, String option4, String answer, String analysis, String pic, String mtype, String questids, long createtime, long updatetime, String catcode, int isvalid, long catid, int otype, int isnew, long parentId, long qid) {
        this.id = id;
        this.qcode = qcode;
        this.qorder = qorder;
        this.title = title;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.answer = answer;
        this.analysis = analysis;
        this.pic = pic;
        this.mtype = mtype;
        this.questids = questids;
        this.createtime = createtime;
        this.updatetime = updatetime;
        this.catcode = catcode;
        this.isvalid = isvalid;
        this.catid = catid;
        this.otype = otype;
        this.isnew = isnew;
        this.parentId = parentId;
        this.qid = qid;
    }

    /**
     * The empty constructor leaves id and the strings null and the numbers zero, so the bean can
     * be built through setters.
     */
    public DBExercisesBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQcode() {
        return this.qcode;
    }

    public void setQcode(String qcode) {
        this.qcode = qcode;
    }

    public int getQorder() {
        return this.qorder;
    }

    public void setQorder(int qorder) {
        this.qorder = qorder;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOption1() {
        return this.option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return this.option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public String getOption3() {
        return this.option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public String getOption4() {
        return this.option4;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public String getAnswer() {
        return this.answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalysis() {
        return this.analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getPic() {
        return this.pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getMtype() {
        return this.mtype;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public String getQuestids() {
        return this.questids;
    }

    public void setQuestids(String questids) {
        this.questids = questids;
    }

    public long getCreatetime() {
        return this.createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public long getUpdatetime() {
        return this.updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public String getCatcode() {
        return this.catcode;
    }

    public void setCatcode(String catcode) {
        this.catcode = catcode;
    }

    public int getIsvalid() {
        return this.isvalid;
    }

    public void setIsvalid(int isvalid) {
        this.isvalid = isvalid;
    }

    public long getCatid() {
        return this.catid;
    }

    public void setCatid(long catid) {
        this.catid = catid;
    }

    public int getOtype() {
        return this.otype;
    }

    public void setOtype(int otype) {
        this.otype = otype;
    }

    public int getIsnew() {
        return this.isnew;
    }

    public void setIsnew(int isnew) {
        this.isnew = isnew;
    }

    public long getParentId() {
        return this.parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public long getQid() {
        return this.qid;
    }

    public void setQid(long qid) {
        this.qid = qid;
    }

    /**
     * The id travels as a flag and a value, so a copy read back from a Parcel still addresses
     * its row.
     */
    protected DBExercisesBean(Parcel in) {
        this.id = in.readByte() == 0 ? null : in.readLong();
        this.qcode = in.readString();
        // Primitive fields are read directly with no null marker, because an int or a long always
        // has a value; readString can give back null when null was written.
        this.qorder = in.readInt();
        this.title = in.readString();
        this.option1 = in.readString();
        this.option2 = in.readString();
        this.option3 = in.readString();
        this.option4 = in.readString();
        this.answer = in.readString();
        this.analysis = in.readString();
        this.pic = in.readString();
        this.mtype = in.readString();
        this.questids = in.readString();
        this.createtime = in.readLong();
        this.updatetime = in.readLong();
        this.catcode = in.readString();
        this.isvalid = in.readInt();
        this.catid = in.readLong();
        this.otype = in.readInt();
        this.isnew = in.readInt();
        this.parentId = in.readLong();
        this.qid = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (id == null ? 0 : 1));
        dest.writeLong(id == null ? 0L : id);
        // Parcel stores no field names, only a sequence of values. From qcode through qid the
        // writes follow field order, and the Parcel constructor must read in that same order.
        // Adding or moving a field in one method but not the other shifts every later read.
        dest.writeString(qcode);
        dest.writeInt(qorder);
        dest.writeString(title);
        dest.writeString(option1);
        dest.writeString(option2);
        dest.writeString(option3);
        dest.writeString(option4);
        dest.writeString(answer);
        dest.writeString(analysis);
        dest.writeString(pic);
        dest.writeString(mtype);
        dest.writeString(questids);
        dest.writeLong(createtime);
        dest.writeLong(updatetime);
        dest.writeString(catcode);
        dest.writeInt(isvalid);
        dest.writeLong(catid);
        dest.writeInt(otype);
        dest.writeInt(isnew);
        dest.writeLong(parentId);
        dest.writeLong(qid);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, and that is the only content flag
        // Parcelable defines.
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR when unmarshalling, so
     * renaming it or making it non-static stops the bean from being read back.
     */
    public static final Creator<DBExercisesBean> CREATOR = new Creator<DBExercisesBean>() {
        @Override
        public DBExercisesBean createFromParcel(Parcel in) {
            return new DBExercisesBean(in);
        }

        @Override
        public DBExercisesBean[] newArray(int size) {
            // Returns an array of nulls of the asked size, which the framework then fills as it
            // reads a typed array.
            return new DBExercisesBean[size];
        }
    };
}
