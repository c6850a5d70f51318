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
         * One question of the paper, handed to ReportTask with the whole list.
         */
        public static class QuestionsBean {
        }
    }
}
