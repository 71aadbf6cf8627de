/*
 * Adapter for the search recommendation list. getViewType turns each SearchRecommendBean into an
 * integer view type, and the library's multi-type adapter uses that number to choose among the
 * item providers added in registerItemProvider, which then build and bind the row.
 */
package com.ca.jalvabex.customer.app.restaurants.view.adapter;

import com.ca.jalvabex.customer.app.restaurants.model.SearchRecommendBean;
import com.ca.jalvabex.customer.app.restaurants.view.adapter.provider.RestaurantSearchExpandProvider;
import com.ca.jalvabex.customer.app.restaurants.view.adapter.provider.RestaurantSearchHistoryProvider;
import com.ca.jalvabex.customer.app.restaurants.view.adapter.provider.RestaurantSearchImgProvider;
import com.ca.jalvabex.customer.app.restaurants.view.adapter.provider.RestaurantSearchTitleProvider;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

public class SearchRecommendNewAdapter extends MultipleItemRvAdapter<SearchRecommendBean, BaseViewHolder> {

    public SearchRecommendNewAdapter(List<SearchRecommendBean> data) {
        super(data);
    }

    @Override
    protected int getViewType(SearchRecommendBean searchRecommendBean) {
        // A null bean falls back to type 4, the same as a bean with no flag set. The checks run in
        // order, so a bean that is both hot and a category gets 1.
        if (searchRecommendBean == null){
            return 4;
        }else if (searchRecommendBean.isHot()){
            return 1;
        }else if (searchRecommendBean.isCategory()){
            return 3;
        }else if (searchRecommendBean.isHistory()){
            return 2;
        }else if (searchRecommendBean.isAdapterTitle()){
            return 4;
        }
        return 4;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new RestaurantSearchTitleProvider());
        mProviderDelegate.registerProvider(new RestaurantSearchHistoryProvider());
        mProviderDelegate.registerProvider(new RestaurantSearchExpandProvider());
        mProviderDelegate.registerProvider(new RestaurantSearchImgProvider());

    }
}
