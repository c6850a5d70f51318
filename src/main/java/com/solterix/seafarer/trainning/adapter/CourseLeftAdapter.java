/*
 * Reuses ClassifyLeftAdapter unchanged for the first-level categories, passing the CAT1 list
 * straight to its constructor.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;

import com.solterix.seafarer.trainning.bean.ClassifyBean;

import java.util.List;

/**
 * Describe : 购买和兑换课程左侧的一级分类列表，与分类课程左侧的列表相同
 */
public class CourseLeftAdapter extends ClassifyLeftAdapter {

    public CourseLeftAdapter(@Nullable List<ClassifyBean.DataBean.CAT1Bean> data) {
        super(data);
    }
}
