/*
 * Holds the reply that creates an order: msg, plus a data object with the order's id, code, course
 * titles, two amounts and creation time.
 */
package com.solterix.seafarer.trainning.bean;

import java.io.Serializable;

/**
 * A created order. Serializable, as it travels to the order screen in an Intent.
 */
public class OrderInitBean implements Serializable {
    private String msg;
    /**
     * DataBean also implements Serializable; without that, serializing this object would fail with
     * NotSerializableException once data is set.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * title lists the course titles separated by commas; createtime is epoch milliseconds.
     */
    public static class DataBean implements Serializable {
        private long id;
        private String ocode;
        private String title;
        /**
         * oamount and total are two separate double amounts, both read as given with no rounding
         * here.
         */
        private double oamount;
        private double total;
        private long createtime;

        public long getId() {
            return id;
        }

        public String getOcode() {
            return ocode;
        }

        public String getTitle() {
            return title;
        }

        public double getOamount() {
            return oamount;
        }

        public double getTotal() {
            return total;
        }

        public long getCreatetime() {
            return createtime;
        }
    }
}
