/*
 * Carries only the server's message text for a submitted question feedback.
 */
package com.solterix.seafarer.trainning.bean;

/**
 * Reply of a question feedback.
 */
public class FeedBackBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
