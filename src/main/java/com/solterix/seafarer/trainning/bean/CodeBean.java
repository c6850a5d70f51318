/*
 * Parsed reply of an SMS code request, whose nested data object holds the code and the phone
 * number. Both are strings, so leading zeros in either are kept.
 */
package com.solterix.seafarer.trainning.bean;

/**
 * Reply of an SMS code request: the code sent and the phone number it went to.
 */
public class CodeBean {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String smscode;
        private String telephone;

        public String getSmscode() {
            return smscode;
        }

        public String getTelephone() {
            return telephone;
        }
    }
}
