/*
 * Holds the home page reply. Its DataBean carries lists of messages, banner entries and honour
 * ranks plus a single category. Each list item has its own nested type.
 */
package com.solterix.seafarer.trainning.bean;

import java.util.List;

/**
 * Home page data: messages, the current category, banner entries and the honour ranking.
 */
public class HomeBean {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MessagesBean> messages;
        /**
         * A single object rather than a list, since the reply carries only one current category.
         */
        private CategoryBean category;
        private List<ScrollbarBean> scrollbar;
        private List<HonorsBean> honors;

        /**
         * None of the lists is created here; a list the reply omits stays null, so callers check
         * before iterating.
         */
        public List<MessagesBean> getMessages() {
            return messages;
        }

        public CategoryBean getCategory() {
            return category;
        }

        public List<ScrollbarBean> getScrollbar() {
            return scrollbar;
        }

        public List<HonorsBean> getHonors() {
            return honors;
        }

        public static class MessagesBean {
            private String title;
            private String img;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * updateTime is epoch milliseconds.
         */
        public static class CategoryBean {
            private long cid;
            private String cname;
            private int questionNum;
            private int buynum;
            private long updateTime;
            /**
             * Unlike the numeric fields around it, cversion is a string and is kept exactly as
             * received.
             */
            private String cversion;

            public long getCid() {
                return cid;
            }

            public String getCname() {
                return cname;
            }

            public int getQuestionNum() {
                return questionNum;
            }

            public int getBuynum() {
                return buynum;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public String getCversion() {
                return cversion;
            }
        }

        public static class ScrollbarBean {
            private String pic;
            private String title;

            public String getPic() {
                return pic;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Has the same fields as HonorBean.DataBean but is a separate type, so the two cannot be
         * assigned to each other or share one typed list.
         */
        public static class HonorsBean {
            private UserBean user;
            private double score;

            public UserBean getUser() {
                return user;
            }

            public double getScore() {
                return score;
            }

            /**
             * Only the name and head image are kept for each ranked user.
             */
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
}
