/*
 * Shows the user's share records: three per-channel share counters and a list. initData sets the
 * title, the list layout and the presenter, and initListener starts loading. showShareRecords
 * fills the counters from the share items and sets a list adapter from getSaNotPays. The whole
 * update sits in a catch that only logs, so a failure partway through leaves the earlier updates
 * in place.
 */
package com.solterix.seafarer.trainning.ui.person.share;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.ShareRecodeAdapter;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.ShareRecodeBean;

import unnamed.RecyclerViewUtils;
import unnamed.ShareRecordPresenter;
import unnamed.ShareRecordView;

public class ShareRecodeActivity extends BaseActivity implements ShareRecordView {
    @BindView(R.id.tv_share_qq_count)
    TextView tvShareQqCount;
    @BindView(R.id.tv_share_wx_count)
    TextView tvShareWxCount;
    @BindView(R.id.tv_share_other_count)
    TextView tvShareOtherCount;
    @BindView(R.id.rec_share_list)
    RecyclerView recShareList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Created in initData and used in initListener, so those two must run in that order.
     */
    private ShareRecordPresenter sharePresenter;
    private ShareRecodeAdapter shareAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_recode;
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的分享");
        RecyclerViewUtils.setupLinearLayout(this, recShareList, false);
        sharePresenter = new ShareRecordPresenter(ShareRecodeActivity.this, this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        sharePresenter.loadShareRecords();
    }

    @Override
    public void onResult(final String result) {

    }

    @OnClick({R.id.rl_left})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showShareRecords(ShareRecodeBean shareRecodeBean) {
        try {
            // Both getData and the item list are null-checked; if either is null, all three
            // counters keep their layout text.
            if (shareRecodeBean.getData() != null && shareRecodeBean.getData().getShareItems() != null) {
                for (int i = 0; i < shareRecodeBean.getData().getShareItems().size(); i++) {
                    ShareRecodeBean.DataBean.ShareItemsBean itemsBean = shareRecodeBean.getData().getShareItems().get(i);
                    // sharetype 0 fills the QQ counter, 1 fills the WX counter, and any other
                    // value fills the "other" counter. For example, items {0,3}, {2,1}, {5,4} show
                    // "3次" for QQ, then "1次" overwritten by "4次" for other.
                    switch (itemsBean.getSharetype()) {
                        case 0:
                            tvShareQqCount.setText(itemsBean.getNum() + "次");
                            break;
                        case 1:
                            tvShareWxCount.setText(itemsBean.getNum() + "次");
                            break;
                        // Several non-0/1 types each overwrite this counter in turn, so only the
                        // last one's num is shown; their values are not added together.
                        default:
                            tvShareOtherCount.setText(itemsBean.getNum() + "次");
                            break;
                    }
                }
            }
            // This check runs separately from the counters block, so the list can be set even when
            // there are no share items.
            if (shareRecodeBean.getData() != null && shareRecodeBean.getData().getSaNotPays() != null) {
                shareAdapter = new ShareRecodeAdapter(shareRecodeBean.getData().getSaNotPays());
                recShareList.setAdapter(shareAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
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
