/*
 * Request body for starting an order, built by the caller through setters: one OrderItemsBean per
 * chosen set meal, with the id and the count both held as text, all gathered into orderItems.
 * There are no getters, so app code can set this object but not read it back.
 */
package com.solterix.seafarer.trainning.bean;

import java.util.List;

/**
 * Body of the order-init request: the chosen set meals and how many of each.
 */
public class BuyPostBean {
    private List<OrderItemsBean> orderItems;

    public void setOrderItems(List<OrderItemsBean> orderItems) {
        this.orderItems = orderItems;
    }

    /**
     * setmid is the set meal id and setmno the count, both sent as strings.
     */
    public static class OrderItemsBean {
        /**
         * Both fields stay null until their setters run, and nothing here checks that either one
         * was set.
         */
        private String setmid;
        private String setmno;

        public void setSetmid(String setmid) {
            this.setmid = setmid;
        }

        public void setSetmno(String setmno) {
            this.setmno = setmno;
        }
    }
}
