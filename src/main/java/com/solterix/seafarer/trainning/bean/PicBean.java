/*
 * Mutable holder pairing a picture string with an error flag, which starts false and stays so
 * until setPicError(true) is called.
 */
package com.solterix.seafarer.trainning.bean;

public class PicBean {
    private String pic;
    private boolean picError;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isPicError() {
        return picError;
    }

    public void setPicError(boolean picError) {
        this.picError = picError;
    }
}
