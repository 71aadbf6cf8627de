/*
 * Declares the view/presenter contract for a paged goods landing page. The view supplies request
 * inputs such as page, session id, link and shipping type. It receives results either as a full
 * replacement through updateView or as an append through updateViewLoadMore. It is then told
 * through onLoadMoreEnd whether more pages remain. The presenter offers an initial load, a refresh
 * and a load-more entry point.
 */
package com.ca.jalvabex.customer.app.restaurants;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

import com.ca.jalvabex.customer.app.restaurants.model.GoodsLandingPageBean;
import com.ca.jalvabex.customer.app.restaurants.usecase.GoodsLandingUseCase;

public interface GoodsLandingContact {

    interface View extends IView {

        Context getPageContext();

        LifecycleOwner getPageLifecycleOwner();

        GoodsLandingUseCase.Request createRequest();

        int getPage();

        String getSessionId();

        String getLink();

        int getShippingType();

        String getLandingStatusColor();

        String getLandingStyle();

        void startToMainActivity();

        void updateView(GoodsLandingPageBean goodsLandingPageBean);

        void updateViewLoadMore(GoodsLandingPageBean goodsLandingPageBean);

        void showErrorView();

        void moveToTop();

        String getLandingTitle();

        String getLandingSubTitle();

        String getLandingBgUrl();

        void showAlertMessage(GoodsLandingPageBean.AlertMessageBean alertMessage);

        void onLoadMoreEnd(boolean hasMore);
    }

    interface Presenter extends IPresenter<View> {

        void getGoodsLandingData();

        void refreshGoodsLandingData();

        void loadMoreGoodsLandingData();
    }
}
