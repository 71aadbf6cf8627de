/*
 * Binds each search suggestion to a single-text row that shows the suggestion's prebuilt spannable
 * text, and stores a keyword on the adapter for callers to set and read back.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.adapter;

import android.widget.TextView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.module.SearchSuggestGoodsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GoodsSearchSuggestAdapter extends BaseQuickAdapter<SearchSuggestGoodsBean, BaseViewHolder> {

    private String keyword;

    public GoodsSearchSuggestAdapter() {
        super(R.layout.item_goods_search_suggest, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchSuggestGoodsBean item) {
        if (item != null) {
            // The item layout's root view is cast directly, so that layout must have a TextView as
            // its root.
            TextView textView = (TextView) helper.itemView;
            if (item.getSpannableString() != null) {
                textView.setText(item.getSpannableString());
            }

        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    public String getKeyword() {
        return keyword;
    }
}
