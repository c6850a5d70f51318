/*
 * Holds the reply to a withdrawal quote, with the charge and the resulting amount as doubles.
 */
package com.solterix.seafarer.trainning.bean;

/**
 * A withdrawal quote: the service charge and the amount left after it.
 */
public class MoneyBean {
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
         * Both amounts are doubles, so sums of them can carry binary rounding; for example, 0.1 +
         * 0.2 gives 0.30000000000000004.
         */
        private double serviceCharge;
        private double targetAmount;

        public double getServiceCharge() {
            return serviceCharge;
        }

        public double getTargetAmount() {
            return targetAmount;
        }
    }
}
