/*
 * Plain holder for a catids list of Long values, stored and returned by reference.
 */
package com.solterix.seafarer.trainning.bean;

import java.util.List;

public class ArrayBean {

    private List<Long> catids;

    public List<Long> getCatids() {
        return catids;
    }

    public void setCatids(List<Long> catids) {
        this.catids = catids;
    }
}
