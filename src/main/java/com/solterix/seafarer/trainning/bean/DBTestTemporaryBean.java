package com.solterix.seafarer.trainning.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 测试临时数据存储实体类
 */

@Entity(
        generateConstructors = false,
        generateGettersSetters = false
)
public class DBTestTemporaryBean {
    @Id
    private Long id;
    @Property(nameInDb = "sure")
    private int sure;
    @Property(nameInDb = "qcode")
    private String qcode;
    @Property(nameInDb = "cur")
    private int cur;
    @Property(nameInDb = "isDone")
    private int isDone;
    @Property(nameInDb = "otype")
    private int otype;
    @Property(nameInDb = "selectPos")
    private int selectPos;
    @Property(nameInDb = "aswerPos")
    private int aswerPos;
    @Generated(hash = 1171224687)
    public DBTestTemporaryBean(Long id, int selectPos, int aswerPos, int sure,
            String qcode, int cur, int isDone, int otype) {
        this.id = id;
        this.selectPos = selectPos;
        this.aswerPos = aswerPos;
        this.sure = sure;
        this.qcode = qcode;
        this.cur = cur;
        this.isDone = isDone;
        this.otype = otype;
    }
    @Generated(hash = 593165659)
    public DBTestTemporaryBean() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public int getSelectPos() {
        return this.selectPos;
    }
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
    public int getAswerPos() {
        return this.aswerPos;
    }
    public void setAswerPos(int aswerPos) {
        this.aswerPos = aswerPos;
    }
    public int getSure() {
        return this.sure;
    }
    public void setSure(int sure) {
        this.sure = sure;
    }
    public String getQcode() {
        return this.qcode;
    }
    public void setQcode(String qcode) {
        this.qcode = qcode;
    }
    public int getCur() {
        return this.cur;
    }
    public void setCur(int cur) {
        this.cur = cur;
    }
    public int getIsDone() {
        return this.isDone;
    }
    public void setIsDone(int isDone) {
        this.isDone = isDone;
    }
    public int getOtype() {
        return this.otype;
    }
    public void setOtype(int otype) {
        this.otype = otype;
    }
}
