/*
 * Holds chapter question counts as strings; splitting an entry on '_' gives the cid and the count,
 * so '12_30' means cid 12 has 30 questions.
 */
package com.solterix.seafarer.trainning.bean;

import java.util.List;

/**
 * Question counts of chapters, each entry in the form 'cid_count'.
 */
public class NewsNumBean {
    private String msg;
    private List<String> data;

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
