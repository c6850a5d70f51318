/*
 * Holds a parsed note reply: msg, then data with one note of its own and a list of other users'
 * notes, each with its text, creation time and author's name and head image. The nested types
 * follow the reply's nesting, and only getters are declared, so nothing in this file sets a field.
 */
package com.solterix.seafarer.trainning.bean;

import java.util.List;

/**
 * Notes of a question: the user's own note and the notes of other users.
 */
public class NoteBean {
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
         * A single object, not a list; it stays null unless something outside this file sets it,
         * so check getNotes() for null before reading it.
         */
        private NotesBean notes;
        private List<OtherNtsBean> otherNts;

        public NotesBean getNotes() {
            return notes;
        }

        public List<OtherNtsBean> getOtherNts() {
            return otherNts;
        }

        public static class NotesBean {
            private long id;
            private String content;

            public long getId() {
                return id;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * createtime is epoch milliseconds.
         */
        public static class OtherNtsBean {
            private String content;
            private long createtime;
            /**
             * The author of this note, kept as its own nested object rather than as flat fields on
             * the note.
             */
            private NgUserModelBean ngUserModel;

            public String getContent() {
                return content;
            }

            public long getCreatetime() {
                return createtime;
            }

            public NgUserModelBean getNgUserModel() {
                return ngUserModel;
            }

            public static class NgUserModelBean {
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
