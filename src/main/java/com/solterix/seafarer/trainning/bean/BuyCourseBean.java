/*
 * Parsed list of the set meals on sale, with a month list and a quarter list inside the data
 * object. Callers pair the entries by position, so months.get(i) and quarters.get(i) must describe
 * the same course. If the two lists differ in length or order, a lookup at i either goes past the
 * end or takes another course's price. Only getters exist, so app code reads these objects but
 * never builds them.
 */
package com.solterix.seafarer.trainning.bean;

import java.util.List;

/**
 * Set meals on sale: one month entry and one quarter entry per course, read at the same index.
 */
public class BuyCourseBean {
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
         * Both getters return the stored list itself, with no empty-list default, so a list
         * missing from the reply arrives as whatever the field holds.
         */
        private List<MonthsBean> months;
        private List<QuartersBean> quarters;

        public List<MonthsBean> getMonths() {
            return months;
        }

        public List<QuartersBean> getQuarters() {
            return quarters;
        }

        /**
         * One monthly set meal. catid ties it to a category, id is the set meal sent when buying.
         */
        public static class MonthsBean {
            private long catid;
            private String name;
            private int isvalid;
            private long id;
            /**
             * sprice is a double, so adding prices can leave small errors; for example 0.1 + 0.2
             * gives 0.30000000000000004.
             */
            private double sprice;

            public long getCatid() {
                return catid;
            }

            public String getName() {
                return name;
            }

            public int getIsvalid() {
                return isvalid;
            }

            public long getId() {
                return id;
            }

            public double getSprice() {
                return sprice;
            }
        }

        /**
         * One quarterly set meal, matched to its month entry by list index.
         */
        public static class QuartersBean {
            /**
             * Holds only an id and a price; the name and category have to come from the month
             * entry at the same index.
             */
            private long id;
            private double sprice;

            public long getId() {
                return id;
            }

            public double getSprice() {
                return sprice;
            }
        }
    }
}
