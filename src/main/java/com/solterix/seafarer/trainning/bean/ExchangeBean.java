/*
 * Holds the reply listing the user's exchange coupons, split into an unused list and a used list
 * that share one coupon type for name and days.
 */
package com.solterix.seafarer.trainning.bean;

import java.util.List;

/**
 * The user's exchange coupons: cc0 received and unused, cc2 used.
 */
public class ExchangeBean {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Neither list is created here, so a list the reply left out stays null and callers must
         * check before iterating.
         */
        private List<UnusedCouponBean> cc0;
        private List<UsedCouponBean> cc2;

        public List<UnusedCouponBean> getCc0() {
            return cc0;
        }

        public List<UsedCouponBean> getCc2() {
            return cc2;
        }

        /**
         * An unused exchange coupon. endtime is epoch milliseconds.
         */
        public static class UnusedCouponBean {
            /**
             * Only unused coupons carry an id; the used ones have none.
             */
            private long id;
            private CouponBean coupon;
            private long endtime;

            public long getId() {
                return id;
            }

            public CouponBean getCoupon() {
                return coupon;
            }

            public long getEndtime() {
                return endtime;
            }

            /**
             * name of the coupon and num, the number of days it grants.
             */
            public static class CouponBean {
                private String name;
                private int num;

                public String getName() {
                    return name;
                }

                public int getNum() {
                    return num;
                }
            }
        }

        /**
         * A used exchange coupon.
         */
        public static class UsedCouponBean {
            /**
             * Reuses the coupon type of UnusedCouponBean, so name and num read the same way in
             * both lists.
             */
            private UnusedCouponBean.CouponBean coupon;
            private long endtime;

            public UnusedCouponBean.CouponBean getCoupon() {
                return coupon;
            }

            public long getEndtime() {
                return endtime;
            }
        }
    }
}
