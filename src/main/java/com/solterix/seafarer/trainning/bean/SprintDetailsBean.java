/*
 * Holds one response made of msg and result strings plus a DataBean, which in turn nests an
 * ExamStrategyBean and a QuestionExamBean beside a flag, an image string and a price. Every class
 * here is a mutable holder with the implicit no-argument constructor and plain get/set pairs, with
 * no checks or conversion, so whatever a caller sets is returned unchanged. Fields never set stay
 * at Java defaults: null for strings and nested beans, 0 or 0.0 for numbers and false for the
 * flag. Readers must therefore check getData(), getExamStrategy() and getQuestionExam() for null
 * before reading deeper.
 */
package com.solterix.seafarer.trainning.bean;

/**
 * 类的用途:冲刺的界面的base bean
 */
public class SprintDetailsBean {

    /**
     * Null until setData is called, and every nested value is reached through it.
     */
    private DataBean data;
    /**
     * msg and result are plain strings; nothing in this class parses or compares them.
     */
    private String msg;
    private String result;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returned exactly as set; no success check is made on it here.
     */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created without an enclosing SprintDetailsBean instance.
     */
    public static class DataBean {

        /**
         * Both nested beans start null and are only filled through their setters.
         */
        private ExamStrategyBean examStrategy;
        private QuestionExamBean questionExam;
        /**
         * Read through isDelement() and written through setDelement(), so a bean property name
         * derived from these accessors is delement, not isDelement.
         */
        private boolean isDelement;
        private String historyImg;
        /**
         * Held as a double, so a decimal amount such as 0.1 is stored as its nearest binary value
         * and sums of prices can pick up small rounding errors.
         */
        private double price;

        public QuestionExamBean getQuestionExam() {
            return questionExam;
        }

        public void setQuestionExam(QuestionExamBean questionExam) {
            this.questionExam = questionExam;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public boolean isDelement() {
            return isDelement;
        }

        /**
         * The parameter is named delement, so the plain assignment reaches the field without
         * needing this.
         */
        public void setDelement(boolean delement) {
            isDelement = delement;
        }

        public String getHistoryImg() {
            return historyImg;
        }

        public void setHistoryImg(String historyImg) {
            this.historyImg = historyImg;
        }

        /**
         * Returns null if setExamStrategy was never called.
         */
        public ExamStrategyBean getExamStrategy() {
            return examStrategy;
        }

        public void setExamStrategy(ExamStrategyBean examStrategy) {
            this.examStrategy = examStrategy;
        }

        /**
         * Numbers here are longs and the xxxValue fields are doubles; none of them are
         * range-checked, so zero or negative values pass through exactly as set.
         */
        public static class ExamStrategyBean {

            /**
             * A long, unlike the double xxxValue fields, so it holds only whole numbers.
             */
            private long aggregateScore;
            private String catcode;
            private long catid;
            private long choiceNum;
            private double choiceValue;
            private String code;
            /**
             * createtime and updatetime are raw longs; no unit or conversion is applied in this
             * class.
             */
            private long createtime;
            private long eorder;
            private long examtime;
            private long id;
            /**
             * isvalid and pass are longs rather than booleans, so any whole number can be stored
             * and callers decide how to read it.
             */
            private long isvalid;
            private long pass;
            private long relatedNum;
            private double relatedValue;
            /**
             * remark, title, code and catcode are strings that start null.
             */
            private String remark;
            private String title;
            private long totalNum;
            private long trueFalseNum;
            private double trueFalseValue;
            private long updatetime;

            /**
             * The dialog, dialogS and singleSentence fields follow the same shape as choice,
             * related and trueFalse: a long xxxNum declared beside a double xxxValue.
             */
            private long dialogNum;
            private double dialogValue;
            private long dialogSNum;
            private double dialogSValue;
            private long singleSentenceNum;
            private double singleSentenceValue;

            /**
             * A bean that was never given a value returns 0.
             */
            public long getAggregateScore() {
                return aggregateScore;
            }

            public void setAggregateScore(long aggregateScore) {
                this.aggregateScore = aggregateScore;
            }

            public String getCatcode() {
                return catcode;
            }

            public void setCatcode(String catcode) {
                this.catcode = catcode;
            }

            public long getCatid() {
                return catid;
            }

            public void setCatid(long catid) {
                this.catid = catid;
            }

            public long getChoiceNum() {
                return choiceNum;
            }

            public void setChoiceNum(long choiceNum) {
                this.choiceNum = choiceNum;
            }

            public double getChoiceValue() {
                return choiceValue;
            }

            public void setChoiceValue(double choiceValue) {
                this.choiceValue = choiceValue;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public long getCreatetime() {
                return createtime;
            }

            public void setCreatetime(long createtime) {
                this.createtime = createtime;
            }

            public long getEorder() {
                return eorder;
            }

            public void setEorder(long eorder) {
                this.eorder = eorder;
            }

            public long getExamtime() {
                return examtime;
            }

            public void setExamtime(long examtime) {
                this.examtime = examtime;
            }

            /**
             * This id belongs to ExamStrategyBean and is separate from its catid and from
             * QuestionExamBean's uid.
             */
            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public long getIsvalid() {
                return isvalid;
            }

            public void setIsvalid(long isvalid) {
                this.isvalid = isvalid;
            }

            public long getPass() {
                return pass;
            }

            public void setPass(long pass) {
                this.pass = pass;
            }

            public long getRelatedNum() {
                return relatedNum;
            }

            public void setRelatedNum(long relatedNum) {
                this.relatedNum = relatedNum;
            }

            public double getRelatedValue() {
                return relatedValue;
            }

            public void setRelatedValue(double relatedValue) {
                this.relatedValue = relatedValue;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public long getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(long totalNum) {
                this.totalNum = totalNum;
            }

            public long getTrueFalseNum() {
                return trueFalseNum;
            }

            public void setTrueFalseNum(long trueFalseNum) {
                this.trueFalseNum = trueFalseNum;
            }

            public double getTrueFalseValue() {
                return trueFalseValue;
            }

            public void setTrueFalseValue(double trueFalseValue) {
                this.trueFalseValue = trueFalseValue;
            }

            public long getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(long updatetime) {
                this.updatetime = updatetime;
            }

            public long getDialogNum() {
                return dialogNum;
            }

            public void setDialogNum(long dialogNum) {
                this.dialogNum = dialogNum;
            }

            public double getDialogValue() {
                return dialogValue;
            }

            public void setDialogValue(double dialogValue) {
                this.dialogValue = dialogValue;
            }

            public long getDialogSNum() {
                return dialogSNum;
            }

            public void setDialogSNum(long dialogSNum) {
                this.dialogSNum = dialogSNum;
            }

            public double getDialogSValue() {
                return dialogSValue;
            }

            public void setDialogSValue(double dialogSValue) {
                this.dialogSValue = dialogSValue;
            }

            public long getSingleSentenceNum() {
                return singleSentenceNum;
            }

            public void setSingleSentenceNum(long singleSentenceNum) {
                this.singleSentenceNum = singleSentenceNum;
            }

            /**
             * Returns 0.0 until setSingleSentenceValue is called.
             */
            public double getSingleSentenceValue() {
                return singleSentenceValue;
            }

            public void setSingleSentenceValue(double singleSentenceValue) {
                this.singleSentenceValue = singleSentenceValue;
            }
        }

        /**
         * Its catid is a long like the one in ExamStrategyBean, but the two are set separately and
         * nothing keeps them equal.
         */
        public static class QuestionExamBean {

            /**
             * buynum and question_type are ints, so values above 2147483647 cannot be held, while
             * catid and uid are longs.
             */
            private int buynum;
            private long catid;
            private int question_type;
            private long uid;

            public int getBuynum() {
                return buynum;
            }

            public void setBuynum(int buynum) {
                this.buynum = buynum;
            }

            public long getCatid() {
                return catid;
            }

            public void setCatid(long catid) {
                this.catid = catid;
            }

            public int getQuestion_type() {
                return question_type;
            }

            public void setQuestion_type(int question_type) {
                this.question_type = question_type;
            }

            public long getUid() {
                return uid;
            }

            /**
             * Stored as given, so a uid of 0 cannot be told apart from one that was never set.
             */
            public void setUid(long uid) {
                this.uid = uid;
            }
        }
    }
}
