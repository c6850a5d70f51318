/*
 * greenDAO entity holding one exam category choice: its ccode, cid and cname, the same three
 * values that a CAT2Bean or CAT3Bean carries. The full constructor serves greenDAO when it loads
 * the row, and the empty constructor with the setters lets the caller build or change it.
 */
package com.solterix.seafarer.trainning.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The last chosen exam category (code, id and name); HomeFragment keeps a single row.
 */
@Entity
public class DBLoginStateEntity {
    /**
     * A null id on insert makes greenDAO assign a new key, so keeping a single row means reusing
     * the stored id or clearing the table first. A fresh bean with a null id adds a second row.
     */
    @Id
    private Long id;
    private String ccode;
    private long cid;
    private String cname;

    public DBLoginStateEntity(Long id, String ccode, long cid, String cname) {
        this.id = id;
        this.ccode = ccode;
        this.cid = cid;
        this.cname = cname;
    }

    public DBLoginStateEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCcode() {
        return this.ccode;
    }

    public void setCcode(String ccode) {
        this.ccode = ccode;
    }

    public long getCid() {
        return this.cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public String getCname() {
        return this.cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

}
