/*
 * Shows a share screen whose only content is an image loaded from a string passed in the starting
 * intent's "code" extra. initData copies the extra into a field, initListener hands that field to
 * Glide, so the image reflects whatever the field holds when initListener runs. The back area
 * simply closes the screen.
 */
package com.solterix.seafarer.trainning.ui.person.code;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseActivity;

public class CodeDownActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle; //标题

    @BindView(R.id.iv_code_down)
    ImageView ivCodeDown;

    /**
     * Starts empty, but initData overwrites it with the raw extra, which is null when the intent
     * carries no "code" entry.
     */
    private String code = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_code_down;
    }

    @Override
    public void initData() {
        code = getIntent().getStringExtra("code");
    }

    @Override
    public void initView() {
        tvTitle.setText("软件分享");
    }

    @Override
    public void initListener() {
        // Glide treats the string as its load model, so it can be a URL or another source Glide
        // understands; the request is tied to this activity's lifecycle through with(this).
        Glide.with(this).load(code).into(ivCodeDown);
    }

    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }
}
