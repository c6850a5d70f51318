package com.solterix.seafarer.trainning.fragment.classify;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.ClassifyRightAdapter;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.base.BaseFragment;
import com.solterix.seafarer.trainning.bean.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClassSelectEvent;
import unnamed.ClassifyEvent;
import unnamed.ClassifyItem;
import org.greenrobot.eventbus.EventBus;
import unnamed.RecyclerViewUtils;
import unnamed.SetTimeEvent;

/**
 * Use the {@link ClassifyFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ClassifyFragment extends BaseFragment {

    private static final String ARG_PARENT_CODE = "param1";
    private static final String ARG_CLASSIFY_BEAN = "param2";

    private String parentCode;

    @BindView(R.id.rec_course)
    RecyclerView rec_course;
    private List<ClassifyItem> items = new ArrayList<>();
    private ClassifyRightAdapter rightAdapter;
    private ClassifyBean classifyBean;

    public ClassifyFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param parentCode Parent category code.
     * @param classifyBean Category data.
     * @return A new instance of fragment ClassifyFragment.
     */
    public static ClassifyFragment newInstance(String parentCode,ClassifyBean classifyBean) {
        // Arguments travel in a Bundle so they are restored if the system recreates the fragment.
        // ClassifyBean must stay Serializable for putSerializable.
        ClassifyFragment fragment = new ClassifyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARENT_CODE, parentCode);
        args.putSerializable(ARG_CLASSIFY_BEAN, classifyBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView() {
        return LayoutInflater.from(context).inflate(R.layout.fragment_course, null);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Without arguments, parentCode and classifyBean stay null, and initListener then fails on
        // classifyBean.getData().
        if (getArguments() != null) {
            parentCode = getArguments().getString(ARG_PARENT_CODE);
            classifyBean=(ClassifyBean)getArguments().getSerializable(ARG_CLASSIFY_BEAN);
        }

        // Two columns, shared by section headers and child categories.
        RecyclerViewUtils.setupGridLayout(context, rec_course, 2, false);
    }

    @Override
    protected void initListener() {
        // Builds the list in CAT_2 order. Each second-level category whose parent code equals
        // parentCode becomes a header, followed by its children.
        List<ClassifyBean.DataBean.CAT2Bean> cat2 = classifyBean.getData().getCAT_2();
        for (int i = 0; i < cat2.size(); i++) {
            // The CAT_2 parent code is the receiver here, so a null one throws.
            if (cat2.get(i).getParentCode().equals(parentCode)){
                addCategory(cat2.get(i).getCname(),cat2.get(i).getCcode());
            }
        }
        rightAdapter = new ClassifyRightAdapter(items);
        rec_course.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClassifyBean.DataBean.CAT3Bean category = items.get(position).t;
                // Section headers carry no category; only child items are selectable
                if (category !=null){
                    // The screen that opened the picker gets the choice: feedback ("反馈") and
                    // the exam reminder ("设置") by their own events, HomeFragment otherwise
                    // through onClassifyEvent. The picker activity closes right after posting.
                    Object tag = getActivity().getIntent().getSerializableExtra(BaseActivity.INTENT_TAG);
                    if ("反馈".equals(tag)) {
                        EventBus.getDefault().post(new ClassSelectEvent(category.getCid(), category.getCname()));
                    } else if ("设置".equals(tag)) {
                        EventBus.getDefault().post(new SetTimeEvent(category.getCid(), category.getCname()));
                    } else {
                        EventBus.getDefault().post(new ClassifyEvent(category.getCid(),category.getCname(),category.getCcode()));
                    }
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Adds one header item for name, then every CAT_3 entry whose parent code equals ccode. A header
     * with no matching children stays alone.
     */
    private void addCategory(String name, String ccode) {
        ClassifyItem item=new ClassifyItem(true, name);
        items.add(item);
        List<ClassifyBean.DataBean.CAT3Bean> cat3 = classifyBean.getData().getCAT_3();
        for (int i=0;i<cat3.size();i++){
            // ccode is the receiver, so a CAT_3 entry with a null parent code is skipped rather
            // than throwing.
            if (ccode.equals(cat3.get(i).getParentCode()))
                items.add(new ClassifyItem(cat3.get(i)));
        }
    }
}
