/*
 * Holds the reply listing the user's past sprint papers, with one DataBean per paper giving its
 * score and answer counts.
 */
package com.solterix.seafarer.trainning.bean;

import java.util.List;

/**
 * The user's past sprint papers.
 */
public class HistorySprintBean {
    private String msg;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * titile is the paper title 'position-course'. updatetime is in milliseconds, ctime in seconds.
     * rnum and wnum count right and wrong answers out of num.
     */
    public static class DataBean {
        private int question_type;
        private String titile;
        /**
         * updatetime and ctime use different units, so ctime must be multiplied by 1000 before it
         * is compared with updatetime; for example, 1,700 s becomes 1,700,000 ms.
         */
        private long updatetime;
        private long ctime;
        private double score;
        private int num;
        private int rnum;
        /**
         * num minus rnum minus wnum gives the questions counted as neither right nor wrong; num
         * 100, rnum 70 and wnum 20 leave 10.
         */
        private int wnum;
        private int buynum;

        public int getQuestion_type() {
            return question_type;
        }

        public String getTitile() {
            return titile;
        }

        public long getUpdatetime() {
            return updatetime;
        }

        public long getCtime() {
            return ctime;
        }

        public double getScore() {
            return score;
        }

        public int getNum() {
            return num;
        }

        public int getRnum() {
            return rnum;
        }

        public int getWnum() {
            return wnum;
        }

        public int getBuynum() {
            return buynum;
        }
    }
}
