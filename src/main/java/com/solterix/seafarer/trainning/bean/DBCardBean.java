/*
 * Plain mutable holder for one stored card, with every value kept as a String, including money,
 * price, total and time, so callers parse numbers themselves. The tag decides which of the other
 * fields are meaningful. Fields that the tag does not use stay null, since nothing here sets a
 * default. A public no-argument constructor and one setter per field let a reader fill the card
 * one field at a time.
 */
package com.solterix.seafarer.trainning.bean;

/**
 * A card of the card store (CardDbHelper): tag "0" enrolments, "1" schools, "2" medical
 * appointments, "3" hospitals; each tag fills only its own fields.
 */
public class DBCardBean {
    /**
     * tag is text, so compare it with equals, not ==; for example "1".equals(tag), and not tag ==
     * "1".
     */
    private String tag;
    private String style;
    private String city;
    private String school;
    private String time_style;
    private String title;
    private String time;
    /**
     * money, total and price are text. Double.parseDouble("12.5") gives 12.5, but the same call
     * throws NumberFormatException on non-numeric text and NullPointerException on null.
     */
    private String money;
    private String total;
    private String image;
    private String province;
    private String price;
    private String man;

    /**
     * Leaves every field null; nothing here checks that the fields its tag needs have been set.
     */
    public DBCardBean() {
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getStyle() {
        return this.style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSchool() {
        return this.school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getTime_style() {
        return this.time_style;
    }

    public void setTime_style(String time_style) {
        this.time_style = time_style;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMoney() {
        return this.money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTotal() {
        return this.total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getProvince() {
        return this.province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getPrice() {
        return this.price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMan() {
        return this.man;
    }

    public void setMan(String man) {
        this.man = man;
    }

}
