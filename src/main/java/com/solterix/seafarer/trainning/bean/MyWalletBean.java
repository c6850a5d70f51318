/*
 * Holds the wallet reply: the balance and the stored withdrawal password inside a nested
 * WalletBean.
 */
package com.solterix.seafarer.trainning.bean;

/**
 * The user's wallet.
 */
public class MyWalletBean {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private WalletBean wallet;

        public WalletBean getWallet() {
            return wallet;
        }

        /**
         * paymentPassword is empty until the user sets a withdrawal password.
         */
        public static class WalletBean {
            /**
             * The balance is kept as a double exactly as received; nothing here rounds it for
             * display.
             */
            private double amount;
            private String paymentPassword;

            public double getAmount() {
                return amount;
            }

            public String getPaymentPassword() {
                return paymentPassword;
            }
        }
    }
}
