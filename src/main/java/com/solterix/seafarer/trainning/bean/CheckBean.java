/*
 * Generic reply holder whose data is a plain string rather than a nested object, so one class
 * serves every request that returns a single value, and each caller decides what that string
 * means.
 */
package com.solterix.seafarer.trainning.bean;

/**
 * A reply whose data is a single string: an app version, a download or agreement URL, or an image path.
 */
public class CheckBean {
    private String msg;
    private String data;

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
