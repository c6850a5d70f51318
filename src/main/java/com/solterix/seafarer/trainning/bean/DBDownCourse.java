/*
 * greenDAO entity that records one downloaded course by its catid. The Long id is the row key, and
 * a null id lets greenDAO assign one on insert. The full constructor serves greenDAO when it loads
 * a row, and the empty one lets a bean be built through setters.
 */
package com.solterix.seafarer.trainning.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A course (catid) whose questions have been downloaded to the local database.
 */
@Entity
public class DBDownCourse {
    @Id
    private Long id;
    /**
     * No unique constraint is declared on catid, so inserting the same catid twice gives two rows.
     */
    private long catid;

    public DBDownCourse(Long id, long catid) {
        this.id = id;
        this.catid = catid;
    }

    public DBDownCourse() {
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

}
