/*
 * Renders one search-history row as view type 2 with its own layout. convert sets the trimmed name
 * and puts a left history icon on beans flagged as history. The delete button's click is
 * registered with the adapter's child-click mechanism, so removal is handled by whoever listens on
 * the adapter.
 */
package com.ca.jalvabex.customer.app.restaurants.view.adapter.provider;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.model.SearchRecommendBean;
import com.ca.jalvabex.customer.base.FTApplication;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * 搜索历史列表Item
 */
@Deprecated
public class RestaurantSearchHistoryProvider extends BaseItemProvider<SearchRecommendBean, BaseViewHolder> {

    private Drawable history = ContextCompat.getDrawable(FTApplication.getApp(), R.mipmap.ic_search_history_v2);
    private Drawable emptyLabel = ContextCompat.getDrawable(FTApplication.getApp(),
            R.drawable.search_list_empty_right_label_shape);

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.item_search_history_layout;
    }


    @Override
    public void convert(BaseViewHolder helper, SearchRecommendBean data, int position) {
        if (data == null) {
            return;
        }
        TextView mTvHistory = helper.getView(R.id.tv_search_text);
        if (data != null && data.text != null) {
            mTvHistory.setVisibility(View.VISIBLE);
            mTvHistory.setText(data.text.name.trim());

            Drawable left = getLeftDrawable(data);
            if (left != null) {
                left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            }
            // Passing null for the left slot when getLeftDrawable finds no history flag removes an
            // icon left over from a recycled row.
            mTvHistory.setCompoundDrawables(left, null, null, null);
            // Registered only when the row has text; rows hidden for a null text entry expose no
            // delete click.
            helper.addOnClickListener(R.id.iv_del);
        } else {
            mTvHistory.setVisibility(View.GONE);
        }
    }

    protected Drawable getLeftDrawable(SearchRecommendBean data) {
        if (data.isHistory()) {
            return history;
        }
        return null;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new BaseViewHolder(view);
    }
}
