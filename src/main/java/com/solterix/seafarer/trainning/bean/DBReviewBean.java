/*
 * greenDAO entity that puts one question on one review list, identified by the chapter catid, the
 * question qcode and a style number. Nothing here makes the three values unique together, so the
 * same question can appear in several rows, for example once as collected and once as answered
 * wrong.
 */
package com.solterix.seafarer.trainning.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A question on one of a chapter's review lists: style 1 collected, 2 answered wrong, 3 not sure.
 */
@Entity
public class DBReviewBean {
    @Id
    private Long id;
    private long catid;
    private String qcode;
    /**
     * style is a plain int with no check, so any number can be stored. Taking a question off one
     * list means deleting the row with that catid, qcode and style, not every row with that qcode.
     */
    private int style;

    public DBReviewBean(Long id, long catid, String qcode, int style) {
        this.id = id;
        this.catid = catid;
        this.qcode = qcode;
        this.style = style;
    }

    public DBReviewBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getCatid() {
        return this.catid;
    }

    public void setCatid(long catid) {
        this.catid = catid;
    }

    public String getQcode() {
        return this.qcode;
    }

    public void setQcode(String qcode) {
        this.qcode = qcode;
    }

    public int getStyle() {
        return this.style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

}
