/*
 * Home screen fragment for the selected training category: a picture banner, an eight-tile feature
 * grid, category statistics and an honor ranking list. The category id starts from the first
 * stored login-state row in initData and changes when a ClassifyEvent arrives over EventBus; that
 * handler saves the choice and calls initListener, which asks HomePresenter for the home data. The
 * presenter answers through the HomeView callbacks. showHome refreshes the banner, statistics and
 * ranking and adopts the server's category, showShare opens the share screen, and showQuestion
 * stores questions before starting a free test. presenter and loginStateDao are created in
 * initData, and the event handler, initListener and the click handlers all use them.
 */
package com.solterix.seafarer.trainning.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.HomeHonorAdapter;
import com.solterix.seafarer.trainning.adapter.HomeIconAdapter;
import com.solterix.seafarer.trainning.base.BaseFragment;
import com.solterix.seafarer.trainning.bean.DBLoginStateEntity;
import com.solterix.seafarer.trainning.bean.HomeBean;
import com.solterix.seafarer.trainning.bean.HomeIconBean;
import com.solterix.seafarer.trainning.bean.QuestionBean;
import com.solterix.seafarer.trainning.bean.ShareBean;
import com.solterix.seafarer.trainning.ui.classify.ClassifyActivity;
import com.solterix.seafarer.trainning.ui.home.ShareInitActivity;
import com.solterix.seafarer.trainning.ui.home.home.HomeActivity;
import com.solterix.seafarer.trainning.ui.honor.HonorActivity;
import com.solterix.seafarer.trainning.ui.login.LoginActivity;
import com.solterix.seafarer.trainning.ui.practice.PracticeActivity;
import com.solterix.seafarer.trainning.ui.test.MoHomeActivity;
import com.solterix.seafarer.trainning.ui.test.ReportActivity;
import com.solterix.seafarer.trainning.ui.test.TestActivity;
import com.solterix.seafarer.trainning.ui.train.TrainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppLog;
import unnamed.BannerImageLoader;
import unnamed.ClassifyEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.HomePresenter;
import unnamed.HomeView;
import unnamed.LoadingDialog;
import unnamed.LoginStateRepository;
import com.youth.banner.listener.OnBannerClickListener;
import unnamed.RecyclerViewUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UserDataUtil;

public class HomeFragment extends BaseFragment implements HomeView{

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_slip)
    ImageView ivSlip;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_right)
    AutoRelativeLayout rlRight;
    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.rel_home_icon)
    RecyclerView relHomeIcon;
    @BindView(R.id.rel_ranking)
    RecyclerView relRanking;
    @BindView(R.id.srf_home)
    SmartRefreshLayout srfHome;
    @BindView(R.id.iv_freed)
    ImageView ivFreed;
    @BindView(R.id.tv_test_count)
    TextView tvTestCount;
    @BindView(R.id.tv_man_count)
    TextView tvManCount;
    @BindView(R.id.tv_up_time)
    TextView tvUpTime;
    @BindView(R.id.tv_vor)
    TextView tvVor;

    /**
     * iconResIds and iconNames are parallel arrays read by the same index in initData. Both hold
     * eight entries, and the grid click switch handles positions 0 to 7, so a new tile needs an
     * icon, a name and a new case.
     */
    private int[] iconResIds = {R.mipmap.chapter_train, R.mipmap.chapter_test, R.mipmap.simulation,
            R.mipmap.synchronization, R.mipmap.collect_home, R.mipmap.error_test, R.mipmap.uncertain, R.mipmap.report};

    private String[] iconNames = {"章节练习", "章节测试", "模拟考试", "学习新题", "复习收藏", "复习错题", "复习不确定", "成绩报告"};
    private List<HomeIconBean> iconBeans = new ArrayList<>();
    private HomeIconAdapter iconAdapter;
    private HomeHonorAdapter honorAdapter;
    private List<String> titles = new ArrayList<>();
    private List<String> pictures = new ArrayList<>();
    /**
     * 0 means no category is known yet. initListener then sends the request without catid, and
     * showHome replaces this with the server's category id.
     */
    private long categoryId = 0;
    /**
     * Static, so it outlives this fragment; showQuestion replaces it with a new list on every
     * call.
     */
    public static List<QuestionBean.DataBean> questions;

    private LoadingDialog loadingDialog;

    @Override
    protected View createView() {
        return LayoutInflater.from(context).inflate(R.layout.fragment_home, null);
    }

    private LoginStateRepository loginStateDao;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so ClassifyEvents reach this
        // fragment for its whole lifetime, not only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        loadingDialog = new LoadingDialog(getContext(),false);
        ivIcon.setVisibility(View.GONE);
        ivSlip.setVisibility(View.VISIBLE);
        rlRight.setVisibility(View.VISIBLE);
        loginStateDao = new LoginStateRepository();
        // Only the first stored row is read. With an empty table categoryId stays 0 and the title
        // keeps its layout text.
        List<DBLoginStateEntity> loginStateEntities = loginStateDao.loadAll();
        if (loginStateEntities.size()>0){
            DBLoginStateEntity state=loginStateEntities.get(0);
            categoryId = state.getCid();
            tvTitle.setText(state.getCname());
        }
        // Feature tiles go in a four-column grid and the ranking in a linear list.
        RecyclerViewUtils.setupGridLayout(getContext(), relHomeIcon, 4, true);
        RecyclerViewUtils.setupLinearLayout(getContext(), relRanking, false);

        // The loop runs to iconResIds.length, so iconNames must be at least as long or the lookup
        // throws.
        for (int i = 0; i < iconResIds.length; i++){
            HomeIconBean iconBean = new HomeIconBean();
            iconBean.setIcon(iconResIds[i]);
            iconBean.setName(iconNames[i]);
            iconBeans.add(iconBean);
        }
        iconAdapter = new HomeIconAdapter(iconBeans);
        relHomeIcon.setAdapter(iconAdapter);
        iconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the array order. Tiles 0 and 3 to 6 open TrainActivity with the
                // tile's own name as its label, and every tile passes the current categoryId.
                switch (position){
                    case 0:
                        TrainActivity.start(getActivity(), "章节练习", categoryId);
                        break;
                    case 1:
                        Intent intent=new Intent(getContext(),PracticeActivity.class);
                        intent.putExtra("catid",categoryId);
                        startActivity(intent);
                        break;
                    case 2:
                        // The mock exam tile checks login here. Without a login it shows a toast
                        // and opens LoginActivity, and the return skips starting the exam.
                        if (!UserDataUtil.isLoggedIn()){
                            showToast("请先登陆");
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            return;
                        }
                        Intent examIntent=new Intent(getContext(), MoHomeActivity.class);
                        examIntent.putExtra("catid",categoryId);
                        startActivity(examIntent);
                        break;
                    case 3:
                        TrainActivity.start(getActivity(), "学习新题", categoryId);
                        break;
                    case 4:
                        TrainActivity.start(getActivity(), "复习收藏", categoryId);
                        break;
                    case 5:
                        TrainActivity.start(getActivity(), "复习错题", categoryId);
                        break;
                    case 6:
                        TrainActivity.start(getActivity(), "复习不确定", categoryId);
                        break;
                    case 7:
                        ReportActivity.start(getActivity(), categoryId);
                        break;
                }
            }
        });
        // Created last in initData. initListener, onViewClicked and onClassifyEvent's reload all
        // call it, so they must not run before this line.
        presenter=new HomePresenter(this,this);
    }

    private HomePresenter presenter;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassifyEvent(ClassifyEvent event){
        List<DBLoginStateEntity> loginStateEntities = loginStateDao.loadAll();
        if (loginStateEntities.size()==0){
            DBLoginStateEntity state=new DBLoginStateEntity();
            state.setCcode(event.getCcode());
            state.setCid(event.getCid());
            state.setCname(event.getCname());
            loginStateDao.save(state);
        }else {
            DBLoginStateEntity state=loginStateEntities.get(0);
            state.setCcode(event.getCcode());
            state.setCid(event.getCid());
            state.setCname(event.getCname());
            loginStateDao.update(state);
        }
        // An empty category code also toggles the home tab of HomeActivity.
        if (event.getCcode().equals("")){
            HomeActivity.homeTab.toggle();
        }
        // Set before initListener so the request carries the new id. For example, an event with
        // cid 12 produces the body {"catid":12}.
        categoryId = event.getCid();
        tvTitle.setText(event.getCname());
        initListener();
    }

    @Override
    protected void initListener() {
        try {
            JSONObject requestJson=new JSONObject();
            // With categoryId 0 the body is "{}", and the category the server returns is adopted
            // in showHome.
            if (categoryId != 0) {
                requestJson.put("catid", categoryId);
            }

            // String.valueOf on a JSONObject yields its JSON text, which is the parameter the
            // presenter sends.
            String param = String.valueOf(requestJson);
            presenter.loadHome(param);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.rl_right, R.id.iv_freed,  R.id.rl_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                startActivity(new Intent(getContext(), ClassifyActivity.class));
                break;
            // The share link request is answered in showShare.
            case R.id.rl_right:
                presenter.loadShare();
                break;
            case R.id.iv_freed:
                // The free trial needs a login just like the mock exam tile, and the return skips
                // the dialog and the request.
                if (!UserDataUtil.isLoggedIn()){
                    showToast("请先登陆");
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                // Shown before the request. onRequestEnd dismisses it.
                loadingDialog.show();
                JSONObject requestJson=new JSONObject();
                try {
                    // Unlike initListener, catid is always put here, even when it is 0.
                    requestJson.put("catid", categoryId);
                    String param = String.valueOf(requestJson);
                    presenter.loadQuestion(param);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void showHome(HomeBean homeBean) {
        // Both lists are cleared first, so the banner shows only this response's pictures.
        // pictures and titles stay index-aligned because each scrollbar entry adds one item to
        // each.
        pictures.clear();
        titles.clear();
        messages = homeBean.getData().getMessages();
        // The server's category overrides the local categoryId, and lastCategoryId keeps a static
        // copy of it.
        categoryId = homeBean.getData().getCategory().getCid();
        tvTitle.setText(homeBean.getData().getCategory().getCname());
        lastCategoryId = categoryId;
        List<HomeBean.DataBean.ScrollbarBean> scrollbar = homeBean.getData().getScrollbar();
        for (int i = 0; i < scrollbar.size(); i++){
            pictures.add(scrollbar.get(i).getPic());
            titles.add(scrollbar.get(i).getTitle());
        }
        startBanner();
        // An exception from binding is logged and swallowed, so the banner update above stays in
        // place. A failure in bindCategory also skips bindHonors.
        try {
            bindCategory(homeBean.getData().getCategory());
            bindHonors(homeBean.getData().getHonors());
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.error(e.getMessage());
        }
    }

    @Override
    public void showShare(ShareBean shareBean) {
        String url = "http://"+shareBean.getData();
        ShareInitActivity.start(getActivity(), url);
    }

    @Override
    public void showQuestion(QuestionBean questionBean) {
        // TestActivity starts only when questions were returned. On an empty list the user stays
        // on the home screen, and onRequestEnd still dismisses the dialog.
        questions = new ArrayList<>();
        questions.addAll(questionBean.getData());
        if (questions.size()>0)
            TestActivity.start(getActivity(), categoryId, "免费试用","免费试用");
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A new adapter is built on every showHome call. Any row click opens HonorActivity for the
     * current category, whatever the position.
     */
    private void bindHonors(final List<HomeBean.DataBean.HonorsBean> honors) {
        honorAdapter = new HomeHonorAdapter(getContext(), honors);
        relRanking.setAdapter(honorAdapter);
        honorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getContext(),HonorActivity.class);
                intent.putExtra("catid",categoryId);
                startActivity(intent);
            }
        });
    }

    private void bindCategory(HomeBean.DataBean.CategoryBean category) {
        tvTestCount.setText(category.getQuestionNum() +"");
        tvManCount.setText(category.getBuynum() + "");
        // Date(long) reads updateTime as epoch milliseconds, and "yy.MM" renders it as a two-digit
        // year, a dot and a two-digit month.
        Date date = new Date(category.getUpdateTime());
        SimpleDateFormat format = new SimpleDateFormat("yy.MM");
        tvUpTime.setText(format.format(date));
        tvVor.setText(category.getCversion() + "");

    }

    /**
     * Called on every showHome: update swaps in the refilled lists and start resumes auto-play.
     * The click listener does nothing.
     */
    private void startBanner() {
        //设置banner样式
        bannerHome.setBannerStyle(6);
        //设置指示器位置
        bannerHome.setIndicatorGravity(1);
        //设置图片加载器
        bannerHome.setImageLoader(new BannerImageLoader());
        //设置图片及标题集合
        bannerHome.update(pictures, titles);
        //设置轮播时间
        bannerHome.setDelayTime(5000);
        //开始轮播
        bannerHome.start();
        //设置点击banner监听
        bannerHome.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(int position) {
            }
        });
    }

    @Override
    public void onResult(String result) {

    }

    @Override
    public void onRequestEnd() {
        // The null check covers a callback that arrives before initData has created the dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate. Without it EventBus would keep a reference to the
        // destroyed fragment and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Static copies filled in showHome, readable without a fragment instance.
     */
    public static long lastCategoryId;
    public static List<HomeBean.DataBean.MessagesBean> messages;
}
