/*
 * Holds a reply that carries nothing but its msg string.
 */
package com.solterix.seafarer.trainning.bean;

/**
 * A reply that carries only msg, 'success' when the request went through.
 */
public class OutBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
