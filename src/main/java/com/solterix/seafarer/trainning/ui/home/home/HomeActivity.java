/*
 * Hosts four tab fragments in one container, switched by a radio group, and asks the server
 * whether a newer app version exists. initData takes back or creates the home tab and builds the
 * presenter and update dialog, which initListener then uses for tab switching and the first
 * version request. Each tab fragment is created and added once, and showFragment then hides every
 * known tab and shows one. Both server answers come back through checkResult: the updatePrompted
 * flag tells the version answer apart from the download URL answer that the dialog's ok button
 * asks for.
 */
package com.solterix.seafarer.trainning.ui.home.home;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseFragmentActivity;
import com.solterix.seafarer.trainning.bean.CheckBean;
import com.solterix.seafarer.trainning.fragment.FindFragment;
import com.solterix.seafarer.trainning.fragment.NewsFragment;
import com.solterix.seafarer.trainning.fragment.home.HomeFragment;
import com.solterix.seafarer.trainning.fragment.user.UserFragment;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.CheckResultView;
import unnamed.CommonDialog;
import unnamed.LoginStateRepository;
import unnamed.SharePresenter;
import unnamed.TemporaryBeanRepository;

public class HomeActivity extends BaseFragmentActivity implements CheckResultView {


    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rg_home)
    RadioGroup rgHome;

    private HomeFragment homeFragment;
    private NewsFragment newsFragment;
    private FindFragment findFragment;
    private UserFragment userFragment;
    private LoginStateRepository helper = new LoginStateRepository();
    /**
     * Static so code outside this activity can reach the home tab button; initData sets it again
     * on every creation.
     */
    public static RadioButton homeTab;
    private SharePresenter presenter;
    private CommonDialog updateDialog;
    /**
     * Stays false until the update dialog has been shown; after that every "success" answer is
     * read as a download URL and opened.
     */
    private boolean updatePrompted = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the first one included.
        TemporaryBeanRepository.clearAll();
    }

    @Override
    public void initData() {
        homeTab = rbHome;
        // After a recreation the manager holds the tabs it restored; they are taken back here, so
        // none is added twice and showFragment hides them.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof HomeFragment) homeFragment = (HomeFragment) restored;
            else if (restored instanceof NewsFragment) newsFragment = (NewsFragment) restored;
            else if (restored instanceof FindFragment) findFragment = (FindFragment) restored;
            else if (restored instanceof UserFragment) userFragment = (UserFragment) restored;
        }
        // The home tab is created only when the manager did not restore one; it is shown in both
        // cases so that restored tabs other than home end up hidden.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            addFragment(homeFragment);
            showFragment(homeFragment);
        } else {
            showFragment(homeFragment);
        }
        rbHome.setChecked(true);
        // The presenter must exist before initListener runs, since that method sends the version
        // request through it.
        presenter = new SharePresenter(this, this);
        // setCancelable(false) keeps the back key from closing the dialog, and checkResult hides
        // its cancel button, which leaves only ok.
        updateDialog = new CommonDialog(false, this.activity, R.layout.out_item,
                new int[]{R.id.ext_title, R.id.tv_content, R.id.center_cancel, R.id.center_ok});
        updateDialog.setCancelable(false);

    }

    @Override
    public void initListener() {
        rgHome.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case creates and adds its fragment the first time the tab is picked and
                // then shows it; the isHidden check skips a transaction when that tab is already
                // the visible one.
                switch (checkedId) {
                    case R.id.rb_home:
                        if (homeFragment == null) {
                            homeFragment = new HomeFragment();
                            addFragment(homeFragment);
                            showFragment(homeFragment);
                        } else {
                            if (homeFragment.isHidden()) {
                                showFragment(homeFragment);
                            }
                        }
                        break;
                    case R.id.rb_news:
                        if (newsFragment == null) {
                            newsFragment = new NewsFragment();
                            addFragment(newsFragment);
                            showFragment(newsFragment);
                        } else {
                            if (newsFragment.isHidden()) {
                                showFragment(newsFragment);
                            }
                        }
                        break;
                    case R.id.rb_find:
                        if (findFragment == null) {
                            findFragment = new FindFragment();
                            addFragment(findFragment);
                            showFragment(findFragment);
                        } else {
                            if (findFragment.isHidden()) {
                                showFragment(findFragment);
                            }
                        }
                        break;
                    case R.id.rb_user:
                        if (userFragment == null) {
                            userFragment = new UserFragment();
                            addFragment(userFragment);
                            showFragment(userFragment);
                        } else {
                            if (userFragment.isHidden()) {
                                showFragment(userFragment);
                            }
                        }
                        break;
                }
            }
        });
        // Ask the server for the latest Android app version
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("syskey", "APP_VERSION_ANDROID_KEY");
            String jsonData = String.valueOf(requestJson);
            presenter.request(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses commit(), which throws if the activity state has already been saved, while showFragment
     * uses commitAllowingStateLoss.
     */
    private void addFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frag_home, fragment);
        transaction.commit();
    }

    /**
     * Every non-null tab is hidden, the target among them, and the target is then shown in the
     * same transaction, so only it stays visible.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (newsFragment != null) {
            transaction.hide(newsFragment);
        }
        if (findFragment != null) {
            transaction.hide(findFragment);
        }
        if (userFragment != null) {
            transaction.hide(userFragment);
        }
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
    }

    private void removeFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
    }

    @Override
    public void onResult(String result) {

    }

    @Override
    public void checkResult(CheckBean checkBean) {
        // Any message other than "success" is ignored.
        if (checkBean.getMsg().equals("success")) {
            if (updatePrompted) {
                // Second answer carries the download URL
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // ACTION_VIEW hands the parsed URI to whichever installed app handles it, such as
                // a browser for an http address.
                intent.setData(Uri.parse(checkBean.getData()));
                startActivity(intent);
            } else {
                // Only a server version above the app's prompts; "1.2" and "1.2.0" are the same.
                if (isNewer(String.valueOf(checkBean.getData()), AppUtils.getAppVersion(this))) {
                    updatePrompted = true;
                    updateDialog.show();
                    TextView title = updateDialog.findViewById(R.id.ext_title);
                    TextView content = updateDialog.findViewById(R.id.tv_content);
                    TextView center_cancel = updateDialog.findViewById(R.id.center_cancel);
                    TextView center_ok = updateDialog.findViewById(R.id.center_ok);
                    title.setText("更新");
                    content.setText("请下载最新app");
                    center_cancel.setVisibility(View.GONE);
                    // The ok button sends a second request for the download URL; its answer comes
                    // back into checkResult, and because updatePrompted is already true it is
                    // opened.
                    center_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JSONObject requestJson = new JSONObject();
                            try {
                                requestJson.put("syskey", "APP_DOWNLOAD_URL_KEY");
                                String jsonData = String.valueOf(requestJson);
                                presenter.request(jsonData);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Compares dotted versions part by part as numbers (a missing part is 0, letters are skipped).
     */
    private static boolean isNewer(String server, String app) {
        // Example: server "1.10" against app "1.9.3" gives 1 = 1, then 10 > 9, so true. Server
        // "2.0b" against app "2.0" gives 2 = 2 and 0 = 0, with no parts left, so false.
        String[] s = server.split("\\."), a = app.split("\\.");
        for (int i = 0; i < s.length || i < a.length; i++) {
            // The leading "0" turns a part with no digits into "0" rather than an empty string,
            // which would make parseLong throw; a side with no part at that index counts as 0.
            long sv = i < s.length ? Long.parseLong("0" + s[i].replaceAll("\\D", "")) : 0;
            long av = i < a.length ? Long.parseLong("0" + a[i].replaceAll("\\D", "")) : 0;
            if (sv != av) return sv > av;
        }
        // Versions that are equal in every part are not newer.
        return false;
    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onRequestStart() {

    }
}
