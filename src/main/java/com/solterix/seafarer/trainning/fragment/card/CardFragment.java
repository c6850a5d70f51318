/*
 * Shows a card list whose data, labels and layout depend on a type string passed in through
 * newInstance. initView reads that string from the arguments and wires three linear lists and four
 * filter checkboxes; initData then fills the option lists and builds adapters from CardDbHelper
 * queries, either on the single recCard list or on a left area list that reloads the right list.
 * Checking a filter box opens a popup of options below checkbox1, and choosing one relabels that
 * box, re-queries with all box labels and refreshes recCard. initData switches on cardType, so it
 * relies on the value initView read.
 */
package com.solterix.seafarer.trainning.fragment.card;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.CardAdapter;
import com.solterix.seafarer.trainning.adapter.CardLeftAdapter;
import com.solterix.seafarer.trainning.adapter.CardTopAdapter;
import com.solterix.seafarer.trainning.base.BaseFragment;
import com.solterix.seafarer.trainning.bean.DBCardBean;
import com.solterix.seafarer.trainning.ui.card.CardSearchActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CardDbHelper;
import unnamed.RecyclerViewUtils;
import unnamed.PopupHelper;

/**
 * 类的用途:
 * 名片的fragment
 */
public class CardFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Key under which newInstance stores the card type and initView reads it back.
     */
    private static final String ARG_CARD_TYPE = "param1";
    /**
     * A click on llSearch runs onViewClicked, which opens CardSearchActivity with cardType.
     */
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rec_card)
    RecyclerView recCard;
    /**
     * checkbox1 to checkbox4 drive the popup filters; their labels are read back as query values,
     * and checkbox1 is also the anchor for every popup.
     */
    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.checkbox3)
    CheckBox checkbox3;
    @BindView(R.id.checkbox4)
    CheckBox checkbox4;
    @BindView(R.id.card_left)
    RecyclerView cardLeft;
    @BindView(R.id.card_right)
    RecyclerView cardRight;
    /**
     * For the two area-list types, initData shows llCard and hides recCard and llSpinner.
     */
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.ll_spinner)
    LinearLayout llSpinner;
    @BindView(R.id.tv_card_search)
    TextView tv_card_search;
    /**
     * The type from the arguments; it picks the branch in initData and the query in the popup pick
     * handler, and is handed to the search screen.
     */
    private String cardType;

    /**
     * Non-null only while a popup created by showFilterPopup is held; onCheckedChanged uses it to
     * choose between closing and opening.
     */
    private PopupHelper filterPopup;
    private CardTopAdapter topAdapter;
    private CardAdapter cardAdapter;
    private CardLeftAdapter leftAdapter;

    /**
     * typeOptions, areaOptions, schoolOptions and timeOptions feed the popups of checkbox1 to
     * checkbox4 in that order; initData fills them per type, and for 在线预约 timeOptions stays empty
     * while checkbox4 is hidden.
     */
    private List<String> typeOptions = new ArrayList<String>();
    private List<String> areaOptions = new ArrayList<String>();
    private List<String> schoolOptions = new ArrayList<String>();
    private List<String> timeOptions = new ArrayList<String>();
    /**
     * Rows for cardAdapter; cleared and refilled in place on each filter pick or area tap.
     */
    private List<DBCardBean> cardItems = new ArrayList<>();
    /**
     * Area labels for the left list; a tapped label is passed unchanged to the area query.
     */
    private List<String> leftItems = new ArrayList<>();

    /**
     * Storing the type in the arguments Bundle keeps it available when the system recreates the
     * fragment.
     */
    public static CardFragment newInstance(String cardType) {
        CardFragment fragment = new CardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CARD_TYPE, cardType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView() {
        // Inflated with a null parent, so layout parameters on the root of fragment_card are not
        // applied by the inflater.
        return LayoutInflater.from(context).inflate(R.layout.fragment_card,null);
    }

    @Override
    public void initView() {
        // Without arguments cardType stays null.
        if (getArguments() != null) {
            cardType = getArguments().getString(ARG_CARD_TYPE);
        }
        RecyclerViewUtils.setupLinearLayout(getContext(),recCard,false);
        RecyclerViewUtils.setupLinearLayout(getContext(),cardLeft,false);
        RecyclerViewUtils.setupLinearLayout(getContext(),cardRight,false);
        // All four boxes share this fragment as listener and are told apart by view id in
        // onCheckedChanged.
        checkbox1.setOnCheckedChangeListener(this);
        checkbox2.setOnCheckedChangeListener(this);
        checkbox3.setOnCheckedChangeListener(this);
        checkbox4.setOnCheckedChangeListener(this);

    }

    @Override
    public void initData() {

        // A type other than the four cases sets no adapter and leaves every list empty.
        switch (cardType){
            case "在线报名":
                tv_card_search.setText("搜索学校或培训名称");
                typeOptions.add("全部类型");
                typeOptions.add("更新");
                typeOptions.add("初培");
                typeOptions.add("补考");
                typeOptions.add("重修");
                //地区
                areaOptions.add("地区不限");
                areaOptions.add("青岛市");
                areaOptions.add("成都市");
                areaOptions.add("南京市");
                areaOptions.add("连云港市");
                areaOptions.add("天津市");
                areaOptions.add("武汉市");
                areaOptions.add("潍坊市");

                //学校
                schoolOptions.add("学校不限");
                schoolOptions.add("青岛远洋船员职业学院");
                schoolOptions.add("烟台海员职业中等专业学校");
                //时间
                timeOptions.add("时间不限");
                timeOptions.add("5月份");
                timeOptions.add("6月份");
                timeOptions.add("7月份");
                timeOptions.add("8月份");
                // Loads the starting rows with queryByType and this type's code before any filter
                // is chosen.
                cardItems.addAll(CardDbHelper.queryByType("0"));
                cardAdapter = new CardAdapter(getContext(),cardItems);
                cardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        showToast("功能开发中，尽请期待");

                    }
                });
                recCard.setAdapter(cardAdapter);
                break;
            case "在线预约":
                tv_card_search.setText("搜索医院或体检名称");
                // The first three boxes are labelled with the first entry of their option lists
                // below, so the popup handler treats those labels as no filter until a pick
                // changes them.
                checkbox1.setText("全部城市");
                checkbox2.setText("价格不限");
                checkbox3.setText("人气排序");
                checkbox4.setVisibility(View.GONE);
                cardItems.addAll(CardDbHelper.queryByType("2"));
                cardAdapter = new CardAdapter(getContext(),cardItems);
                cardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        showToast("功能开发中，尽请期待");
                    }
                });
                recCard.setAdapter(cardAdapter);
                //城市
                typeOptions.add("全部城市");
                typeOptions.add("青岛市");
                typeOptions.add("武汉市");
                typeOptions.add("南昌市");
                typeOptions.add("泉州");
                typeOptions.add("荣成市");
                typeOptions.add("丹山市");
                typeOptions.add("延安市");
                typeOptions.add("湖北");

                //价格
                areaOptions.add("价格不限");
                areaOptions.add("500以下");
                areaOptions.add("400以上");
                areaOptions.add("400以下");
                areaOptions.add("300以上");
                areaOptions.add("300以下");

                //人气
                schoolOptions.add("人气排序");
                schoolOptions.add("高");
                schoolOptions.add("低");
                break;
            case "全部学校":
                tv_card_search.setText("搜索学校名称或课程");
                llCard.setVisibility(View.VISIBLE);
                recCard.setVisibility(View.GONE);
                llSpinner.setVisibility(View.GONE);
                // The first school list is queried with an empty area, while a later tap queries
                // with the tapped label itself.
                cardItems.addAll(CardDbHelper.querySchoolsByArea(""));

                leftItems.add("全国学校");
                leftItems.add("山东省");

                cardAdapter = new CardAdapter(getContext(),cardItems);
                cardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                       showToast("功能开发中，尽请期待");
                    }
                });
                cardRight.setAdapter(cardAdapter);
                leftAdapter = new CardLeftAdapter(leftItems);
                leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Example: tapping position 1 marks it selected, clears cardItems, loads
                        // querySchoolsByArea("山东省") and redraws the right list through
                        // notifyDataSetChanged.
                        leftAdapter.setSelectedPosition(position);

                        cardItems.clear();
                        cardItems.addAll(CardDbHelper.querySchoolsByArea(leftItems.get(position)));
                        cardAdapter.notifyDataSetChanged();
                    }
                });
                cardLeft.setAdapter(leftAdapter);
                break;
            case "全部医院":
                tv_card_search.setText("搜索医院名称");
                llCard.setVisibility(View.VISIBLE);
                llSpinner.setVisibility(View.GONE);
                recCard.setVisibility(View.GONE);
                cardItems.addAll(CardDbHelper.queryByType("3"));
                leftItems.add("全国医院");
                leftItems.add("北京");
                leftItems.add("河北省");
                leftItems.add("辽宁省");
                leftItems.add("上海");
                leftItems.add("江苏省");
                leftItems.add("浙江省");
                leftItems.add("安徽省");
                leftItems.add("福建省");
                leftItems.add("江西省");
                leftItems.add("山东省");
                leftItems.add("河南省");
                leftItems.add("湖北省");
                leftItems.add("湖南省");
                cardAdapter = new CardAdapter(getContext(),cardItems);
                cardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        showToast("功能开发中，尽请期待");
                    }
                });
                cardRight.setAdapter(cardAdapter);
                leftAdapter = new CardLeftAdapter(leftItems);
                leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        leftAdapter.setSelectedPosition(position);

                        cardItems.clear();
                        // Same reload as the school list, here through queryHospitalsByArea;
                        // tapping position 4 queries with "上海".
                        cardItems.addAll(CardDbHelper.queryHospitalsByArea(leftItems.get(position)));
                        cardAdapter.notifyDataSetChanged();
                    }
                });
                cardLeft.setAdapter(leftAdapter);
                break;
            default:break;

        }

    }


    @OnClick(R.id.ll_search)
    public void onViewClicked() {
        CardSearchActivity.start(getActivity(),cardType);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // While a popup is held, any state change goes to filterPopup.dismiss() and drops the reference
        // instead of opening another popup. The setChecked(false) calls made from the popup land
        // here.
        if (filterPopup != null){
            filterPopup.dismiss();
            // Clearing the field lets the next change open a new popup instead of closing again.
            filterPopup = null;
        } else{
            // With no popup held, the box id picks which option list to show; a box outside the
            // four does nothing.
            switch (buttonView.getId()){
                case R.id.checkbox1:
                    showFilterPopup(typeOptions,checkbox1);
                    break;
                case R.id.checkbox2:
                    showFilterPopup(areaOptions,checkbox2);
                    break;
                case R.id.checkbox3:
                    showFilterPopup(schoolOptions,checkbox3);
                    break;
                case R.id.checkbox4:
                    showFilterPopup(timeOptions,checkbox4);
                    break;
                default:break;
            }
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * Builds a new list and CardTopAdapter from options on each call, wires the pick handler, then
     * creates and shows the popup and keeps it in filterPopup; checkBox is the box whose label a
     * pick replaces.
     */
    private void showFilterPopup(List<String> options, CheckBox checkBox) {
        //创建弹窗
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.card_pop_item,null);
        RecyclerView recTop = contentView.findViewById(R.id.rec_top_card);
        RecyclerViewUtils.setupLinearLayout(getContext(),recTop,false);

        topAdapter = new CardTopAdapter(options);
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The picked label becomes the box text first, so the reads below include the new
                // choice along with the other boxes' current labels.
                checkBox.setText(options.get(position));
                String s1 = checkbox1.getText().toString();
                String s2 = checkbox2.getText().toString();
                String s3 = checkbox3.getText().toString();
                String s4 = checkbox4.getText().toString();
                // cardItems is emptied for every type, and only the two cases below refill it.
                cardItems.clear();
                switch (cardType){
                    case "在线报名":
                        // Each no-filter label is swapped for an empty string before the query is
                        // made.
                        if (s1.equals("全部类型")){
                            s1 = "";
                        }
                        if (s2.equals("地区不限")){
                            s2 = "";
                        }
                        if (s3.equals("学校不限")){
                            s3 = "";
                        }
                        if (s4.equals("时间不限")){
                            s4 = "";
                        }
                        cardItems.addAll(CardDbHelper.queryEnrollments(s1,s2,s3,s4));

                        break;
                    case "在线预约":

                       // Example: with the labels set in initData and 武汉市 picked on checkbox1, s1
                       // stays 武汉市 while s2 and s3 become empty, so queryAppointments("武汉市", "",
                       // "") runs; s4 is not used in this case.
                       if (s1.equals("全部城市")){
                            s1 = "";

                        }

                        if (s2.equals("价格不限")){
                            s2 = "";
                        }

                        if (s3.equals("人气排序")){
                            s3 = "";
                        }
                        cardItems.addAll(CardDbHelper.queryAppointments(s1,s2,s3));
                        break;
                    default:break;
                }

                // Setting cardAdapter on recCard again makes the list rebind all of its rows.
                recCard.setAdapter(cardAdapter);
                // Dismissing and then unchecking ends the pick; if the uncheck changes the box it
                // reaches onCheckedChanged while filterPopup is still set, which dismisses again
                // and clears the field.
                if (filterPopup != null){
                    filterPopup.dismiss();
                    checkBox.setChecked(false);
                }
            }
        });
        // The popup is then built at full width and content height and dropped down from checkbox1
        // at offset 0, 20, whichever box opened it; the object returned at the end of the chain is
        // what filterPopup keeps.
        recTop.setAdapter(topAdapter);
        //创建popWindow
        filterPopup = new PopupHelper.Builder(getContext())
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Unchecks the box whenever the popup reports dismissal, so a close
                        // without a pick still resets it.
                        checkBox.setChecked(false);
                    }
                })
                .create()
                .showAsDropDown(checkbox1,0,20);
    }
}
