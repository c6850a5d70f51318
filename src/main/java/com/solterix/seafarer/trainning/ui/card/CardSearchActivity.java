/*
 * Searches cards as the user types, within one category given at launch. `start` puts the category
 * label in the "tag" extra, and `initListener` reads it into `cardType`. Each text change clears
 * the shared `cards` list and refills it from `CardQuery.queryCards` with a code chosen from that
 * label. It then tells the adapter, which was built over that same list in `initView`, to redraw.
 * The back control closes the screen.
 */
package com.solterix.seafarer.trainning.ui.card;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.CardAdapter;
import com.solterix.seafarer.trainning.base.BaseActivity;
import com.solterix.seafarer.trainning.bean.DBCardBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.CardQuery;
import unnamed.AppUtils;
import unnamed.RecyclerViewUtils;

public class CardSearchActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rec_card_search)
    RecyclerView recCardSearch;
    @BindView(R.id.edit_card_search)
    EditText editText;
    /**
     * Replaced by the "tag" extra in `initListener`, and matched against the four labels in
     * `onTextChanged`.
     */
    private String cardType = "";
    private CardAdapter adapter;
    /**
     * The adapter is built over this exact instance, so results must be changed in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<DBCardBean> cards = new ArrayList<>();


    /**
     * `type` should be one of the labels matched in `onTextChanged`; with any other label the list
     * stays empty for every query.
     */
    public static void start(Activity activity, String type) {
        Intent intent = new Intent(activity, CardSearchActivity.class);
        intent.putExtra("tag", type);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_search;
    }


    @Override
    public void initListener() {
        cardType = getIntent().getStringExtra("tag");
    }

    @Override
    public void initView() {
        // The last argument is passed as `false` to the project's helper, which attaches a linear
        // layout manager before the adapter is set.
        RecyclerViewUtils.setupLinearLayout(this, recCardSearch, false);
        tvTitle.setText("搜索");
        adapter = new CardAdapter(this, cards);
        recCardSearch.setAdapter(adapter);
    }

    @Override
    public void initData() {

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // When the box is emptied, the results are cleared and no query runs.
                if (AppUtils.isEmpty(charSequence.toString())) {
                    cards.clear();
                } else {
                    cards.clear();
                    // Maps the category label to the code passed to the query: "全部学校"→"1",
                    // "在线报名"→"0", "在线预约"→"2", "全部医院"→"3". For example, typing "a" under "在线预约"
                    // calls `queryCards("2", "a")`.
                    switch (cardType) {
                        case "全部学校":
                            cards.addAll(CardQuery.queryCards("1", charSequence.toString()));
                            break;
                        case "在线报名":
                            cards.addAll(CardQuery.queryCards("0", charSequence.toString()));
                            break;
                        case "在线预约":
                            cards.addAll(CardQuery.queryCards("2", charSequence.toString()));
                            break;
                        case "全部医院":
                            cards.addAll(CardQuery.queryCards("3", charSequence.toString()));
                            break;
                    }
                }
                // Runs in both branches, so clearing the box also empties the visible list.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Wired by the binding class to the `rl_left` back control.
     */
    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }
}
