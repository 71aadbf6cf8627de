/*
 * Supplies the empty-search-result row for the restaurant list adapter. The row's root view is a
 * SearchEmptyWidget that receives the module data, the view type and the position. The reset
 * listener stored through setOnSearchEmptyResetClickListener is handed to the widget on each bind.
 */
package com.ca.jalvabex.customer.app.restaurants.view.adapter.provider;

import android.view.View;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.Constants;
import com.ca.jalvabex.customer.app.restaurants.model.ui.SearchEmptyModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.SearchEmptyWidget;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Des: 搜索为空item
 */
public class SearchEmptyItemProvider extends RestaurantListBaseItemProvider<UIModuleBean, BaseViewHolder> {
    private SearchEmptyWidget.OnSearchEmptyResetClickListener listener;

    @Override
    public int getViewType() {
        return Constants.InformationFlowItemType.SEARCH_EMPTY.getTypeValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.restaurant_list_module_search_empty_item_layout;
    }

    @Override
    public void convertData(BaseViewHolder helper, UIModuleBean data, final int position) {
        SearchEmptyModuleBean searchEmptyModuleData = data.getSearchEmptyModuleData();
        // Models without empty-search data leave the row untouched. The layout's root must be a
        // SearchEmptyWidget, or the casts below throw ClassCastException.
        if (searchEmptyModuleData != null) {
            ((SearchEmptyWidget) helper.itemView).bindData(searchEmptyModuleData, getViewType(), position);
            ((SearchEmptyWidget) helper.itemView).setOnSearchEmptyResetClickListener(listener);
        }
    }

    @Override
    public BaseViewHolder getBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    /**
     * The widget only receives the listener inside convertData, so setting it after rows are bound
     * affects only rows bound later.
     */
    public void setOnSearchEmptyResetClickListener(SearchEmptyWidget.OnSearchEmptyResetClickListener listener) {
        this.listener = listener;
    }
}
