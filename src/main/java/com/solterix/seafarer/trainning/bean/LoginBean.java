/*
 * Holds the login reply: a message and a DataBean with the token and the user's profile fields.
 */
package com.solterix.seafarer.trainning.bean;

/**
 * Reply of a login: the token later calls send as Authorization, and the user's data the screens
 * show.
 */
public class LoginBean {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept exactly as received; nothing here stores it elsewhere or renews it.
         */
        private String token;
        private String userName;
        private String telephone;
        private String headImage;

        public String getToken() {
            return token;
        }

        public String getUserName() {
            return userName;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getHeadImage() {
            return headImage;
        }
    }
}
