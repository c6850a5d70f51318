/*
 * Pairs a label with a drawable resource id for one home grid cell; both fields have setters, so
 * cells are built in code.
 */
package com.solterix.seafarer.trainning.bean;

/**
 * One icon of the home grid: a name and a drawable resource id.
 */
public class HomeIconBean {
    private String name;
    private int icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
