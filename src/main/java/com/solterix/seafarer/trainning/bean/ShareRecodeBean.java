/*
 * Holds the share record reply: msg and data. data carries a list of share counts per platform and
 * a list of not-paid entries, each wrapping the invited user's name and head image.
 */
package com.solterix.seafarer.trainning.bean;

import java.util.List;

/**
 * The user's shares: counts per platform and the invited users who have not paid yet.
 */
public class ShareRecodeBean {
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
         * One item per sharetype, with its count in num; for example, sharetype 1 with num 3 reads
         * as three WeChat shares.
         */
        private List<ShareItemsBean> shareItems;
        /**
         * Each entry wraps its user in invitationUser, so readers go one level deeper to reach the
         * name and head image.
         */
        private List<SaNotPaysBean> saNotPays;

        public List<ShareItemsBean> getShareItems() {
            return shareItems;
        }

        public List<SaNotPaysBean> getSaNotPays() {
            return saNotPays;
        }

        /**
         * sharetype 0 is QQ, 1 WeChat, any other value another platform.
         */
        public static class ShareItemsBean {
            private int sharetype;
            private int num;

            public int getSharetype() {
                return sharetype;
            }

            public int getNum() {
                return num;
            }
        }

        public static class SaNotPaysBean {
            private InvitationUserBean invitationUser;

            public InvitationUserBean getInvitationUser() {
                return invitationUser;
            }

            public static class InvitationUserBean {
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
}
