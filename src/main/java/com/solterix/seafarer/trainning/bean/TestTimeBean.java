/*
 * Holds the exam reminder reply: msg and a list of reminders. Each reminder has its ids, the exam
 * day, the exam place and a category that also carries its parent category's name.
 */
package com.solterix.seafarer.trainning.bean;

import java.util.List;

/**
 * The user's exam reminders.
 */
public class TestTimeBean {
    private String msg;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * endtime is the exam day in epoch milliseconds; placeId and placeName tell the exam place.
     */
    public static class DataBean {
        private long id;
        private long catid;
        /**
         * For example, an endtime of 86,400,000 is one day after the epoch start; convert it with
         * a time zone before showing the day.
         */
        private long endtime;
        private long placeId;
        private String placeName;
        /**
         * Holds two levels of names: cname of the exam category and, one level up,
         * parentCategory.cname.
         */
        private CategoryBean category;

        public long getId() {
            return id;
        }

        public long getCatid() {
            return catid;
        }

        public long getEndtime() {
            return endtime;
        }

        public long getPlaceId() {
            return placeId;
        }

        public String getPlaceName() {
            return placeName;
        }

        public CategoryBean getCategory() {
            return category;
        }

        public static class CategoryBean {
            private String cname;
            /**
             * Stays null unless something outside this file sets it, so check it for null before
             * reading it.
             */
            private ParentCategoryBean parentCategory;

            public String getCname() {
                return cname;
            }

            public ParentCategoryBean getParentCategory() {
                return parentCategory;
            }

            public static class ParentCategoryBean {
                private String cname;

                public String getCname() {
                    return cname;
                }
            }
        }
    }
}
