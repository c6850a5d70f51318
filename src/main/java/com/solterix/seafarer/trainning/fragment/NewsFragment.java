/*
 * Shows the system message tab by asking HomePresenter for the home data and listing only its
 * messages. The request body takes the category from the first saved login state. The fragment
 * acts as the HomeView, so the presenter calls back showHome with the data or onResult with a text
 * to show.
 */
package com.solterix.seafarer.trainning.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.MessageAdapter;
import com.solterix.seafarer.trainning.base.BaseFragment;
import com.solterix.seafarer.trainning.bean.DBLoginStateEntity;
import com.solterix.seafarer.trainning.bean.HomeBean;
import com.solterix.seafarer.trainning.bean.QuestionBean;
import com.solterix.seafarer.trainning.bean.ShareBean;

import java.util.List;

import unnamed.HomePresenter;
import unnamed.HomeView;
import unnamed.LoginStateRepository;
import unnamed.RecyclerViewUtils;

/**
 * The news tab: the system messages of the home data, listed as MessageActivity lists them.
 */
public class NewsFragment extends BaseFragment implements HomeView {

    private TextView tvTitle;
    private RecyclerView recMessage;
    /**
     * Set in initData; initListener needs it set already.
     */
    private HomePresenter presenter;

    @Override
    protected View createView() {
        return LayoutInflater.from(context).inflate(R.layout.fragment_news, null);
    }

    @Override
    protected void initView() {
        tvTitle = rootView.findViewById(R.id.tv_title);
        recMessage = rootView.findViewById(R.id.rec_message);
    }

    @Override
    protected void initData() {
        tvTitle.setText("系统消息");
        RecyclerViewUtils.setupLinearLayout(context, recMessage, false);
        presenter = new HomePresenter(this, this);
    }

    @Override
    protected void initListener() {
        // The same request as the home tab, for the category it last showed.
        List<DBLoginStateEntity> states = new LoginStateRepository().loadAll();
        // Example: a first state whose cid is 12 gives {"catid":12}; with no saved state the body
        // is {} and no category is sent.
        presenter.loadHome(states.isEmpty() ? "{}" : "{\"catid\":" + states.get(0).getCid() + "}");
    }

    @Override
    public void showHome(HomeBean bean) {
        // Each reply replaces the adapter with the messages from bean's data.
        recMessage.setAdapter(new MessageAdapter(bean.getData().getMessages()));
    }

    /**
     * Only messages matter on this screen, so share and question results are ignored.
     */
    @Override
    public void showShare(ShareBean bean) {
    }

    @Override
    public void showQuestion(QuestionBean bean) {
    }

    @Override
    public void onResult(String data) {
        // Any text the presenter reports is shown as a toast.
        showToast(data);
    }

    /**
     * No loading state is shown, so the start and end hooks are left empty.
     */
    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestEnd() {
    }
}
