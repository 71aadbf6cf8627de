/*
 * MVP contract for the restaurant information page. The presenter queries by restaurant id, region
 * id and trace source, and the View shows the resulting bean.
 */
package com.ca.jalvabex.customer.app.restaurantdetail;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantInformationBean;

public interface RestaurantInformationContact {
    interface View extends IView {
        void showContentPageView(RestaurantInformationBean informationBean);

        LifecycleOwner getPageLifecycleOwner();
    }

    interface Presenter extends IPresenter<View> {
        void queryRestaurantInformation(String restaurantId, String regionId, String traceSource);
    }
}
