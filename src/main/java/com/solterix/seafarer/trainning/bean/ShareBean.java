/*
 * Holds a share reply: msg and a single string in data.
 */
package com.solterix.seafarer.trainning.bean;

/**
 * Reply of a share request: data is the share address without its scheme.
 */
public class ShareBean {
    private String msg;
    private String data;

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
