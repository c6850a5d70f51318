/*
 * Shows one list screen for three contact modes chosen by a "tag" extra: "QQ", "Group" or "WX".
 * The tag decides which ChatPresenter load call runs and which title is shown. The presenter later
 * delivers a QQGroupBean to showGroupList, which builds a GroupAdapter whose row clicks are routed
 * by the same tag. Loading, hiding and message callbacks from the presenter are passed on to the
 * BaseActivity helpers.
 */
package com.solterix.seafarer.trainning.ui.home.chat;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.GroupAdapter;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.QQGroupBean;

import unnamed.ChatPresenter;
import unnamed.ChatView;
import unnamed.CommonDialog;
import unnamed.AppUtils;
import unnamed.ImageLoader;
import unnamed.RecyclerViewUtils;

public class JoinAndChatActivity extends BaseActivity implements ChatView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rec_group)
    RecyclerView recGroup;
    /**
     * Starts empty but is overwritten from the intent in initData, which yields null if the extra
     * is absent.
     */
    private String tag = "";
    /**
     * Built once in initView and reused for every WX row click, so its image is reloaded each time
     * it is shown.
     */
    private CommonDialog wxDialog;
    private GroupAdapter groupAdapter;
    private ChatPresenter chatPresenter;
    /**
     * Callers must pass "QQ", "Group" or "WX". Any other value makes initListener load nothing and
     * leave the title unchanged.
     */
    public static void start(Activity activity, String tag){
        Intent intent = new Intent(activity, JoinAndChatActivity.class);
        intent.putExtra("tag", tag);
        activity.startActivity(intent);

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_join_group;
    }

    @Override
    public void initData() {
        tag = getIntent().getStringExtra("tag");
    }

    @Override
    public void initView() {
        chatPresenter = new ChatPresenter(this, this);
        RecyclerViewUtils.setupLinearLayout(this, recGroup, false);
        // The dialog layout must contain both ids listed here, because showGroupList looks up
        // iv_wx and iv_wx_close on it.
        wxDialog = new CommonDialog(true, this, R.layout.wx_item,  new int[]{R.id.iv_wx,
                R.id.iv_wx_close});
    }

    @Override
    public void initListener() {
        // Relies on initData having read tag before this runs. A null tag would make this String
        // switch throw NullPointerException.
        switch (tag){
            case "QQ":
                chatPresenter.loadServiceQQ(this);
                tvTitle.setText("客服QQ");
                break;
            case "Group":
                chatPresenter.loadQQGroups(this);
                tvTitle.setText("加入QQ群");
                break;
            case "WX":
                chatPresenter.loadServiceWechat(this);
                tvTitle.setText("客服微信");
                break;
        }
    }

    @Override
    public void showGroupList(QQGroupBean qqGroupBean) {
        // A new adapter is built on each delivery, so a later result replaces the earlier list
        // rather than adding to it.
        groupAdapter = new GroupAdapter(qqGroupBean.getData(), tag);
        groupAdapter.setOnClickQQGroupListener(new GroupAdapter.OnGroupClickListener() {
            @Override
            public void onJoinClick(String key, String qqTxt, String qqImageUrl) {
                // The tag decides which callback value is used: QQ uses qqTxt, Group uses key, and
                // WX ignores both and loads qqImageUrl into the dialog.
                switch (tag){
                    case "QQ":
                        AppUtils.openQQChat(JoinAndChatActivity.this, qqTxt);
                        break;
                    case "Group":
                        AppUtils.joinQQGroup(JoinAndChatActivity.this, key);
                        break;
                    case "WX":
                        wxDialog.show();
                        ImageView imageView= wxDialog.findViewById(R.id.iv_wx);
                        ImageView imageClose= wxDialog.findViewById(R.id.iv_wx_close);
                        ImageLoader.with(JoinAndChatActivity.this).load(qqImageUrl).into(imageView);
                        // A fresh close listener replaces the old one on every show. The null and
                        // isShowing check makes repeated taps on close harmless.
                        imageClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(wxDialog != null && wxDialog.isShowing()){
                                    wxDialog.dismiss();
                                }
                            }
                        });
                        break;
                }
            }
        });
        recGroup.setAdapter(groupAdapter);
    }

    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * Presenter messages appear as toasts.
     */
    @Override
    public void showMessage(String message) {
        showToast(message);
    }
}
