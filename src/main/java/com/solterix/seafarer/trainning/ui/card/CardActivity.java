/*
 * Shows a screen with a tab bar over a swipeable pager of card lists, where the title, tab labels
 * and pages all depend on a tag string passed in the launch Intent. It also fills a local card
 * table with fixed rows the first time it finds that table empty. start puts the tag into the
 * Intent and initView reads it back; initData and initListener then use it, so both need initView
 * to have run first. initListener seeds the table if needed, builds parallel fragment and title
 * lists from the tag, and hands them to a pager adapter that the tab bar is linked to. Only the
 * two tag values in the switch produce pages; any other value leaves the pager empty.
 */
package com.solterix.seafarer.trainning.ui.card;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.base.BaseFragmentActivity;
import com.solterix.seafarer.trainning.bean.DBCardBean;
import com.solterix.seafarer.trainning.fragment.card.CardFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.CardDao;

/**
 * Overrides hooks declared in BaseFragmentActivity, and getSupportFragmentManager also comes
 * through it. The three fields below are injected by ButterKnife from ids in the layout that
 * getLayoutId returns, so each of those ids must exist in that layout.
 */
public class CardActivity extends BaseFragmentActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Holds the pager's pages in tab order. getItem and getCount read this list directly, so its
     * size is the page count the adapter reports.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Holds the tab labels in parallel with fragments: titles.get(i) labels fragments.get(i).
     * getPageTitle indexes this list with every position below fragments.size(), so the two lists
     * must always grow together.
     */
    List<String> titles = new ArrayList<>();
    /**
     * Starts as the empty string, but initView replaces it with the Intent extra. That extra is
     * null when the activity was started without a "tag" entry, for example by an Intent not built
     * through start.
     */
    private String tag = "";

    /**
     * The extra key "tag" must match the key read in initView. The value decides both the
     * screen title and which pair of pages initListener builds.
     */
    public static void start(Activity activity, String tag) {
        // Uses an explicit Intent aimed at this class, so it is resolved without any intent
        // filter. It is started from the caller, so this screen opens on top of the caller's
        // activity.
        Intent intent = new Intent(activity, CardActivity.class);
        intent.putExtra("tag", tag);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain tv_title, tab_layout, view_pager and iv_back, because the
        // bindings and the click handler refer to all four ids.
        return R.layout.activity_card;
    }

    @Override
    public void initView() {
        // getStringExtra returns null when the extra is missing. The value is stored as it is,
        // with no fallback, and later code uses it without a null check.
        tag = getIntent().getStringExtra("tag");
    }

    @Override
    public void initData() {
        // The heading shows the raw tag text. Starting with the first case value of the switch,
        // for instance, puts that same string in the title bar.
        tvTitle.setText(tag);
    }

    @Override
    public void initListener() {
        // Fill the local card table on first use
        if (CardDao.queryAll().size() <= 0) {
            seedCards();
        }
        // A switch on a String compares values with equals and throws NullPointerException when
        // tag is null, so tag must be non-null here. A value that matches neither case adds
        // nothing, leaving getCount at 0 and the tab bar with no tabs.
        switch (tag) {
            case "培训报名":
                // Each case appends two fragments and then two titles in the same order. Each
                // fragment is built from the same text as its tab label, so position 0 gets the
                // first label and position 1 gets the second.
                fragments.add(CardFragment.newInstance("在线报名"));
                fragments.add(CardFragment.newInstance("全部学校"));
                titles.add("在线报名");
                titles.add("全部学校");
                break;
            case "体检办证":
                fragments.add(CardFragment.newInstance("在线预约"));
                fragments.add(CardFragment.newInstance("全部医院"));
                titles.add("在线预约");
                titles.add("全部医院");
                break;
        }
        // Both lists are only appended to and never cleared, so initListener must run once per
        // activity instance. A second call would double the pages and tabs.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            // FragmentPagerAdapter calls getItem only when the fragment manager does not already
            // hold a fragment for that position. After the activity is recreated, restored
            // fragments are reused, and the new instances in the list for those positions are
            // never shown.
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // The page count comes only from fragments; titles is never checked against it, so
                // the two lists must be kept the same length by hand.
                return fragments.size();

            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // TabLayout calls this through setupWithViewPager to label each tab. A position
                // past the end of titles would throw IndexOutOfBoundsException, which is why each
                // case appends titles in step with fragments.
                return titles.get(position);
            }
        });
        // This call must come after setAdapter, because setupWithViewPager builds one tab per page
        // from the adapter already set and names each tab with getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The back icon closes the screen with finish, returning to whatever activity started it.
        finish();
    }

    /**
     * Builds 44 DBCardBean rows and writes each one with its own CardDao.insert call, in source
     * order, with no batching or transaction in this method. The rows fall into groups by tag:
     * three rows with "0", four with "1", sixteen with "2" and twenty with "3". The marker row
     * comes last. Each group fills a different set of fields, and any field a row does not set is
     * left at the DBCardBean default.
     */
    private void seedCards(){
        // First group, tag "0": three rows that set style, city, school, time_style, title, time,
        // money, total and image. Province, man and price are never set in this group.
        DBCardBean bean = new DBCardBean();
        bean.setTag("0");
        bean.setStyle("更新");
        bean.setCity("青岛市");
        bean.setSchool("青岛远洋船员职业学院");
        bean.setTime_style("7月份");
        bean.setTitle("航海技术(不含G证培训考试费)");
        bean.setTime("开课时间 2019-07-15");
        bean.setMoney("13000.00元");
        bean.setTotal("剩余名额40人");
        bean.setImage("http://media.example/resservice/images/history/yylogo.png");
        // insert is called once per bean with no check for an existing match. Calling seedCards on
        // a table that already has rows would add duplicates; the empty-table check in
        // initListener is the only thing preventing that.
        CardDao.insert(bean);

        DBCardBean bean1 = new DBCardBean();
        bean1.setTag("0");
        bean1.setStyle("更新");
        bean1.setCity("青岛市");
        bean1.setSchool("青岛远洋船员职业学院");
        bean1.setTime_style("7月份");
        bean1.setTitle("轮机工程");
        bean1.setTime("开课时间 2019-07-15");
        bean1.setMoney("13000.00元");
        bean1.setTotal("剩余名额40人");
        bean1.setImage("http://media.example/resservice/images/history/yylogo.png");
        CardDao.insert(bean1);

        DBCardBean bean2 = new DBCardBean();
        bean2.setTag("0");
        bean2.setStyle("更新");
        bean2.setCity("青岛市");
        bean2.setSchool("青岛远洋船员职业学院");
        bean2.setTime_style("7月份");
        bean2.setTitle("07月01号船员合格证再有效培训");
        bean2.setTime("开课时间 2019-07-01");
        bean2.setMoney("21000.00元");
        bean2.setTotal("剩余名额40人");
        bean2.setImage("http://media.example/resservice/images/history/yylogo.png");
        CardDao.insert(bean2);

        // Tag "1" group: four rows, bean3 to bean6, that set only province, title, school and
        // image. The school field holds the same text as title in three of the four rows.
        DBCardBean bean3 = new DBCardBean();
        bean3.setTag("1");
        bean3.setProvince("山东省");
        bean3.setTitle("青岛远洋船员职业学院");
        bean3.setSchool("山东省青岛市市南区江西路84号");
        bean3.setImage("http://media.example/resservice/images/history/yylogo.png");
        CardDao.insert(bean3);

        DBCardBean bean4 = new DBCardBean();
        bean4.setTag("1");
        bean4.setProvince("山东省");
        bean4.setTitle("潍坊华洋水运学校");
        bean4.setSchool("潍坊华洋水运学校");
        bean4.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190116/fRulWuZISlXs7wn4VbtU.png");
        CardDao.insert(bean4);

        DBCardBean bean5 = new DBCardBean();
        bean5.setTag("1");
        bean5.setProvince("山东省");
        bean5.setTitle("烟台海员职业中等专业学校");
        bean5.setSchool("烟台海员职业中等专业学校");
        bean5.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190412/vTEM5j1K33LBPVkBMfGh.png");
        CardDao.insert(bean5);

        DBCardBean bean6 = new DBCardBean();
        bean6.setTag("1");
        bean6.setProvince("山东省");
        bean6.setTitle("山东济宁理工职业学院航海学院");
        bean6.setSchool("山东济宁理工职业学院航海学院");
        bean6.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190412/3R0B6d9W4F8CppkG9osK.png");
        CardDao.insert(bean6);

        // Tag "2" group: sixteen rows, bean7 to bean22, that all set title, time, man, school,
        // money and total. City and price vary from row to row. For example, bean7 sets city but
        // no price, while bean12 sets price but no city.
        DBCardBean bean7 = new DBCardBean();
        bean7.setTag("2");
        bean7.setCity("武汉市");
        bean7.setMan("高");
        bean7.setTitle("海员体检");
        bean7.setTime("200人已预定");
        bean7.setSchool("长江航运总医院");
        bean7.setMoney("260.00元");
        bean7.setTotal("300.00元");
        bean7.setImage("http://media.example/resservice/images/history/logo.png");
        CardDao.insert(bean7);

        DBCardBean bean8 = new DBCardBean();
        bean8.setTag("2");
        bean8.setCity("南昌市");
        bean8.setMan("高");
        bean8.setTitle("40岁以下两年健康证");
        bean8.setTime("20人已预定");
        bean8.setSchool("南昌市第一医院红谷滩体检中心");
        bean8.setMoney("350.00元");
        bean8.setTotal("400.00元");
        bean8.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190403/XNbHMqXafKsmuejDv0aU.png");
        CardDao.insert(bean8);

        // The order of setter calls differs between rows here and below, for example city after
        // time. Only the final field values are stored, so the order has no effect.
        DBCardBean bean9 = new DBCardBean();
        bean9.setTag("2");
        bean9.setMan("高");
        bean9.setTitle("40岁以下");
        bean9.setTime("2人已预定");
        bean9.setCity("长沙市");
        bean9.setSchool("长沙市第三人民医院");
        bean9.setMoney("318.00元");
        bean9.setTotal("354.00元");
        bean9.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190116/29HEieWsBywIzKUePGM2.png");
        CardDao.insert(bean9);

        DBCardBean bean10 = new DBCardBean();
        bean10.setTag("2");
        bean10.setTitle("40以上男性");
        bean10.setTime("7人已预定");
        bean10.setMan("高");
        bean10.setCity("泉州");
        bean10.setSchool("泉州丰泽新桥乡健康门诊部");
        bean10.setMoney("370.00元");
        bean10.setTotal("410.00元");
        bean10.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190116/bJGAuoT4GhIAzshF5XFO.png");
        CardDao.insert(bean10);

        // price first appears in bean11. From here on, several rows set price, with or without
        // city, so queries on either field see a mix of set and unset rows.
        DBCardBean bean11 = new DBCardBean();
        bean11.setTag("2");
        bean11.setPrice("400以下");
        bean11.setMan("高");
        bean11.setTitle("40以上夹板或轮机");
        bean11.setTime("1人已预定");
        bean11.setCity("荣成市");
        bean11.setSchool("荣成市石岛人民医院");
        bean11.setMoney("340.00元");
        bean11.setTotal("380.00元");
        bean11.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190116/9bhO7PSmTl52cfk9dmoq.png");
        CardDao.insert(bean11);

        DBCardBean bean12 = new DBCardBean();
        bean12.setTag("2");
        bean12.setPrice("400以下");
        bean12.setMan("高");
        bean12.setTitle("两年健康证");
        bean12.setTime("1人已预定");
        bean12.setSchool("重庆市第五人民医院");
        bean12.setMoney("330.00元");
        bean12.setTotal("367.00元");
        bean12.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190329/c4h0NObKmwL1vEQW5UUI.png");
        CardDao.insert(bean12);

        DBCardBean bean13 = new DBCardBean();
        bean13.setTag("2");
        bean13.setPrice("500以下");
        bean13.setMan("高");
        bean13.setTitle("40岁以上男性");
        bean13.setTime("1人已预定");
        bean13.setSchool("海口慈铭健康体检门诊部");
        bean13.setMoney("463.00元");
        bean13.setTotal("483.00元");
        bean13.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190116/1bjsgsqFNqRC0nqdKuRy.png");
        CardDao.insert(bean13);

        DBCardBean bean14 = new DBCardBean();
        bean14.setTag("2");
        bean14.setPrice("500以上");
        bean14.setMan("高");
        bean14.setTitle("40岁以上两年健康证");
        bean14.setTime("1人已预定");
        bean14.setSchool("锦州医科大学附属第三医院");
        bean14.setMoney("565.60元");
        bean14.setTotal("605.00元");
        bean14.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190328/nJD9EwokRpFmmjzeJ8WR.png");
        CardDao.insert(bean14);

        DBCardBean bean15 = new DBCardBean();
        bean15.setTag("2");
        bean15.setCity("丹山市");
        bean15.setPrice("400以下");
        // man changes value at bean15. bean7 to bean14 share one man value, and bean15 to bean22
        // share the other.
        bean15.setMan("低");
        bean15.setTitle("海员体检");
        bean15.setTime("0人已预定");
        bean15.setSchool("丹山广安医院");
        bean15.setMoney("380.00元");
        bean15.setTotal("420.00元");
        bean15.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190116/v7B4s16I8swkULF0pwwC.png");
        CardDao.insert(bean15);

        DBCardBean bean16 = new DBCardBean();
        bean16.setTag("2");
        bean16.setPrice("400以下");
        bean16.setMan("低");
        bean16.setTitle("海员体检套餐一");
        bean16.setTime("0人已预定");
        bean16.setSchool("浙江新华医院");
        bean16.setMoney("480.00元");
        bean16.setTotal("520.00元");
        bean16.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190116/lFnnrqbXWus3ylf7gXhh.png");
        CardDao.insert(bean16);

        DBCardBean bean17 = new DBCardBean();
        bean17.setTag("2");
        bean17.setPrice("300以下");
        bean17.setMan("低");
        bean17.setTitle("两年健康证");
        bean17.setTime("0人已预定");
        bean17.setSchool("上海远洋医院");
        bean17.setMoney("180.00元");
        bean17.setTotal("198.00元");
        bean17.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190328/qvU6oUO3K2EvffUrxdGO.png");
        CardDao.insert(bean17);

        DBCardBean bean18 = new DBCardBean();
        bean18.setTag("2");
        bean18.setTitle("餐饮类40岁以上两年健康证");
        bean18.setTime("0人已预定");
        bean18.setPrice("400以下");
        bean18.setMan("低");
        bean18.setSchool("江苏省连云港市东方医院");
        bean18.setMoney("387.00元");
        bean18.setTotal("430.00元");
        bean18.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190329/VvkKnRyxEoJDYpXiEv8v.png");
        CardDao.insert(bean18);

        DBCardBean bean19 = new DBCardBean();
        bean19.setTag("2");
        bean19.setCity("丹山市");
        bean19.setPrice("400以下");
        bean19.setMan("低");
        bean19.setTitle("餐饮类两年健康证");
        bean19.setTime("0人已预定");
        bean19.setSchool("丹山市中医院");
        bean19.setMoney("410.00元");
        bean19.setTotal("456.00元");
        bean19.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190329/JnllNzzndQD66zq4wMLt.png");
        CardDao.insert(bean19);

        DBCardBean bean20 = new DBCardBean();
        bean20.setTag("2");
        bean20.setPrice("500以下");
        bean20.setMan("低");
        bean20.setTitle("两年健康证");
        bean20.setTime("0人已预定");
        bean20.setSchool("福建霞浦福宁医院");
        bean20.setMoney("460.00元");
        bean20.setTotal("511.00元");
        bean20.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190329/c4h0NObKmwL1vEQW5UUI.png");
        CardDao.insert(bean20);

        DBCardBean bean21 = new DBCardBean();
        bean21.setTag("2");
        bean21.setCity("延安市");
        bean21.setPrice("300以下");
        bean21.setMan("低");
        bean21.setTitle("两年健康证");
        bean21.setTime("0人已预定");
        bean21.setSchool("延安市人民医院");
        bean21.setMoney("300.00元");
        bean21.setTotal("333.00元");
        bean21.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190402/t9kNmBgbI1LvcVhNxtlD.png");
        CardDao.insert(bean21);

        DBCardBean bean22 = new DBCardBean();
        bean22.setTag("2");
        bean22.setTitle("一年健康证");
        bean22.setTime("0人已预定");
        bean22.setMan("低");
        bean22.setCity("湖北");
        bean22.setPrice("300以上");
        bean22.setSchool("湖北国际旅行卫生保健中心");
        bean22.setMoney("393.00元");
        bean22.setTotal("436.00元");
        bean22.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190404/9VK6qkbvYbqNdcrZOzgv.png");
        CardDao.insert(bean22);

        // Tag "3" group: twenty rows, bean23 to bean42, filling the same four fields as the tag
        // "1" group: province, title, school and image.
        DBCardBean bean23 = new DBCardBean();
        bean23.setTag("3");
        bean23.setProvince("北京");
        bean23.setTitle("北京市东城区和平里北街18号");
        bean23.setSchool("北京市东城区和平里北街18号");
        bean23.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190325/qoLbQMH2YFdNI0S4X2hE.png");
        CardDao.insert(bean23);

        DBCardBean bean24 = new DBCardBean();
        bean24.setTag("3");
        bean24.setProvince("河北省");
        bean24.setTitle("秦皇岛国际旅行");
        bean24.setSchool("河北秦皇岛市海港区海滨路56号");
        bean24.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190328/2cZyLB8GqKzj4VdVlpJk.png");
        CardDao.insert(bean24);

        DBCardBean bean25 = new DBCardBean();
        bean25.setTag("3");
        bean25.setProvince("河北省");
        bean25.setTitle("黄骅市人民医院");
        bean25.setSchool("河北沧州市黄骅市新华路6号");
        bean25.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190328/AiUGadHWfgZX7SsS6m8T.png");
        CardDao.insert(bean25);

        DBCardBean bean26 = new DBCardBean();
        bean26.setTag("3");
        bean26.setProvince("河北省");
        bean26.setTitle("沧县医院");
        bean26.setSchool("河北沧州市黄河东路62号");
        bean26.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190328/j7nHo2Txz2NOgFBolwes.png");
        CardDao.insert(bean26);

        DBCardBean bean27 = new DBCardBean();
        bean27.setTag("3");
        bean27.setProvince("河北省");
        bean27.setTitle("河北国际旅行体检医院");
        bean27.setSchool("河北唐山事路北区学院路50号");
        bean27.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190325/A1ZD59z2Ccsd2g2ws2c1.png");
        CardDao.insert(bean27);

        DBCardBean bean28 = new DBCardBean();
        bean28.setTag("3");
        bean28.setProvince("辽宁省");
        bean28.setTitle("锦州医科大学附属第三医院");
        bean28.setSchool("锦州医科大学附属第三医院");
        bean28.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190328/nJD9EwokRpFmmjzeJ8WR.png");
        CardDao.insert(bean28);

        DBCardBean bean29 = new DBCardBean();
        bean29.setTag("3");
        bean29.setProvince("上海");
        bean29.setTitle("上海远洋医院");
        bean29.setSchool("上海远洋医院");
        bean29.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190328/qvU6oUO3K2EvffUrxdGO.png");
        CardDao.insert(bean29);

        DBCardBean bean30 = new DBCardBean();
        bean30.setTag("3");
        bean30.setProvince("江苏省");
        bean30.setTitle("江苏省连云港市东方医院");
        bean30.setSchool("江苏省连云港市东方医院");
        bean30.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190329/VvkKnRyxEoJDYpXiEv8v.png");
        CardDao.insert(bean30);

        DBCardBean bean31 = new DBCardBean();
        bean31.setTag("3");
        bean31.setProvince("浙江省");
        bean31.setTitle("舟山市中医院");
        bean31.setSchool("舟山市中医院");
        bean31.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190329/JnllNzzndQD66zq4wMLt.png");
        CardDao.insert(bean31);

        DBCardBean bean32 = new DBCardBean();
        bean32.setTag("3");
        bean32.setProvince("安徽省");
        bean32.setTitle("安徽国际旅行体检中心");
        bean32.setSchool("安徽省合肥市芜湖路367号");
        bean32.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190329/v0VzKz5E39Pjk76jZ5Hm.png");
        CardDao.insert(bean32);

        DBCardBean bean33 = new DBCardBean();
        bean33.setTag("3");
        bean33.setProvince("福建省");
        bean33.setTitle("福建霞浦福宁医院");
        bean33.setSchool("福建霞浦福宁医院");
        bean33.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190329/oAyDHo0YgLrZI7DVsMMb.png");
        CardDao.insert(bean33);

        DBCardBean bean34 = new DBCardBean();
        bean34.setTag("3");
        bean34.setProvince("江西省");
        bean34.setTitle("南昌市第一医院");
        bean34.setSchool("南昌市第一医院红谷滩体检中心");
        bean34.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190403/XNbHMqXafKsmuejDv0aU.png");
        CardDao.insert(bean34);

        DBCardBean bean35 = new DBCardBean();
        bean35.setTag("3");
        bean35.setProvince("山东省");
        bean35.setTitle("荣成市石岛人民医院");
        bean35.setSchool("荣成市石岛人民医院");
        bean35.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190116/9bhO7PSmTl52cfk9dmoq.png");
        CardDao.insert(bean35);

        DBCardBean bean36 = new DBCardBean();
        bean36.setTag("3");
        bean36.setProvince("河南省");
        bean36.setTitle("河南省直属机机关第一医院");
        bean36.setSchool("河南郑州市金水区经五路46号");
        bean36.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190402/VmqDBovOFson0kxcEwI1.png");
        CardDao.insert(bean36);

        DBCardBean bean37 = new DBCardBean();
        bean37.setTag("3");
        bean37.setProvince("湖北省");
        bean37.setTitle("湖北国际旅行为啥保健中心");
        bean37.setSchool("湖北国际旅行为啥保健中心");
        bean37.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190402/tt0KF0JnrivbfCAUxdoH.png");
        CardDao.insert(bean37);

        DBCardBean bean38 = new DBCardBean();
        bean38.setTag("3");
        bean38.setProvince("湖南省");
        bean38.setTitle("长沙市第三人民医院");
        bean38.setSchool("长沙市第三人民医院");
        bean38.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190116/29HEieWsBywIzKUePGM2.png");
        CardDao.insert(bean38);

        DBCardBean bean39 = new DBCardBean();
        bean39.setTag("3");
        bean39.setProvince("山东省");
        bean39.setTitle("烟台海港医院");
        bean39.setSchool("山东省烟台市芝罘区幸福路100号");
        bean39.setImage("http://media.example/resservice/images/history/ytlogo.jpg");
        CardDao.insert(bean39);

        DBCardBean bean40 = new DBCardBean();
        bean40.setTag("3");
        bean40.setProvince("山东省");
        bean40.setTitle("日照市中医医院");
        bean40.setSchool("山东日照市望海路35号");
        bean40.setImage("http://media.example/resservice/images/history/zylogo.png");
        CardDao.insert(bean40);

        DBCardBean bean41 = new DBCardBean();
        bean41.setTag("3");
        bean41.setProvince("山东省");
        bean41.setTitle("日照港口医院");
        bean41.setSchool("山东日照市黄海一路58号");
        bean41.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190329/c4h0NObKmwL1vEQW5UUI.png");
        CardDao.insert(bean41);

        DBCardBean bean42 = new DBCardBean();
        bean42.setTag("3");
        bean42.setProvince("山东省");
        bean42.setTitle("长岛县人民医院");
        bean42.setSchool("山东烟台市长岛县长山路37号");
        bean42.setImage("http://resource.hangyunejia.com/resource/uploads/file/20190329/c4h0NObKmwL1vEQW5UUI.png");
        CardDao.insert(bean42);

        // Marker entry written after all seed data
        DBCardBean bean43 = new DBCardBean();
        // Only the tag is set, and every other field keeps its default. The marker still counts in
        // queryAll, so even a table holding only this row makes initListener skip seeding.
        bean43.setTag("完成");
        CardDao.insert(bean43);
    }

}
