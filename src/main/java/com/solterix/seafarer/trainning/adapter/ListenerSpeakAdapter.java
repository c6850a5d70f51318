/*
 * Shows chapter rows for a practice or test list whose kind is the type string given at
 * construction. For most kinds the count column is the number of questions QuestionRepository
 * returns for the chapter id under a code tied to that kind, and chapter tests show the chapter's
 * question count. Chapter practice adds a done counter that becomes a reset button once every
 * question is done; tapping it passes the chapter id and name to the registered listener.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.ClassifyBean;

import java.util.List;

import unnamed.QuestionRepository;

public class ListenerSpeakAdapter extends BaseQuickAdapter<ClassifyBean.DataBean.CAT5Bean, BaseViewHolder> {
    /**
     * Matched against the case labels; each practice and test pair shares one repository code, and
     * an unmatched type sets only the chapter name.
     */
    private String type = "";

    public OnTrainClickListener clickListener;

    public ListenerSpeakAdapter(@Nullable List<ClassifyBean.DataBean.CAT5Bean> data, String type) {
        super(R.layout.train_item, data);
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, ClassifyBean.DataBean.CAT5Bean item) {
        bindTrainItem(helper, item);
    }

    protected void bindTrainItem(BaseViewHolder helper, ClassifyBean.DataBean.CAT5Bean item) {
        switch (type) {
            case "收藏练习":
            case "收藏测试": {
                int selectsize = QuestionRepository.getQuestionsByType(item.getCid(), 2).size();
                helper.setText(R.id.tv_train_num, "" + selectsize);
                break;
            }
            case "错题练习":
            case "错题测试": {
                int wrongsize = QuestionRepository.getQuestionsByType(item.getCid(), 1).size();
                helper.setText(R.id.tv_train_num, "" + wrongsize);
                break;
            }
            case "不确定练习":
            case "不确定测试": {
                int markssize = QuestionRepository.getQuestionsByType(item.getCid(), 3).size();
                helper.setText(R.id.tv_train_num, "" + markssize);
                break;
            }
            case "章节测试": {
                helper.setText(R.id.tv_train_num, "" + item.getQuestionNum());
                break;
            }
            // With 20 questions, 7 done shows "7/" then "20"; 20 done shows "重置/" then "20" and
            // makes the prefix tappable.
            case "章节练习": {
                TextView tv_done_num = helper.getView(R.id.tv_done_num);
                int donesize = QuestionRepository.getQuestionsByType(item.getCid(), 4).size();
                // Only this kind makes the done counter visible; other kinds leave its visibility
                // as the layout or a recycled row had it.
                tv_done_num.setVisibility(View.VISIBLE);
                if (donesize == item.getQuestionNum()) {
                    tv_done_num.setText("重置/");
                    tv_done_num.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (clickListener != null)
                                clickListener.onTrainClick(item.getCid(), item.getCname());
                        }
                    });
                } else {
                    tv_done_num.setText(donesize + "/");
                    // A recycled row may still hold a done chapter's reset listener.
                    tv_done_num.setOnClickListener(null);
                    // setOnClickListener marks a view clickable even when given null, so
                    // clickability is turned off after it.
                    tv_done_num.setClickable(false);
                }
                helper.setText(R.id.tv_train_num, "" + item.getQuestionNum());
                break;
            }
        }
        helper.setText(R.id.tv_train_name, item.getCname());
    }

    public void setOnClickTrainListener(OnTrainClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnTrainClickListener {
        void onTrainClick(long cid, String cname);
    }
}
