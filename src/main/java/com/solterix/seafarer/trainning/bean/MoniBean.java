/*
 * Holds the reply that describes how a category's mock exam is set up: its size, duration, pass
 * mark and points for each question type.
 */
package com.solterix.seafarer.trainning.bean;

/**
 * The mock exam strategy of a category. examtime is in minutes; the values are points per question.
 */
public class MoniBean {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String catcode;
        private long totalNum;
        /**
         * Given in minutes, so a countdown in milliseconds needs examtime × 60,000; 90 minutes
         * gives 5,400,000 ms.
         */
        private long examtime;
        private long pass;
        /**
         * choiceValue, trueFalseValue and relatedValue give the points per question for each type.
         * Multiplying each by its number of questions and adding the results gives the paper's
         * total.
         */
        private double choiceValue;
        private double trueFalseValue;
        private double relatedValue;

        public String getTitle() {
            return title;
        }

        public String getCatcode() {
            return catcode;
        }

        public long getTotalNum() {
            return totalNum;
        }

        public long getExamtime() {
            return examtime;
        }

        public long getPass() {
            return pass;
        }

        public double getChoiceValue() {
            return choiceValue;
        }

        public double getTrueFalseValue() {
            return trueFalseValue;
        }

        public double getRelatedValue() {
            return relatedValue;
        }
    }
}
