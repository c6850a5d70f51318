/*
 * Account settings screen that shows the app's cache size, clears the cache after a confirmation
 * dialog, and opens the two customer service pages and the about page.
 */
package com.solterix.seafarer.trainning.ui.person;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseActivity;

import unnamed.AppUtils;
import unnamed.CommonDialog;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_clear_size)
    TextView tvClearSize;
    /**
     * Created once and reused; its title, content and button listeners are set again on each open.
     */
    private CommonDialog clearDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        tvTitle.setText("账户设置");
        clearDialog = new CommonDialog(true, activity, R.layout.out_item,
                new int[]{R.id.ext_title, R.id.tv_content, R.id.center_cancel, R.id.center_ok});


    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // Fills the size label once when the screen is set up and again after each clear.
        updateCacheSize();
    }

    /**
     * If reading the size throws, the error is only logged and the label keeps its previous text.
     */
    private void updateCacheSize() {
        try {
            String cacheSize = AppUtils.getCacheSize(this);
            tvClearSize.setText (cacheSize) ;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.al_about, R.id.rl_left, R.id.al_clear, R.id.rl_customer_qq,
            R.id.rl_customer_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.al_clear:
                // The dialog is shown first, then its views are filled and wired.
                clearDialog.show();
                TextView titleTv = clearDialog.findViewById(R.id.ext_title);
                titleTv.setText("清理缓存");
                TextView contentTv = clearDialog.findViewById(R.id.tv_content);
                // If the size cannot be read, the content view keeps whatever text it had.
                try {
                    String cacheSize = AppUtils.getCacheSize(this);
                    contentTv.setText("可清理文件共" + cacheSize + ",是否清理？");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                clearDialog.findViewById(R.id.center_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearDialog.dismiss();
                    }
                });
                clearDialog.findViewById(R.id.center_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the cache and then recomputes the size, so the label reflects the
                        // cache after clearing.
                        clearDialog.dismiss();
                        AppUtils.clearAppCache(SettingActivity.this);
                        updateCacheSize();
                    }
                });
                break;
            case R.id.rl_customer_wx:
                // Both customer service rows open the same activity and differ only in the title
                // argument.
                CustomerActivity.start(this, "微信客服");
                break;
            case R.id.rl_customer_qq:
                CustomerActivity.start(this, "QQ客服");
                break;
            case R.id.al_about:
                navigateTo(AboutActivity.class);
                break;
        }
    }
}
