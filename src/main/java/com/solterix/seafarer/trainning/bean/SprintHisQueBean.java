/*
 * Holds the reply of a past sprint paper: msg, and data with the list of its questions.
 * QuestionsBean declares only fields, so nothing in this file reads or sets them.
 */
package com.solterix.seafarer.trainning.bean;

import java.util.List;

/**
 * The questions of a past sprint paper.
 */
public class SprintHisQueBean {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<QuestionsBean> questions;

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        /**
         * One question of the paper, handed to ReportTask with the whole list; its fields are
         * named as the local sprint table's columns, which ReportTask copies them into, with
         * opt the option the user picked and right/error 1 for a right or wrong pick.
         */
        public static class QuestionsBean {
            private long qid;
            private String qcode;
            private int qorder;
            private long catid;
            private int otype;
            private String questionTypeName;
            private String topic;
            /**
             * topicVoUrl and voUrl are plain strings; nothing here checks or resolves them.
             */
            private String topicVoUrl;
            private String title;
            private String voUrl;
            private String pic;
            /**
             * option1 to option4 hold the four option texts, and option1Pic to option4Pic hold
             * their pictures in the same order.
             */
            private String option1;
            private String option2;
            private String option3;
            private String option4;
            private String option1Pic;
            private String option2Pic;
            private String option3Pic;
            private String option4Pic;
            private String answer;
            private String analysis;
            private String opt;
            private int right;
            private int error;
        }
    }
}
