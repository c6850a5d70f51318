/*
 * Holds the reply listing the user's orders, each with an order code, course titles and a total.
 */
package com.solterix.seafarer.trainning.bean;

import java.util.List;

/**
 * The user's orders.
 */
public class MyOrderBean {
    private String msg;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * title lists the course titles separated by commas.
     */
    public static class DataBean {
        private String ocode;
        /**
         * Splitting on ',' gives the separate course titles; 'A,B' yields two.
         */
        private String title;
        private double total;

        public String getOcode() {
            return ocode;
        }

        public String getTitle() {
            return title;
        }

        public double getTotal() {
            return total;
        }
    }
}
