/*
 * Holds one permission row for display: an image resource id, a title and a text.
 */
package com.solterix.seafarer.trainning.bean;

/**
 * One row of the permission list: a drawable resource id, a title and a text.
 */
public class PermissionBean {
    /**
     * An int id, so a row whose image was never set reads as 0.
     */
    private int image;
    private String title;
    private String content;

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
