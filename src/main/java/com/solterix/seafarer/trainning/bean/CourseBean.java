/*
 * Parsed list of the user's courses, with expired and still-valid courses in two lists of
 * different types. The expired type carries only a name and an end time. The valid type adds the
 * category id and the start time. Only getters exist, so app code reads these objects and never
 * builds them.
 */
package com.solterix.seafarer.trainning.bean;

import java.util.List;

/**
 * The user's bought courses, split into expired and not expired.
 */
public class CourseBean {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ExpireBean> expire;
        /**
         * Each getter returns the stored list itself, with no empty-list default.
         */
        private List<NotexpiredBean> notexpired;

        public List<ExpireBean> getExpire() {
            return expire;
        }

        public List<NotexpiredBean> getNotexpired() {
            return notexpired;
        }

        /**
         * An expired course, listed by CourseExpireAdapter.
         */
        public static class ExpireBean {
            private String name;
            /**
             * CourseExpireAdapter passes this value to AppUtils.formatTime with a yyyy-MM-dd
             * pattern, so only the day part reaches the screen.
             */
            private long endtime;

            public String getName() {
                return name;
            }

            public long getEndtime() {
                return endtime;
            }
        }

        /**
         * starttime and endtime are epoch milliseconds.
         */
        public static class NotexpiredBean {
            private long catid;
            private String name;
            /**
             * A course runs from starttime to endtime; for example, a start of 0 and an end of
             * 86400000 span exactly one day.
             */
            private long starttime;
            private long endtime;

            public long getCatid() {
                return catid;
            }

            public String getName() {
                return name;
            }

            public long getStarttime() {
                return starttime;
            }

            public long getEndtime() {
                return endtime;
            }
        }
    }
}
