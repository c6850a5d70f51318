/*
 * Holds one sprint-test question together with the user's answer state. It serves both as a
 * greenDAO entity, with each field mapped to a column, and as a Parcelable that Android components
 * can pass around. writeToParcel and the Parcel constructor copy the same fields one by one in a
 * fixed order. The getters and setters only read and store values. Nothing here checks them or
 * keeps the answer fields in step with each other.
 */
package com.solterix.seafarer.trainning.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A sprint-test question with the user's answer (DBSPRINT_TEST_BEAN): opt is the chosen letter,
 * done, right and error are 1 once answered, answered right or answered wrong.
 */
@Entity
public class DBSprintTestBean implements Parcelable {
    /**
     * greenDAO's primary key; declared as Long so it can be null, which is its state in a bean
     * built by the no-arg constructor.
     */
    @Id
    private Long id;
    private String qcode;
    private int qorder;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private String answer;
    private String analysis;
    private String pic;
    private String questids;
    /**
     * createtime and updatetime are longs while ctime and utime are strings; each is stored as
     * given, with no conversion between the pairs.
     */
    private long createtime;
    private long updatetime;
    private String catcode;
    private int isvalid;
    private long catid;
    private int otype;
    private int isnew;
    private long parentId;
    private long qid;
    private String title;
    private String voUrl;
    private String voicePath;
    private String ctime;
    private String utime;
    private String topic;
    private String topicVoUrl;
    private String topicId;
    private String topicContent;
    private String option1Pic;
    private String option2Pic;
    private String option3Pic;
    private String option4Pic;
    private int error;
    private int right;
    private String opt;
    private int done;
    private String questionTypeName;
    private int hasRecording;

    /**
     * Assigns every argument to the field of the same name with no checks or conversion. The
     * parameters follow the field declaration order, and many neighbours share a type (String,
     * int, long), so a caller that swaps two of them still compiles but fills the wrong fields.
     */
    public DBSprintTestBean(Long id, String qcode, int qorder, String option1, String option2, String option3, String option4, String answer, String analysis, String pic, String questids, long createtime, long updatetime, String catcode, int isvalid, long catid, int otype, int isnew, long parentId, long qid, String title, String voUrl, String voicePath, String ctime, String utime, String topic, String topicVoUrl, String topicId, String topicContent, String option1Pic, String option2Pic, String option3Pic, String option4Pic, int error, int right, String opt, int done, String questionTypeName, int hasRecording) {
        this.id = id;
        this.qcode = qcode;
        this.qorder = qorder;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.answer = answer;
        this.analysis = analysis;
        this.pic = pic;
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
        this.title = title;
        this.voUrl = voUrl;
        this.voicePath = voicePath;
        this.ctime = ctime;
        this.utime = utime;
        this.topic = topic;
        this.topicVoUrl = topicVoUrl;
        this.topicId = topicId;
        this.topicContent = topicContent;
        this.option1Pic = option1Pic;
        this.option2Pic = option2Pic;
        this.option3Pic = option3Pic;
        this.option4Pic = option4Pic;
        this.error = error;
        this.right = right;
        this.opt = opt;
        this.done = done;
        this.questionTypeName = questionTypeName;
        this.hasRecording = hasRecording;
    }

    /**
     * Leaves every field at its Java default: id and all strings null, all numbers 0, so done,
     * right and error read as 0 until set.
     */
    public DBSprintTestBean() {
    }

    /**
     * Returns null for a bean that was never given an id.
     */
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

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVoUrl() {
        return this.voUrl;
    }

    public void setVoUrl(String voUrl) {
        this.voUrl = voUrl;
    }

    public String getVoicePath() {
        return this.voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public String getCtime() {
        return this.ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getUtime() {
        return this.utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public String getTopic() {
        return this.topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTopicVoUrl() {
        return this.topicVoUrl;
    }

    public void setTopicVoUrl(String topicVoUrl) {
        this.topicVoUrl = topicVoUrl;
    }

    public String getTopicId() {
        return this.topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicContent() {
        return this.topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public String getOption1Pic() {
        return this.option1Pic;
    }

    public void setOption1Pic(String option1Pic) {
        this.option1Pic = option1Pic;
    }

    public String getOption2Pic() {
        return this.option2Pic;
    }

    public void setOption2Pic(String option2Pic) {
        this.option2Pic = option2Pic;
    }

    public String getOption3Pic() {
        return this.option3Pic;
    }

    public void setOption3Pic(String option3Pic) {
        this.option3Pic = option3Pic;
    }

    public String getOption4Pic() {
        return this.option4Pic;
    }

    public void setOption4Pic(String option4Pic) {
        this.option4Pic = option4Pic;
    }

    public int getError() {
        return this.error;
    }

    /**
     * Stores the value as given; setError, setRight and setDone never touch one another, so code
     * that records an answer must set each of them itself.
     */
    public void setError(int error) {
        this.error = error;
    }

    public int getRight() {
        return this.right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public String getOpt() {
        return this.opt;
    }

    /**
     * Stores the chosen letter as given; nothing here ties it to answer or to the right and error
     * flags.
     */
    public void setOpt(String opt) {
        this.opt = opt;
    }

    /**
     * Returns 0 for a bean built by the no-arg constructor until a caller sets it.
     */
    public int getDone() {
        return this.done;
    }

    public void setDone(int done) {
        this.done = done;
    }

    public String getQuestionTypeName() {
        return this.questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public int getHasRecording() {
        return this.hasRecording;
    }

    public void setHasRecording(int hasRecording) {
        this.hasRecording = hasRecording;
    }

    /**
     * The id travels as a flag and a value, so a copy read back from a Parcel still addresses
     * its row.
     */
    protected DBSprintTestBean(Parcel in) {
        // Reads the presence byte first and reads the long only when that byte is not 0; for a set
        // id the writer puts 1 and then the value, so both reads line up.
        this.id = in.readByte() == 0 ? null : in.readLong();
        this.qcode = in.readString();
        // From here on, each read must use the same type and position as the matching write in
        // writeToParcel, because a Parcel keeps no field names. Reading qorder with readLong
        // instead of readInt would shift every later field.
        this.qorder = in.readInt();
        this.option1 = in.readString();
        this.option2 = in.readString();
        this.option3 = in.readString();
        this.option4 = in.readString();
        this.answer = in.readString();
        this.analysis = in.readString();
        this.pic = in.readString();
        this.questids = in.readString();
        // createtime, updatetime, catid, parentId and qid are longs and use readLong; the other
        // numbers are ints and use readInt.
        this.createtime = in.readLong();
        this.updatetime = in.readLong();
        this.catcode = in.readString();
        this.isvalid = in.readInt();
        this.catid = in.readLong();
        this.otype = in.readInt();
        this.isnew = in.readInt();
        this.parentId = in.readLong();
        this.qid = in.readLong();
        this.title = in.readString();
        this.voUrl = in.readString();
        this.voicePath = in.readString();
        this.ctime = in.readString();
        this.utime = in.readString();
        this.topic = in.readString();
        this.topicVoUrl = in.readString();
        this.topicId = in.readString();
        this.topicContent = in.readString();
        this.option1Pic = in.readString();
        this.option2Pic = in.readString();
        this.option3Pic = in.readString();
        this.option4Pic = in.readString();
        // The answer state (error, right, opt, done) travels with the question, so a bean passed
        // to another component keeps what the user chose.
        this.error = in.readInt();
        this.right = in.readInt();
        this.opt = in.readString();
        this.done = in.readInt();
        this.questionTypeName = in.readString();
        this.hasRecording = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 when id is set and 0 when it is null, ahead of the id value, so the reader can
        // tell the two apart.
        dest.writeByte((byte) (id == null ? 0 : 1));
        // Unboxing a null Long would throw, so null is replaced by 0L here; the flag byte written
        // just before, not this value, marks the id as absent.
        dest.writeLong(id == null ? 0L : id);
        // Field order from here on mirrors the Parcel constructor line by line; a new field needs
        // a write here and a read there at the same position.
        dest.writeString(qcode);
        dest.writeInt(qorder);
        dest.writeString(option1);
        dest.writeString(option2);
        dest.writeString(option3);
        dest.writeString(option4);
        dest.writeString(answer);
        dest.writeString(analysis);
        dest.writeString(pic);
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
        dest.writeString(title);
        dest.writeString(voUrl);
        dest.writeString(voicePath);
        dest.writeString(ctime);
        dest.writeString(utime);
        dest.writeString(topic);
        dest.writeString(topicVoUrl);
        dest.writeString(topicId);
        dest.writeString(topicContent);
        dest.writeString(option1Pic);
        dest.writeString(option2Pic);
        dest.writeString(option3Pic);
        dest.writeString(option4Pic);
        dest.writeInt(error);
        dest.writeInt(right);
        dest.writeString(opt);
        dest.writeInt(done);
        dest.writeString(questionTypeName);
        // hasRecording is the last value both here and in the Parcel constructor.
        dest.writeInt(hasRecording);
    }

    @Override
    public int describeContents() {
        // 0 because the bean holds no file descriptors, the only special content this value
        // reports.
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild beans from a
     * Parcel, so the name must stay as it is.
     */
    public static final Creator<DBSprintTestBean> CREATOR = new Creator<DBSprintTestBean>() {
        @Override
        public DBSprintTestBean createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads the values back in the order
            // writeToParcel wrote them.
            return new DBSprintTestBean(in);
        }

        @Override
        public DBSprintTestBean[] newArray(int size) {
            // Returns an array of the given size with every slot null; Android fills the slots
            // when it reads an array of these beans.
            return new DBSprintTestBean[size];
        }
    };
}
