/*
 * Displays one banner item's title, image, body text and publish date, all passed in as intent
 * extras by start. initView copies the extras into fields, and initData writes them into the bound
 * views. The views show real values only if initView's reads happen before initData. The back
 * button closes the screen.
 */
package com.solterix.seafarer.trainning.ui.home.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseActivity;

import java.text.SimpleDateFormat;

import unnamed.AppUtils;
import unnamed.ImageLoader;

public class BannerActivity extends BaseActivity {
    @BindView(R.id.tv_banner_title)
    TextView tvBannerTitle;
    @BindView(R.id.banner_image)
    ImageView bannerImage;
    @BindView(R.id.banner_content)
    TextView bannerContent;
    @BindView(R.id.tv_banner_time)
    TextView tvBannerTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * These defaults last only until initView, which overwrites each one from the intent.
     */
    private String title = "";
    private String imageUrl = "";
    private String content = "";
    private long publishTime = 0;

    /**
     * The extra keys must match those read in initView: "title", "image", "content" and "time".
     */
    public static void start(Activity activity, String title, String image, String content, long publishTime) {
        Intent intent = new Intent(activity, BannerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("image", image);
        intent.putExtra("content", content);
        intent.putExtra("time", publishTime);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_banner;
    }

    @Override
    public void initView() {
        // getStringExtra returns null for any missing key, replacing the empty-string defaults.
        title = getIntent().getStringExtra("title");
        imageUrl = getIntent().getStringExtra("image");
        content = getIntent().getStringExtra("content");
        // Stays 0 when the "time" extra is missing, because 0 is the fallback given here.
        publishTime = getIntent().getLongExtra("time", 0);
    }

    @Override
    public void initData() {
        tvTitle.setText("信息详情");
        tvBannerTitle.setText(title);
        bannerContent.setText(content);
        ImageLoader.with(this).load(imageUrl).into(bannerImage);
        // A new formatter is created on each call. Its pattern renders a four-digit year, a
        // two-digit month and a two-digit day joined by hyphens.
        tvBannerTime.setText(AppUtils.formatTime(publishTime, new SimpleDateFormat("yyyy-MM-dd")));
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }
}
