/*
 * Lets the user send feedback about a new question, tagged with a subject chosen on another
 * screen. Opening the picker sends the user to ClassifyActivity, and the choice comes back as a
 * ClassSelectEvent over EventBus, which fills both the label and classId. On submit, the chosen id
 * and the typed text are wrapped in a FeedBean, turned into JSON with Gson and handed to
 * FeedBackPresenter. The presenter answers through the FeedBackView callbacks, and success closes
 * the screen. The EventBus registration made in initView is released in onDestroy.
 */
package com.solterix.seafarer.trainning.ui.person.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.FeedBackBean;
import com.solterix.seafarer.trainning.bean.FeedBean;
import com.solterix.seafarer.trainning.ui.classify.ClassifyActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ClassSelectEvent;
import unnamed.AppUtils;
import unnamed.FeedBackPresenter;
import unnamed.FeedBackView;

public class FeedBackActivity extends BaseActivity implements FeedBackView{
    @BindView(R.id.tv_title)
    TextView tvTitle; //标题
    @BindView(R.id.tv_feedback_class)
    TextView tvFeedbackClass; //选择分类
    @BindView(R.id.edit_feedback)
    EditText editFeedback; //编辑反馈内容

    /**
     * Zero stands for "no subject picked yet". Submit refuses while it is still zero, so an event
     * carrying id 0 would also be rejected.
     */
    private long classId = 0;
    private FeedBackPresenter presenter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        tvTitle.setText("反馈新题");
        // Registration must happen before the picker is opened, or its ClassSelectEvent is lost;
        // onDestroy removes it again so the bus holds no reference to a finished activity.
        EventBus.getDefault().register(this);
        presenter = new FeedBackPresenter(this,this);
    }

    /**
     * Delivered on the main thread, so the label can be updated directly. A later event simply
     * replaces the earlier choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedBackEvent(ClassSelectEvent event){
        tvFeedbackClass.setText(event.getName());
        classId = event.getId();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.rl_left, R.id.rl_select_class,R.id.tv_feedback_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.rl_select_class: //选择分类
                // The "反馈" string travels as data to the picker, which can use it to tell this
                // caller apart from others.
                navigateToWithData(ClassifyActivity.class, "反馈");
                break;
            case R.id.tv_feedback_ok: //提交
                // Checks run in order (subject first, then content), so only the first missing
                // item is reported.
                if (classId == 0){
                    showToast("请选择科目");
                    return;
                }
                String feedContent = editFeedback.getText().toString();
                // Whether whitespace-only text counts as empty depends on AppUtils.isEmpty; the
                // text is not trimmed here.
                if (AppUtils.isEmpty(feedContent)){
                    showToast("请输入反馈内容");
                    return;
                }
                FeedBean feedBean = new FeedBean();
                FeedBean.DataBean data = new FeedBean.DataBean();
                data.setCatid(classId);
                data.setContent(feedContent);
                feedBean.setData(data);
                Gson gson = new Gson();
                // The JSON keys follow FeedBean's field names as Gson serialises them, with the
                // subject id and the text nested under the data object.
                String param = gson.toJson(feedBean);
                presenter.submitFeedback(this,param);

                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void onFeedBackSuccess(FeedBackBean data) {
        showToast("反馈成功");
        finish();
    }

    @Override
    public void onError(String msg) {

    }
}
