/*
 * Lists categories, each with a question count whose meaning depends on the trainType string fixed
 * at construction. bindTrain gets the count for each row by querying TestBeanRepository,
 * ExercisesRepository or ReviewRepository with the category id, then sets the category name.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.ClassifyBean;
import com.solterix.seafarer.trainning.widget.QkBaseViewHolder;

import java.util.List;

import unnamed.ExercisesRepository;
import unnamed.ReviewRepository;
import unnamed.TestBeanRepository;

public class TrainAdapter extends BaseQuickAdapter<ClassifyBean.DataBean.CAT4Bean, QkBaseViewHolder> {
    /**
     * Compared against the case labels in bindTrain; a value that matches none leaves tv_train_num
     * showing whatever it showed before.
     */
    private String trainType = "";

    @Override
    protected void convert(QkBaseViewHolder helper, ClassifyBean.DataBean.CAT4Bean bean) {
        bindTrain(helper, bean);
    }

    public TrainAdapter(@Nullable List<ClassifyBean.DataBean.CAT4Bean> data, String trainType) {
        super(R.layout.train_item, data);
        this.trainType = trainType;
    }

    //绑定数据
    protected void bindTrain(QkBaseViewHolder helper, ClassifyBean.DataBean.CAT4Bean bean) {
        switch (trainType) {
            case "未做题":
                // The remaining count is the category total minus the entries found for it: with
                // 50 questions and 12 entries, it shows 38.
                helper.setText(R.id.tv_train_num, (bean.getQuestionNum() - TestBeanRepository.findByCategoryId(bean.getCid()).size()) + "");

                break;
            case "已做题":
                helper.setText(R.id.tv_train_num, TestBeanRepository.findByCategoryId(bean.getCid()).size() + "");

                break;

            case "未做新题":
                // The same subtraction for the "新题" labels: type-1 exercises minus the entries
                // found with isNews 1.
                helper.setText(R.id.tv_train_num, (ExercisesRepository.findByCourseAndType(bean.getCid(), 1).size() - TestBeanRepository.findByCategoryAndIsNews(bean.getCid(), 1).size()) + "");

                break;
            case "已做新题":
                helper.setText(R.id.tv_train_num, TestBeanRepository.findByCategoryAndIsNews(bean.getCid(), 1).size() + "");

                break;

            // Each practice/test pair of labels shares one ReviewRepository query; the three pairs
            // use types 1, 2 and 3 in order.
            case "收藏练习":
            case "收藏测试":
                helper.setText(R.id.tv_train_num, ReviewRepository.findByCourseAndType(bean.getCid(), 1).size() + "");

                break;
            case "错题练习":
            case "错题测试":
                helper.setText(R.id.tv_train_num, ReviewRepository.findByCourseAndType(bean.getCid(), 2).size() + "");

                break;
            case "不确定练习":
            case "不确定测试":
                helper.setText(R.id.tv_train_num, ReviewRepository.findByCourseAndType(bean.getCid(), 3).size() + "");

                break;
            case "章节测试":
                // Shows the category's own question count with no repository lookup.
                helper.setText(R.id.tv_train_num, bean.getQuestionNum() + "");

                break;

        }
        helper.setText(R.id.tv_train_name, bean.getCname());
    }
}
