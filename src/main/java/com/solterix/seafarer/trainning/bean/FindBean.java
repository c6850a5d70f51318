package com.solterix.seafarer.trainning.bean;

/**
 * One entry of the discover list: a title and a drawable resource id.
 */
public class FindBean {
    private String title;
    private int icon;

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
