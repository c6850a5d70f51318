/*
 * Shows a list of card rows built from DBCardBean items in the card_bom_item layout. For each row
 * the library calls convert, which fills five text views and loads the item's image.
 */
package com.solterix.seafarer.trainning.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.bean.DBCardBean;

import java.util.List;

import unnamed.ImageLoader;

public class CardAdapter extends BaseQuickAdapter<DBCardBean, BaseViewHolder> {
    /**
     * Kept only to start ImageLoader requests for the row images.
     */
    private Context context;

    public CardAdapter(Context context, @Nullable List<DBCardBean> data) {
        super(R.layout.card_bom_item, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, DBCardBean item) {
        bindCardItem(helper, item);

    }

    protected void bindCardItem(BaseViewHolder helper, DBCardBean item) {
        helper.setText(R.id.tv_card_title, item.getTitle());
        helper.setText(R.id.tv_card_time, item.getTime());
        helper.setText(R.id.tv_card_school, item.getSchool());
        helper.setText(R.id.tv_card_money, item.getMoney());
        // The view named for other text gets the item's total.
        helper.setText(R.id.tv_card_other, item.getTotal());
        // The image is loaded on every bind, so a recycled row gets the new item's image.
        ImageLoader.with(context).load(item.getImage()).into((ImageView) helper.getView(R.id.iv_card_image));
    }
}
