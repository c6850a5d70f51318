/*
 * Mutable data holder for one purchasable head entry with its id and name, monthly and quarterly
 * prices with matching ids, a selection flag, two stored totals and a count. It also holds a list
 * of CourseInfo children carrying the same kind of per-child data. Nothing here computes anything:
 * totals, counts and flags hold whatever a caller sets, and nothing ties them to courseInfos.
 * toString prints every field, and the child list prints through each CourseInfo.toString.
 */
package com.solterix.seafarer.trainning.bean;

import java.util.List;

/**
 * 获取购买课程实体类
 */
public class BuyClassifyBean {

    private long headCatid;
    private String headName;
    private int isvalid;
    /**
     * Prices are doubles, so sums of them can carry binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double monthSprice;
    private double quartSprice;
    private long monthId;//包月id
    private long quartId;//包季id
    /**
     * The accessors are isHeadCheck and setHeadCheck, so bean-style introspection sees the
     * property as headCheck.
     */
    private boolean isHeadCheck;//一标题是否选择
    /**
     * Stored, not derived: no code here adds monthSprice or child prices into it.
     */
    private double allMonthMoney;//包月总价
    private double allQuartMoney;//包季总价
    private int countHead;//课程总数
    /**
     * Null until setCourseInfos is called; the list is held by reference, so edits to it show
     * through this bean.
     */
    private List<CourseInfo> courseInfos;

    public long getHeadCatid() {
        return headCatid;
    }

    public void setHeadCatid(long headCatid) {
        this.headCatid = headCatid;
    }

    public String getHeadName() {
        return headName;
    }

    public void setHeadName(String headName) {
        this.headName = headName;
    }

    public int getIsvalid() {
        return isvalid;
    }

    public void setIsvalid(int isvalid) {
        this.isvalid = isvalid;
    }

    public double getMonthSprice() {
        return monthSprice;
    }

    public void setMonthSprice(double monthSprice) {
        this.monthSprice = monthSprice;
    }

    public double getQuartSprice() {
        return quartSprice;
    }

    public void setQuartSprice(double quartSprice) {
        this.quartSprice = quartSprice;
    }

    public long getMonthId() {
        return monthId;
    }

    public void setMonthId(long monthId) {
        this.monthId = monthId;
    }

    public long getQuartId() {
        return quartId;
    }

    public void setQuartId(long quartId) {
        this.quartId = quartId;
    }

    public boolean isHeadCheck() {
        return isHeadCheck;
    }

    public void setHeadCheck(boolean headCheck) {
        isHeadCheck = headCheck;
    }

    public double getAllMonthMoney() {
        return allMonthMoney;
    }

    public void setAllMonthMoney(double allMonthMoney) {
        this.allMonthMoney = allMonthMoney;
    }

    public double getAllQuartMoney() {
        return allQuartMoney;
    }

    public void setAllQuartMoney(double allQuartMoney) {
        this.allQuartMoney = allQuartMoney;
    }

    public int getCountHead() {
        return countHead;
    }

    public void setCountHead(int countHead) {
        this.countHead = countHead;
    }

    public List<CourseInfo> getCourseInfos() {
        return courseInfos;
    }

    public void setCourseInfos(List<CourseInfo> courseInfos) {
        this.courseInfos = courseInfos;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as null, including a null courseInfos.
        return "BuyClassifyBean{" +
                "headCatid=" + headCatid +
                ", headName='" + headName + '\'' +
                ", isvalid=" + isvalid +
                ", monthSprice=" + monthSprice +
                ", quartSprice=" + quartSprice +
                ", monthId=" + monthId +
                ", quartId=" + quartId +
                ", isHeadCheck=" + isHeadCheck +
                ", allMonthMoney=" + allMonthMoney +
                ", allQuartMoney=" + allQuartMoney +
                ", countHead=" + countHead +
                ", courseInfos=" + courseInfos +
                '}';
    }

    /**
     * Static nested class, so a CourseInfo can be created and kept without any BuyClassifyBean
     * instance.
     */
    public static class CourseInfo{
        private long childCatid;
        private String childName;
        private int isvalid;
        /**
         * Same double pricing as the head entry, with the same rounding behaviour when summed.
         */
        private double childMonthSprice;
        private double childQuartSprice;
        private long monthChildId;//包月id
        private long quartChildId;//包季id
        /**
         * Independent of the head's isHeadCheck, and nothing in this class keeps the two in step;
         * bean introspection sees it as childCheck.
         */
        private boolean isChildCheck;//是否选择
        /**
         * Stored count that holds whatever the caller sets.
         */
        private int countChild;//子课程总数

        public long getChildCatid() {
            return childCatid;
        }

        public void setChildCatid(long childCatid) {
            this.childCatid = childCatid;
        }

        public String getChildName() {
            return childName;
        }

        public void setChildName(String childName) {
            this.childName = childName;
        }

        public int getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(int isvalid) {
            this.isvalid = isvalid;
        }

        public double getChildMonthSprice() {
            return childMonthSprice;
        }

        public void setChildMonthSprice(double childMonthSprice) {
            this.childMonthSprice = childMonthSprice;
        }

        public double getChildQuartSprice() {
            return childQuartSprice;
        }

        public void setChildQuartSprice(double childQuartSprice) {
            this.childQuartSprice = childQuartSprice;
        }

        public long getMonthChildId() {
            return monthChildId;
        }

        public void setMonthChildId(long monthChildId) {
            this.monthChildId = monthChildId;
        }

        public long getQuartChildId() {
            return quartChildId;
        }

        public void setQuartChildId(long quartChildId) {
            this.quartChildId = quartChildId;
        }

        public boolean isChildCheck() {
            return isChildCheck;
        }

        public void setChildCheck(boolean childCheck) {
            isChildCheck = childCheck;
        }

        public int getCountChild() {
            return countChild;
        }

        public void setCountChild(int countChild) {
            this.countChild = countChild;
        }

        @Override
        public String toString() {
            // Printed for each element when the outer toString prints courseInfos.
            return "CourseInfo{" +
                    "childCatid=" + childCatid +
                    ", childName='" + childName + '\'' +
                    ", isvalid=" + isvalid +
                    ", childMonthSprice=" + childMonthSprice +
                    ", childQuartSprice=" + childQuartSprice +
                    ", monthChildId=" + monthChildId +
                    ", quartChildId=" + quartChildId +
                    ", isChildCheck=" + isChildCheck +
                    ", countChild=" + countChild +
                    '}';
        }
    }
}
