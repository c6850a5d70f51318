/*
 * Holds a contact list reply: msg and a list of entries, each with a name, key, qq number and
 * picture.
 */
package com.solterix.seafarer.trainning.bean;

import java.util.List;

/**
 * Contact entries: QQ groups or customer service accounts.
 */
public class QQGroupBean {
    private String msg;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * All four fields are plain strings, qq included, so any leading zeros of a number are kept.
     */
    public static class DataBean {
        private String name;
        private String key;
        private String qq;
        private String pic;

        public String getName() {
            return name;
        }

        public String getKey() {
            return key;
        }

        public String getQq() {
            return qq;
        }

        public String getPic() {
            return pic;
        }
    }
}
