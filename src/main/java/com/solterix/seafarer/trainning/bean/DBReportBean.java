package com.solterix.seafarer.trainning.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 我的成绩实体类，存本地数据库
 */
@Entity(
        generateConstructors = false,
        generateGettersSetters = false
)
public class DBReportBean {
    @Id
    private Long id;
    @Property(nameInDb = "cj")
    private String cj;
    @Property(nameInDb = "yTime")
    private String yTime;
    @Property(nameInDb = "time")
    private String time;
    @Property(nameInDb = "catid")
    private long catid;
    @Generated(hash = 1992935670)
    public DBReportBean(Long id, String cj, String yTime, String time,
            long catid) {
        this.id = id;
        this.cj = cj;
        this.yTime = yTime;
        this.time = time;
        this.catid = catid;
    }
    @Generated(hash = 2011773646)
    public DBReportBean() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getCj() {
        return this.cj;
    }
    public void setCj(String cj) {
        this.cj = cj;
    }
    public String getYTime() {
        return this.yTime;
    }
    public void setYTime(String yTime) {
        this.yTime = yTime;
    }
    public String getTime() {
        return this.time;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public long getCatid() {
        return this.catid;
    }
    public void setCatid(long catid) {
        this.catid = catid;
    }
}
