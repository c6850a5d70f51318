/*
 * Shows a list of honor entries for the category id passed in the "catid" extra. initView reads
 * the id, initData creates the presenter, and initListener sends the request with it, so that
 * order must hold. The presenter reports back through the HonorView callbacks: a loading indicator
 * around the request, a toast for result text, and showHonor with the data for the list.
 */
package com.solterix.seafarer.trainning.ui.honor;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.HonorAdapter;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.HonorBean;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HonorPresenter;
import unnamed.HonorView;
import unnamed.RecyclerViewUtils;

public class HonorActivity extends BaseActivity implements HonorView{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rec_honor)
    RecyclerView recHonor;
    private HonorPresenter presenter;
    private long catId=0;
    private HonorAdapter honorAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_honor;
    }

    @Override
    protected void initView() {
        Intent intent=getIntent();
        // The id is 0 when the intent has no "catid" extra.
        catId=intent.getLongExtra("catid",0);
    }

    @Override
    protected void initData() {
        tvTitle.setText("光荣榜");
        RecyclerViewUtils.setupLinearLayout(this,recHonor,false);
        presenter=new HonorPresenter(this,this);
    }

    @Override
    protected void initListener() {
        try {
            JSONObject requestJson=new JSONObject();
            // The id goes into the request JSON together with "isindex" set to 0.
            requestJson.put("catid",catId);
            requestJson.put("isindex",0);
            String jsonData=String.valueOf(requestJson);
            presenter.request(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showHonor(HonorBean honorBean) {
        // The adapter is built only from the first answer; later answers are ignored because the
        // adapter already exists.
        if(honorAdapter==null) {
            honorAdapter=new HonorAdapter(this,honorBean.getData());
            recHonor.setAdapter(honorAdapter);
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

    @Override
    public void onResult(String result) {
        showToast(result);
    }
}
