package com.solterix.seafarer.trainning.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 测试实体类，保存到本地数据库
 */
@Entity(
        generateConstructors = false,
        generateGettersSetters = false
)
public class DBTestBean {
    @Id
    private Long id;
    @Property(nameInDb = "qcode")
    private String qcode;
    @Property(nameInDb = "selectPos")
    private int selectPos;
    @Property(nameInDb = "aswerPos")
    private int aswerPos;
    @Property(nameInDb = "status")
    private boolean status;
    @Property(nameInDb = "createtime")
    private long createtime;
    @Property(nameInDb = "catid")
    private long catid;
    @Property(nameInDb = "updatetime")
    private long updatetime;
    @Property(nameInDb = "isNews")
    private int isNews;
    @Generated(hash = 559712391)
    public DBTestBean(Long id, boolean status, long createtime, long catid,
            long updatetime, int selectPos, int aswerPos, String qcode, int isNews) {
        this.id = id;
        this.status = status;
        this.createtime = createtime;
        this.catid = catid;
        this.updatetime = updatetime;
        this.selectPos = selectPos;
        this.aswerPos = aswerPos;
        this.qcode = qcode;
        this.isNews = isNews;
    }
    @Generated(hash = 97029582)
    public DBTestBean() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public boolean getStatus() {
        return this.status;
    }
    public void setStatus(boolean status) {
        this.status = status;
    }
    public long getCreatetime() {
        return this.createtime;
    }
    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }
    public long getCatid() {
        return this.catid;
    }
    public void setCatid(long catid) {
        this.catid = catid;
    }
    public long getUpdatetime() {
        return this.updatetime;
    }
    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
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
    public String getQcode() {
        return this.qcode;
    }
    public void setQcode(String qcode) {
        this.qcode = qcode;
    }
    public int getIsNews() {
        return this.isNews;
    }
    public void setIsNews(int isNews) {
        this.isNews = isNews;
    }


}
