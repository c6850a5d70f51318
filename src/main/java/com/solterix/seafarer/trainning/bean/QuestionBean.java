/*
 * Holds a reply of questions: msg and a list of DataBean, each one question with its ids, order,
 * type, title, picture, answer, analysis, flags and option texts. DataBean and its OptionsMapBean
 * implement Parcelable, so a question can be written into a Parcel and rebuilt from it. DataBean
 * writes its OptionsMapBean as a nested parcelable, and that class's own CREATOR rebuilds it when
 * the parcel is read.
 */
package com.solterix.seafarer.trainning.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A list of questions of a chapter or of the free trial.
 */
public class QuestionBean {
    private String msg;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One question. optionsMap holds the texts of options A to D. Parcelable, as it travels in
     * fragment arguments.
     */
    public static class DataBean implements Parcelable {
        private long qid;
        private String qcode;
        private int qorder;
        private long catid;
        private String catcode;
        private int otype;
        private String title;
        private String pic;
        private String answer;
        private String analysis;
        private int isvalid;
        private int isnew;
        private long createtime;
        private OptionsMapBean optionsMap;

        public long getQid() {
            return qid;
        }

        public String getQcode() {
            return qcode;
        }

        public int getQorder() {
            return qorder;
        }

        public long getCatid() {
            return catid;
        }

        public String getCatcode() {
            return catcode;
        }

        public int getOtype() {
            return otype;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAnalysis() {
            return analysis;
        }

        public int getIsvalid() {
            return isvalid;
        }

        public int getIsnew() {
            return isnew;
        }

        public long getCreatetime() {
            return createtime;
        }

        public OptionsMapBean getOptionsMap() {
            return optionsMap;
        }

        /**
         * Rebuilds a question from a Parcel. The reads must follow writeToParcel field for field
         * and type for type (long, String, int...), or every later field is read from the wrong
         * bytes. A new field has to be added at the same place in both methods.
         */
        protected DataBean(Parcel in) {
            qid = in.readLong();
            qcode = in.readString();
            qorder = in.readInt();
            catid = in.readLong();
            catcode = in.readString();
            otype = in.readInt();
            title = in.readString();
            pic = in.readString();
            answer = in.readString();
            analysis = in.readString();
            isvalid = in.readInt();
            isnew = in.readInt();
            createtime = in.readLong();
            // Passes the option class's loader so the nested class can be found when the parcel is
            // read. A null optionsMap written by writeParcelable comes back as null.
            optionsMap = in.readParcelable(OptionsMapBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order and types of these writes define the Parcel layout that the
            // DataBean(Parcel) constructor reads back; the flags are passed on to the nested
            // options.
            dest.writeLong(qid);
            dest.writeString(qcode);
            dest.writeInt(qorder);
            dest.writeLong(catid);
            dest.writeString(catcode);
            dest.writeInt(otype);
            dest.writeString(title);
            dest.writeString(pic);
            dest.writeString(answer);
            dest.writeString(analysis);
            dest.writeInt(isvalid);
            dest.writeInt(isnew);
            dest.writeLong(createtime);
            dest.writeParcelable(optionsMap, flags);
        }

        @Override
        public int describeContents() {
            // 0 means the content holds no file descriptors, and none of the fields does.
            return 0;
        }

        /**
         * Android rebuilds DataBean from a Parcel through a public static field named CREATOR, so
         * its name and modifiers must stay as they are.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Only allocates the array; its slots stay null until they are filled.
                return new DataBean[size];
            }
        };

        public static class OptionsMapBean implements Parcelable {
            private String A;
            private String B;
            private String C;
            private String D;

            public String getA() {
                return A;
            }

            public String getB() {
                return B;
            }

            public String getC() {
                return C;
            }

            public String getD() {
                return D;
            }

            /**
             * Reads the four options in the order A, B, C, D in which writeToParcel wrote them;
             * null strings survive the round trip.
             */
            protected OptionsMapBean(Parcel in) {
                A = in.readString();
                B = in.readString();
                C = in.readString();
                D = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(A);
                dest.writeString(B);
                dest.writeString(C);
                dest.writeString(D);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<OptionsMapBean> CREATOR = new Creator<OptionsMapBean>() {
                @Override
                public OptionsMapBean createFromParcel(Parcel in) {
                    return new OptionsMapBean(in);
                }

                @Override
                public OptionsMapBean[] newArray(int size) {
                    return new OptionsMapBean[size];
                }
            };
        }
    }
}
