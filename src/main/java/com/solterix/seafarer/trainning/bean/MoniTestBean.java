/*
 * Holds the reply for a practice paper. DataBean carries the paper id and either QuestionsBean
 * items for a mock exam or TrainingsBean groups for a sprint paper. QuestionsBean can be written
 * to a Parcel so that a single question can be handed on. TrainingsBean holds DBSprintTestBean
 * entities directly.
 */
package com.solterix.seafarer.trainning.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A mock exam paper (questions) or a sprint paper (trainings).
 */
public class MoniTestBean {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Neither list is created here, and the one a reply does not carry stays null, so callers
     * check the list they expect.
     */
    public static class DataBean {
        private long id;
        private List<QuestionsBean> questions;
        private List<TrainingsBean> trainings;

        public long getId() {
            return id;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public List<TrainingsBean> getTrainings() {
            return trainings;
        }

        /**
         * One mock exam question. A non-empty topic marks a linked question; otherwise otype 0 is
         * single choice and 1 true/false. Parcelable, as it travels in fragment arguments.
         */
        public static class QuestionsBean implements Parcelable {
            private long qid;
            private String qcode;
            private int otype;
            private String topic;
            private String title;
            private String pic;
            private String answer;
            private String analysis;
            /**
             * Typed as QuestionBean's options map; since it goes through writeParcelable and
             * readParcelable, that type must itself be Parcelable.
             */
            private QuestionBean.DataBean.OptionsMapBean optionsMap;

            public long getQid() {
                return qid;
            }

            public String getQcode() {
                return qcode;
            }

            public int getOtype() {
                return otype;
            }

            public String getTopic() {
                return topic;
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

            public QuestionBean.DataBean.OptionsMapBean getOptionsMap() {
                return optionsMap;
            }

            /**
             * The only declared constructor; it reads the fields in the order writeToParcel writes
             * them, so the two must change together.
             */
            protected QuestionsBean(Parcel in) {
                qid = in.readLong();
                qcode = in.readString();
                otype = in.readInt();
                topic = in.readString();
                title = in.readString();
                pic = in.readString();
                answer = in.readString();
                analysis = in.readString();
                // Passes the options type's class loader so Android can find that class while
                // rebuilding the nested object.
                optionsMap = in.readParcelable(QuestionBean.DataBean.OptionsMapBean.class.getClassLoader());
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeLong(qid);
                dest.writeString(qcode);
                dest.writeInt(otype);
                dest.writeString(topic);
                dest.writeString(title);
                dest.writeString(pic);
                dest.writeString(answer);
                dest.writeString(analysis);
                // Writes the nested options object last with the same flags, matching the final
                // read in the Parcel constructor.
                dest.writeParcelable(optionsMap, flags);
            }

            @Override
            public int describeContents() {
                // 0 because a question holds no file descriptors.
                return 0;
            }

            /**
             * Android finds this field by the name CREATOR when it rebuilds a QuestionsBean, for
             * example when reading it back from a Bundle.
             */
            public static final Creator<QuestionsBean> CREATOR = new Creator<QuestionsBean>() {
                @Override
                public QuestionsBean createFromParcel(Parcel in) {
                    return new QuestionsBean(in);
                }

                @Override
                public QuestionsBean[] newArray(int size) {
                    return new QuestionsBean[size];
                }
            };
        }

        /**
         * One question type of a sprint paper (otype and its title) with its questions, which
         * PreloadTask stores locally.
         */
        public static class TrainingsBean {
            private int otype;
            private String title;
            /**
             * Holds the greenDAO entity type itself, so these questions can be written to the
             * local table without conversion, with their answer fields at the values the reply
             * gave.
             */
            private List<DBSprintTestBean> questions;

            public int getOtype() {
                return otype;
            }

            public String getTitle() {
                return title;
            }

            public List<DBSprintTestBean> getQuestions() {
                return questions;
            }
        }
    }
}
