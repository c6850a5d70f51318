/*
 * Parsed reply after a cash coupon is applied, nested as data.order and holding the order's two
 * amounts. The coupon's effect is the gap between them: an oamount of 100.0 with a total of 80.0
 * means 20.0 was taken off.
 */
package com.solterix.seafarer.trainning.bean;

/**
 * Reply of applying a cash coupon to an order: the order with its new amounts.
 */
public class CashOrderBean {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        /**
         * oamount is the amount before the coupon, total the amount to pay.
         */
        public static class OrderBean {
            private double oamount;
            private double total;

            public double getOamount() {
                return oamount;
            }

            public double getTotal() {
                return total;
            }
        }
    }
}
