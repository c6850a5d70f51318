/*
 * Lets the user choose a school or a company, plus an area, before moving on to registration.
 * Tapping the study or worker row does three things: it sets selectedIdKey, clears selectedId and
 * shows the matching list. It also asks SchoolPresenter to load that list, but only while the list
 * is still empty. The presenter answers through the SchoolView callbacks below. Item clicks and
 * the address picker fill selectedId and area, and the next button hands these and the key to
 * RegisterActivity.start. An activity result with code 200 is passed back to this screen's caller,
 * and this screen then closes.
 */
package com.solterix.seafarer.trainning.ui.regist.select;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.SchoolAdapter;
import com.solterix.seafarer.trainning.adapter.WorkerAdapter;
import com.solterix.seafarer.trainning.base.BaseFragmentActivity;
import com.solterix.seafarer.trainning.bean.SchoolBean;
import com.solterix.seafarer.trainning.bean.WorkerBean;
import com.solterix.seafarer.trainning.ui.regist.RegisterActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressGroup;
import unnamed.AddressItem;
import unnamed.AddressPickerBuilder;
import unnamed.AddressSelectListener;
import unnamed.CityPickerStyle;
import unnamed.RecyclerViewUtils;
import unnamed.SchoolPresenter;
import unnamed.SchoolView;

public class SelectActivity extends BaseFragmentActivity implements SchoolView {


    /**
     * Created in initData with this activity as both context and view, so its results arrive in
     * showSchools, showCompanies, showCities and the request callbacks.
     */
    private SchoolPresenter schoolPresenter;

    @BindView(R.id.tv_study)
    TextView tvStudy;
    @BindView(R.id.tv_worker)
    TextView tvWorker;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.rec_school)
    RecyclerView recSchool;
    @BindView(R.id.rec_worker)
    RecyclerView recWorker;

    /**
     * Backing lists for the adapters; they only grow, and an empty list is what makes a category
     * tap trigger a load.
     */
    private List<SchoolBean.DataBean> schoolList = new ArrayList<>();
    private List<WorkerBean.DataBean> workerList = new ArrayList<>();
    private SchoolAdapter schoolAdapter;
    private WorkerAdapter workerAdapter;
    /**
     * Id of the picked school or company, as text; empty until an item is clicked and emptied
     * again on every category switch.
     */
    private String selectedId = "";
    /**
     * Either "schoolId" or "companyId", whichever category row was tapped last; still empty if
     * neither was tapped.
     */
    private String selectedIdKey = "";
    /**
     * Id of the picked address item; empty until one is chosen in the picker.
     */
    private String area = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        schoolPresenter = new SchoolPresenter(this,this);
        // Both lists get their layout here, before any adapter arrives from the presenter.
        RecyclerViewUtils.setupLinearLayout(this, recSchool, false);
        RecyclerViewUtils.setupLinearLayout(this, recWorker, false);
    }

    @Override
    protected void initListener() {
    }


    @OnClick({R.id.rl_select_left, R.id.al_study, R.id.al_worker, R.id.tv_next, R.id.al_local})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_left:
                finish();
                break;
            case R.id.al_study:
                // Example: after picking a company with id 7, tapping this row sets the key to
                // "schoolId" and drops the 7. Until a school is clicked, next then sends schoolId
                // with an empty id.
                selectedIdKey = "schoolId";
                selectedId = "";
                recSchool.setVisibility(View.VISIBLE);
                recWorker.setVisibility(View.GONE);
                // The other row's selection was discarded, so its label goes back to the default
                // text.
                tvWorker.setText("就业者");
                // Loaded once; later taps just show the list already held by the adapter.
                if (schoolList.size() == 0) {
                    schoolPresenter.loadSchools();
                }
                break;
            case R.id.al_worker:
                selectedIdKey = "companyId";
                selectedId = "";
                recSchool.setVisibility(View.GONE);
                recWorker.setVisibility(View.VISIBLE);
                tvStudy.setText("在校生");
                if (workerList.size() == 0) {
                    schoolPresenter.loadCompanies();
                }
                break;
            case R.id.al_local:
                // Runs on every tap; the picker itself is opened from showCities when the data
                // comes back.
                schoolPresenter.loadCities();
                break;
            case R.id.tv_next:
                // Sends whatever is current, including empty strings when nothing was chosen.
                RegisterActivity.start(SelectActivity.this, selectedIdKey, selectedId, area);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 200 is handled; setResult forwards the same code so the caller can close in
        // turn, which WebAgreeActivity does.
        if (resultCode == 200) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    public void showSchools(SchoolBean schoolBean) {
        // The fetched rows are appended, then a new adapter is built over the same list object.
        schoolList.addAll(schoolBean.getData());
        schoolAdapter = new SchoolAdapter(schoolList);
        schoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes schoolList directly, because the adapter wraps that list;
                // hiding the list shows the pick is done.
                tvStudy.setText(schoolList.get(position).getName());
                recSchool.setVisibility(View.GONE);
                selectedId = String.valueOf(schoolList.get(position).getId());
            }
        });
        recSchool.setAdapter(schoolAdapter);
    }

    @Override
    public void showCompanies(WorkerBean workerBean) {
        workerList.addAll(workerBean.getData());
        workerAdapter = new WorkerAdapter(workerList);
        workerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Mirrors the school click: the name goes on the row label, and the id, as text,
                // becomes selectedId under the "companyId" key.
                tvWorker.setText(workerList.get(position).getName());
                recWorker.setVisibility(View.GONE);
                selectedId = String.valueOf(workerList.get(position).getId());
            }
        });
        recWorker.setAdapter(workerAdapter);
    }

    /**
     * The loading indicator is shown on onRequestStart and hidden on onRequestEnd.
     */
    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void onRequestEnd() {
        hideLoading();
    }

    @Override
    public void onResult(String msg) {
        showToast(msg);
    }

    @Override
    public void showCities(List<AddressItem> provinces, List<AddressGroup> citiesGroup) {
        // A picker is configured and shown on each call, using the provinces and city groups just
        // received, with animation off and no custom style.
        AddressPickerBuilder.getInstance()
                .setFragmentManager(getSupportFragmentManager())
                .setAnimationEnabled(false).setStyle((CityPickerStyle) null)
                .setAddressGroups(citiesGroup).setAddressItems(provinces)
                .setOnSelectListener(new AddressSelectListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onAddressSelected(int pos, AddressItem item) {
                        // A null item is ignored; onCancel does nothing, so an earlier area choice
                        // survives a cancelled picker.
                        if (item != null) {
                            area = item.getId();
                            tv_area.setText(item.getName());
                        }
                    }
                }).show();
    }
}
