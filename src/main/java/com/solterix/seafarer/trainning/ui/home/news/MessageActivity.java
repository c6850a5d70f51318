/*
 * Shows the system message list in a vertical RecyclerView, filled from the static
 * HomeFragment.messages list when the screen opens; the left title-bar button closes the screen.
 */
package com.solterix.seafarer.trainning.ui.home.news;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.MessageAdapter;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.fragment.home.HomeFragment;

import unnamed.RecyclerViewUtils;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rec_message)
    RecyclerView recMessage;
    private MessageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        tvTitle.setText("系统消息");
        RecyclerViewUtils.setupLinearLayout(this, recMessage, false);

    }

    @Override
    protected void initListener() {
        // When no messages have been stored there, no adapter is set and the list stays empty.
        if (HomeFragment.messages != null) {
            adapter = new MessageAdapter(HomeFragment.messages);
            recMessage.setAdapter(adapter);
        }
    }


    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }
}
