/*
 * Holds the reply of a registration request, which carries only its msg.
 */
package com.solterix.seafarer.trainning.bean;

/**
 * Reply of a registration.
 */
public class RegisterBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
