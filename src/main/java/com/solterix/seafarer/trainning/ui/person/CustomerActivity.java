/*
 * Shows a customer-service contact screen chosen by a string tag passed through start(). initView
 * reads the tag, and initData shows it as the title and uses it to pick the text and image. The
 * back area closes the screen.
 */
package com.solterix.seafarer.trainning.ui.person;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseActivity;

public class CustomerActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_image)
    ImageView ivImage;

    private String serviceType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer;
    }

    /**
     * The tag travels as the "tag" intent extra, which initView reads back.
     */
    public static void start(Activity activity, String tag) {
        Intent intent = new Intent(activity, CustomerActivity.class);
        intent.putExtra("tag", tag);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Read here because initData switches on it.
        serviceType = getIntent().getStringExtra("tag");
    }

    @Override
    protected void initData() {
        tvTitle.setText(serviceType);
        // Only the single listed tag fills the name and image. Any other tag leaves them as the
        // layout defines them, with just the title changed.
        switch (serviceType) {
            case "微信客服":
                tvName.setText("请添加客服微信号demo_service");
                ivImage.setBackgroundResource(R.mipmap.customer_wx);
                break;
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }
}
