/*
 * Read-only holder for the Alipay pay-init reply: a message plus a nested data object whose only
 * string is the signed order. The fields have getters but no setters, so app code can read them
 * but not change them.
 */
package com.solterix.seafarer.trainning.bean;

/**
 * Reply of the Alipay pay-init request: msg and the signed order string handed to PayTask.
 */
public class AliPayBean {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String alipaydata;

        public String getAlipaydata() {
            return alipaydata;
        }
    }
}
