/*
 * MVP contract for the restaurant parent page. The View gives the presenter page arguments such as
 * the restaurant id, sn, goods id, trace ids and purchase flags, and it shows the brand
 * recommendation dialog. The presenter queries that brand recommendation by restaurant id and
 * shipping type.
 */
package com.ca.jalvabex.customer.app.restaurantdetail;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

import com.ca.jalvabex.model.restaurant.detail.BrandRecommendModel;

public interface RestaurantParentContact {
    interface View extends IView {
        String getRestaurantId();

        String getSn();

        String getGoodId();

        String getRTraceId();

        boolean isModifyGoods();

        boolean isAutomaticPurchaseGood();

        String getGTraceId();

        void showBrandRecommendInfoDialog(BrandRecommendModel result);

        String getSnByShippingType(int shippingType);
    }

    interface Presenter extends IPresenter<View> {
        void queryBrandRecommendInfo(String restaurantId, int shippingType);
    }
}
