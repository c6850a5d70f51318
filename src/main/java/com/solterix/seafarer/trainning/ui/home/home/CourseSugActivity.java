/*
 * Shows a course description passed in under the "describe" extra, under a fixed title, with a
 * back button that closes the screen.
 */
package com.solterix.seafarer.trainning.ui.home.home;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseActivity;

public class CourseSugActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_course_sug)
    TextView tvCourseSug;
    private String description = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_course_sug;
    }

    @Override
    public void initData() {
        // Becomes null if the extra is absent, and setText then shows empty text.
        description = getIntent().getStringExtra("describe");
    }

    @Override
    public void initView() {
        tvTitle.setText("课程介绍");
    }

    @Override
    public void initListener() {
        // Uses the value that initData read, so it must run after initData.
        tvCourseSug.setText(description);
    }

    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }
}
