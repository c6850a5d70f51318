/*
 * Parsed category tree, delivered as four flat lists rather than as nested children, so code that
 * shows one level filters the next list by its parent's key. A second-level item finds its
 * first-level parent when its parentCode equals that parent's ccode. Third-level items carry both
 * parentCode and parentId, while fourth-level chapters carry only parentId. Every class is
 * Serializable so a whole tree can be put in a Bundle; a field whose type is not Serializable
 * would make that fail at runtime.
 */
package com.solterix.seafarer.trainning.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The category tree, one flat list per level. Children point at their parent by parentCode (CAT_2,
 * CAT_3) or parentId (CAT_3, CAT_4). Serializable, as it travels in fragment arguments.
 */
public class ClassifyBean implements Serializable {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * None of these Serializable classes declares a serialVersionUID, so Java computes one from
     * the class shape; changing a field can make a copy serialized earlier unreadable.
     */
    public static class DataBean implements Serializable {
        /**
         * Each getter returns the stored list itself, so a caller that sorts it or removes from it
         * changes the tree for every other holder.
         */
        private List<CAT1Bean> CAT_1;
        private List<CAT2Bean> CAT_2;
        private List<CAT3Bean> CAT_3;
        private List<CAT4Bean> CAT_4;

        public List<CAT1Bean> getCAT_1() {
            return CAT_1;
        }

        public List<CAT2Bean> getCAT_2() {
            return CAT_2;
        }

        public List<CAT3Bean> getCAT_3() {
            return CAT_3;
        }

        public List<CAT4Bean> getCAT_4() {
            return CAT_4;
        }

        /**
         * A first-level item has no cid, so its children can find it only by its ccode.
         */
        public static class CAT1Bean implements Serializable {
            private String cname;
            private String ccode;

            public String getCname() {
                return cname;
            }

            public String getCcode() {
                return ccode;
            }
        }

        public static class CAT2Bean implements Serializable {
            private long cid;
            private String cname;
            private String ccode;
            /**
             * parentCode is a String, so matching it against a CAT1Bean ccode needs equals, not
             * ==.
             */
            private String parentCode;

            public long getCid() {
                return cid;
            }

            public String getCname() {
                return cname;
            }

            public String getCcode() {
                return ccode;
            }

            public String getParentCode() {
                return parentCode;
            }
        }

        /**
         * cid and parentId are primitive longs, so a value missing from the reply reads as 0 and
         * cannot be told apart from a real id of 0.
         */
        public static class CAT3Bean implements Serializable {
            private long cid;
            private String cname;
            private String ccode;
            private String parentCode;
            private long parentId;

            public long getCid() {
                return cid;
            }

            public String getCname() {
                return cname;
            }

            public String getCcode() {
                return ccode;
            }

            public String getParentCode() {
                return parentCode;
            }

            public long getParentId() {
                return parentId;
            }
        }

        /**
         * A chapter with its question count.
         */
        public static class CAT4Bean implements Serializable {
            /**
             * A chapter has no ccode or parentCode, so parentId is its only link to a parent.
             */
            private long cid;
            private String cname;
            private long parentId;
            private int questionNum;

            public long getCid() {
                return cid;
            }

            public String getCname() {
                return cname;
            }

            public long getParentId() {
                return parentId;
            }

            public int getQuestionNum() {
                return questionNum;
            }
        }

        /**
         * A listening and speaking chapter. questionNum is filled in later from the chapter counts.
         */
        public static class CAT5Bean implements Serializable {
            /**
             * No DataBean list holds this type, so parsing this reply never produces one.
             * questionNum stays 0 until setQuestionNum is called, and that is the only setter in
             * the tree.
             */
            private long cid;
            private String cname;
            private int questionNum;

            public long getCid() {
                return cid;
            }

            public String getCname() {
                return cname;
            }

            public int getQuestionNum() {
                return questionNum;
            }

            public void setQuestionNum(int questionNum) {
                this.questionNum = questionNum;
            }
        }
    }
}
