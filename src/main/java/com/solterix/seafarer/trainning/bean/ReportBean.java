/*
 * Holds the mock exam results reply: msg and a list of entries, each with a score, a creation time
 * and the time spent.
 */
package com.solterix.seafarer.trainning.bean;

import java.util.List;

/**
 * The user's mock exam results.
 */
public class ReportBean {
    private String msg;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * createtime is in milliseconds, ctime (time spent) in seconds.
     */
    public static class DataBean {
        private double score;
        private long createtime;
        /**
         * For example, a ctime of 125 is 2 minutes 5 seconds.
         */
        private long ctime;

        public double getScore() {
            return score;
        }

        public long getCreatetime() {
            return createtime;
        }

        public long getCtime() {
            return ctime;
        }
    }
}
