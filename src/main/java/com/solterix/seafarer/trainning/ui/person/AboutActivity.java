/*
 * Shows an about screen with a fixed title and a body line made of the app name followed by the
 * version from AppUtils.getAppVersion. The back area closes it.
 */
package com.solterix.seafarer.trainning.ui.person;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseActivity;

import unnamed.AppUtils;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_about)
    TextView tv_about;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        tvTitle.setText("关于本软件");
    }

    @Override
    protected void initListener() {
        // Set in initListener rather than initData, so it depends on that hook being called.
        tv_about.setText("海员培训 " + AppUtils.getAppVersion(this));
    }



    @OnClick(R.id.rl_left)
    public void onViewClicked() {
     finish();
    }
}
