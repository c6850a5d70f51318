/*
 * Holds one answer option for a single-choice list: its letter, its text, an optional picture and
 * whether it is chosen, all set once by a constructor.
 */
package com.solterix.seafarer.trainning.bean;

/**
 * One answer option: its letter (answer) and its text (question), with an optional picture.
 */
public class SingleSelectBean {
    private String answer;
    private String question;
    /**
     * Picture of the option, if any.
     */
    private String pic;
    /**
     * Whether the option is chosen.
     */
    private boolean selected;

    /**
     * Leaves pic null and selected false, so the option starts unpicked and without a picture.
     */
    public SingleSelectBean(String answer, String question) {
        this.answer = answer;
        this.question = question;
    }

    /**
     * Sets all four fields, for an option that comes with a picture or starts out chosen.
     */
    public SingleSelectBean(String answer, String question, String pic, boolean selected) {
        this.answer = answer;
        this.question = question;
        this.pic = pic;
        this.selected = selected;
    }

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }
}
