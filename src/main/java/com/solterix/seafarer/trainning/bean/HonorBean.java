/*
 * Holds the honour ranking reply as a list of entries, each a user's name and head image with a
 * score.
 */
package com.solterix.seafarer.trainning.bean;

import java.util.List;

/**
 * The honour ranking of a category, best first.
 */
public class HonorBean {
    private String msg;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Mirrors HomeBean.DataBean.HonorsBean field for field, yet the two types are distinct and
     * cannot be assigned to each other.
     */
    public static class DataBean {
        private UserBean user;
        private double score;

        public UserBean getUser() {
            return user;
        }

        public double getScore() {
            return score;
        }

        public static class UserBean {
            private String userName;
            private String headImage;

            public String getUserName() {
                return userName;
            }

            public String getHeadImage() {
                return headImage;
            }
        }
    }
}
