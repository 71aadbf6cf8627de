/*
 * Contract for the restaurant landing page. It pairs a view that builds every request and renders
 * every result with a presenter that fetches the combined filter-and-landing data, refreshes it,
 * and loads single or further landing pages. The view also exposes page parameters such as title,
 * style, shipping type, session and selected filter items.
 */
package com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterFlowBean;
import com.ca.jalvabex.customer.app.p_main.home.ch.usecase.ChRestaurantFilterRequest;
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase.RestaurantFilterUseCase;
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase.RestaurantLandingUseCase;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantFilterBean;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantLandingPageBean;
import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems;

import java.util.List;

public interface RestaurantLandingContact {



    interface View extends IView {
        LifecycleOwner getPageLifecycleOwner();

        Context getPageContext();

        /**
         * The presenter uses this for both a single landing load and each load-more call.
         */
        RestaurantLandingUseCase.Request createLandingRequest();

        /**
         * Paired with the filter request in the combined initial or refresh load.
         */
        RestaurantLandingUseCase.Request createLandingRequestNoItems();

        RestaurantFilterUseCase.Request createFilterRequest();

        /**
         * Chosen instead of createFilterRequest when the cached app language is Chinese.
         */
        ChRestaurantFilterRequest createChFilterRequest();

        void showServerErrorView();

        void showAllEmptyView();

        int getLandingListPage();

        void initFilterListData(List<RestaurantFilterBean> restaurantBeans);

        void initChFilterListData(ChRestaurantFilterFlowBean restaurantBeans);

        void initLandingFoldView();

        void showRestaurantListEmptyView();

        void moveToTop();

        void updateView(RestaurantLandingPageBean bean);

        void updateViewLoadMore(RestaurantLandingPageBean bean);

        /**
         * The presenter passes true when no further page exists or a page request fails, and false
         * when the response reports a next page.
         */
        void onLoadMoreEnd(boolean isFinish);

        void showLoadDialog();
        void dismissLoadDialog();

        /**
         * Added to every tracked exposure event; the presenter uses an empty string instead once
         * the view has detached.
         */
        String getLink();



        String getLandingSubTitle();

        String getLandingTitle();
        String getLandingBgUrl();

        String getLandingStyle();

        String getLandingStatusColor();

        String getShippingType();

        List<RestaurantListSelectedFilterItems> getItems();

        String getSessionId();

        String getFilterV4();
    }

    interface Presenter extends IPresenter<View> {

        void getRestaurantLandingZipData();
        void refreshRestaurantLandingZipData();

        void getRestaurantLandingData();

        void loadMoreRestaurantLandingList();

    }
}
