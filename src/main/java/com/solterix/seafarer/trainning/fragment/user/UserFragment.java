/*
 * Shows the user page: a header with avatar and name, plus ten clickable rows that each open
 * another screen. onResume refreshes the header from the login state and from stored preferences.
 * onViewClicked gates every row behind login, sending a logged-out user to LoginActivity instead
 * of the chosen screen. The two header views come in through @BindView, and the BaseFragment init
 * hooks are left empty.
 */
package com.solterix.seafarer.trainning.fragment.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.MyApplication;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseFragment;
import com.solterix.seafarer.trainning.ui.buy.BuyCourseActivity;
import com.solterix.seafarer.trainning.ui.course.CourseActivity;
import com.solterix.seafarer.trainning.ui.login.LoginActivity;
import com.solterix.seafarer.trainning.ui.person.PersonActivity;
import com.solterix.seafarer.trainning.ui.person.SettingActivity;
import com.solterix.seafarer.trainning.ui.person.feedback.FeedBackActivity;
import com.solterix.seafarer.trainning.ui.person.opinion.OpinionActivity;
import com.solterix.seafarer.trainning.ui.person.order.MyOrderListActivity;
import com.solterix.seafarer.trainning.ui.person.share.ShareRecodeActivity;
import com.solterix.seafarer.trainning.ui.person.testnews.TestNewsActivity;
import com.solterix.seafarer.trainning.ui.wallet.WalletActivity;

import unnamed.ImageLoader;
import unnamed.PrefsStore;
import unnamed.UserDataUtil;

/**
 * 我的界面
 */

public class UserFragment extends BaseFragment {
    /**
     * Shows either the stored head image or the default header mipmap, depending on login state at
     * resume.
     */
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    /**
     * Both values are read again from preferences on every resume while logged in; until then they
     * stay empty strings.
     */
    private String headImage = "";
    private String userName = "";

    @Override
    protected View createView() {
        // Inflating with a null root means the layout's root is not attached here, and its layout
        // params from a parent are not applied.
        return LinearLayout.inflate(context, R.layout.fragment_user, null);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * All ten ids are bound to this one method, so every row shares the login gate below.
     */
    @OnClick({R.id.rl_header, R.id.ll_order, R.id.ll_share, R.id.rl_ke
            , R.id.ll_money, R.id.rl_buy, R.id.rl_feed_new
            , R.id.rl_test_news, R.id.rl_opinion, R.id.rl_setting})
    public void onViewClicked(View view) {
        // The check runs before the switch, so a logged-out tap on any row, even rl_header, shows
        // the toast and opens LoginActivity, and nothing else happens.
        if (!UserDataUtil.isLoggedIn()) {
            showToast("请先登陆");
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }

        // An id not matched by any case does nothing; only the ten listed ids are wired to this
        // method.
        switch (view.getId()) {
            case R.id.rl_header:
                startActivity(new Intent(getContext(), PersonActivity.class));
                break;
            case R.id.ll_order:
                startActivity(new Intent(getContext(), MyOrderListActivity.class));
                break;
            case R.id.ll_share:
                startActivity(new Intent(getActivity(), ShareRecodeActivity.class));
                break;
            case R.id.rl_ke:
                startActivity(new Intent(context, CourseActivity.class));
                break;
            case R.id.ll_money:
                startActivity(new Intent(getActivity(), WalletActivity.class));
                break;
            case R.id.rl_buy:
                startActivity(new Intent(context, BuyCourseActivity.class));
                break;
            case R.id.rl_feed_new:
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.rl_test_news:
                startActivity(new Intent(getActivity(), TestNewsActivity.class));
                break;
            case R.id.rl_opinion:
                startActivity(new Intent(getActivity(), OpinionActivity.class));
                break;
            case R.id.rl_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // For a logged-out user, the method returns before reading preferences, so a name or image
        // from an earlier session is replaced by the placeholder text and default image.
        if (!UserDataUtil.isLoggedIn()) {
            tvHeadName.setText("未登录，点击登录");
            ImageLoader.with(this).load(R.mipmap.header).into(ivHeader);
            return;
        }

        // The name comes from the "userName" preference key; the view is null-checked before use
        // in case the binding has been cleared.
        userName = PrefsStore.getString(MyApplication.getContext(), "userName");
        if (tvHeadName != null) {
            tvHeadName.setText(userName);
        }
        // The "headImage" preference value is handed to ImageLoader as the image source for the
        // avatar.
        headImage = PrefsStore.getString(MyApplication.getContext(), "headImage");
        if (ivHeader != null) {
            ImageLoader.with(this).load(headImage).into(ivHeader);
        }
    }
}
