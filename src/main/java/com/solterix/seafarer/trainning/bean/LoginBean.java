package com.solterix.seafarer.trainning.bean;

/**
 * Reply of a login.
 */
public class LoginBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
