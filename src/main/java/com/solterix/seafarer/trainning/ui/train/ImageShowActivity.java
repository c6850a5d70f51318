/*
 * Full-screen image viewer. initView reads the "intentTag" extra into imageTag, initData hands
 * that string to ImageLoader to fill the zoomable PhotoView, and the close control finishes the
 * activity.
 */
package com.solterix.seafarer.trainning.ui.train;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseActivity;

import uk.co.senab.photoview.PhotoView;

import unnamed.ImageLoader;

/**
 * 展示图片
 *
 */
public class ImageShowActivity extends BaseActivity {
    @BindView(R.id.iv_show)
    PhotoView ivShow;
    private String imageTag = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_show;
    }

    @Override
    public void initView() {
        // getStringExtra returns null when the extra is absent, so the empty default is replaced
        // and the loader can receive null.
        imageTag = getIntent().getStringExtra("intentTag");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        ImageLoader.with(this).load(imageTag).into(ivShow);
    }

    @OnClick(R.id.al_image_close)
    public void onViewClicked() {
        finish();
    }
}
