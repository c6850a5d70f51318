/*
 * Builds the feedback body to send: a DataBean holding a category id and the text, filled through
 * setters.
 */
package com.solterix.seafarer.trainning.bean;

/**
 * Body of a question feedback: the category and the text.
 */
public class FeedBean {
    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Offers setters only; nothing here reads the values back.
     */
    public static class DataBean {
        private long catid;
        private String content;

        public void setCatid(long catid) {
            this.catid = catid;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
