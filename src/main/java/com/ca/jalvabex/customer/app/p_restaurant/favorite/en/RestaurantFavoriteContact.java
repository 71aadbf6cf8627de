/*
 * Contract for a favorite-restaurant list screen: the presenter requests, refreshes and pages the
 * list, while the view receives a first or appended page, empty and server-error states, a load
 * failure and the end-of-list flag.
 */
package com.ca.jalvabex.customer.app.p_restaurant.favorite.en;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean;

import java.util.List;

public interface RestaurantFavoriteContact {


    interface View extends IView {
        void showEmptyView();

        void showServerErrorView();

        void initRestaurantListView(List<UIModuleBean> restaurantBeans);

        void updateRestaurantListView(List<UIModuleBean> restaurantBeans);

        void onLoadMoreEnd(boolean isEnd);

        void onLoadFailed();

        LifecycleOwner getPageLifecycleOwner();

    }

    interface Presenter extends IPresenter<View> {

        void requestRestaurantList();
        void refreshRestaurantList();

        void loadMoreRestaurantList();

    }
}
