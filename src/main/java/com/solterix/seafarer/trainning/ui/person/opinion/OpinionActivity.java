/*
 * Runs a feedback screen that takes a required opinion text and an optional contact, and sends
 * both as one JSON string through FeedbackPresenter. The presenter reports back through the
 * FeedbackView callbacks. onRequestStart and onRequestEnd show and hide the loading indicator
 * around each request. showFeedbackResult closes the screen only on a "success" message. Clicks
 * reach onViewClicked through the generated binding class. The contact-type button opens a
 * dropdown popup whose three options only dismiss it and toast a label.
 */
package com.solterix.seafarer.trainning.ui.person.opinion;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.OutBean;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.PopupHelper;
import unnamed.FeedbackPresenter;
import unnamed.FeedbackView;

public class OpinionActivity extends BaseActivity implements FeedbackView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_opinion)
    EditText editOpinion;
    @BindView(R.id.tv_option_lx)
    TextView tvOptionLx;
    @BindView(R.id.edit_opinion_lx)
    EditText editOpinionLx;
    /**
     * Created in initData with this activity as both context and view, so a submit click needs
     * initData to have run first.
     */
    private FeedbackPresenter opinionPresenter;
    /**
     * Holds the most recently shown popup so the option listener can dismiss it; each call to
     * showLxPopup replaces it.
     */
    private PopupHelper popupHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opinion;
    }

    @Override
    protected void initData() {
        tvTitle.setText("意见反馈");
        opinionPresenter = new FeedbackPresenter(OpinionActivity.this, this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.rl_left, R.id.tv_option_lx, R.id.tv_option_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_option_lx:
                showLxPopup();
                break;
            case R.id.tv_option_ok:
                // The text is trimmed first, so whitespace-only input counts as empty and blocks
                // submission. The contact field is never checked and may be sent as an empty
                // string.
                if (AppUtils.isEmpty(editOpinion.getText().toString().trim())) {
                    showToast("请填写意见");
                    return;
                }
                // Builds a two-key payload; for example, opinion "abc" with a blank contact
                // becomes {"content":"abc","contact":""}.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("content", editOpinion.getText().toString().trim());
                    jsonObject.put("contact", editOpinionLx.getText().toString().trim());
                    // Concatenating with "" calls JSONObject.toString, so the presenter receives
                    // the compact JSON text rather than the object.
                    opinionPresenter.submitFeedback(jsonObject + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Inflates pop_menu with no parent and wires its option views before the popup is built. The
     * popup is anchored below tvOptionLx with a 20-pixel vertical offset.
     */
    private void showLxPopup() {
        // popup内容布局
        View view = LayoutInflater.from(this).inflate(R.layout.pop_menu, null);
        bindLxOptions(view);
        // The field is assigned after bindLxOptions runs. This still works because the listener
        // reads popupHelper at click time, not when it is created.
        popupHelper = new PopupHelper.Builder(this)
                .setView(view)
                .setFocusable(true)
                .setBgDarkAlpha(0.7f)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .create()
                .showAsDropDown(tvOptionLx, 0, 20);
    }

    /**
     * One shared listener serves all three option views and picks the label by view id.
     */
    private void bindLxOptions(View view) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the dismiss so a click with no stored popup does not fail.
                if (popupHelper != null) {
                    popupHelper.dismiss();
                }
                String title = "";
                switch (v.getId()) {
                    case R.id.tv_lx_phone:
                        title = "电话";
                        break;
                    case R.id.tv_lx_qq:
                        title = "QQ";
                        break;
                    case R.id.tv_lx_wx:
                        title = "微信";
                        break;
                }
                // The chosen label is only toasted. It is not written into tvOptionLx or the
                // contact field, so it never reaches the submitted JSON.
                showToast(title);
            }
        };


        view.findViewById(R.id.tv_lx_phone).setOnClickListener(listener);
        view.findViewById(R.id.tv_lx_qq).setOnClickListener(listener);
        view.findViewById(R.id.tv_lx_wx).setOnClickListener(listener);
    }

    @Override
    public void onResult(final String result) {

    }

    @Override
    public void showFeedbackResult(OutBean bean) {
        // An exact, case-sensitive match on the message; any other value leaves the screen open
        // with no toast.
        if (bean.getMsg().equals("success")) {
            showToast("反馈成功");
            finish();
        }
    }

    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void onRequestEnd() {
        hideLoading();
    }
}
