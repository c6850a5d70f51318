/*
 * Holds a reply listing schools by id and name.
 */
package com.solterix.seafarer.trainning.bean;

import java.util.List;

/**
 * Schools to choose from, also used as exam places.
 */
public class SchoolBean {
    private String msg;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A long id paired with a name string; nothing here checks that ids are unique.
         */
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
