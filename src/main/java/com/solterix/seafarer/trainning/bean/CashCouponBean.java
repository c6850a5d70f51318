/*
 * Parsed list of the user's cash coupons, grouped by state into four lists of the same element
 * type. Each element is a coupon-to-user record with its id and end time, wrapped around a nested
 * couponCash that holds the coupon's name and amount. Only getters exist, so app code reads these
 * objects and never builds them.
 */
package com.solterix.seafarer.trainning.bean;

import java.util.List;

/**
 * The user's cash coupons by state: cc0 usable, cc1 locked, cc2 used, cc3 expired.
 */
public class CashCouponBean {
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
         * Because the four lists share one element type, the same adapter code can bind any of
         * them. Each getter returns the stored list itself, with no empty-list default.
         */
        private List<UserCouponBean> cc0;
        private List<UserCouponBean> cc1;
        private List<UserCouponBean> cc2;
        private List<UserCouponBean> cc3;

        public List<UserCouponBean> getCc0() {
            return cc0;
        }

        public List<UserCouponBean> getCc1() {
            return cc1;
        }

        public List<UserCouponBean> getCc2() {
            return cc2;
        }

        public List<UserCouponBean> getCc3() {
            return cc3;
        }

        /**
         * One coupon held by the user. id is the coupon-to-user id the order screen sends back; endtime
         * is epoch milliseconds.
         */
        public static class UserCouponBean {
            private long id;
            private long endtime;
            private CouponCashBean couponCash;

            public long getId() {
                return id;
            }

            public long getEndtime() {
                return endtime;
            }

            public CouponCashBean getCouponCash() {
                return couponCash;
            }

            public static class CouponCashBean {
                private String name;
                /**
                 * amount is an int, so a coupon value is held only in whole units; a fractional
                 * amount in the reply has nowhere to go.
                 */
                private int amount;

                public String getName() {
                    return name;
                }

                public int getAmount() {
                    return amount;
                }
            }
        }
    }
}
