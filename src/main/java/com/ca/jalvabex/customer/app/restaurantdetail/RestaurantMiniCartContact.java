/*
 * MVP contract for the restaurant mini shop cart. The View builds the cart request for a shipping
 * type and the clear-cart request, and it shows loading, toasts and error or disabled-status
 * dialogs. The Presenter loads the cart from a request and a clear flag, and the View receives the
 * result through updateMiniShopCart.
 */
package com.ca.jalvabex.customer.app.restaurantdetail;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper;
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryClearShopCartUseCase;
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryMiniShopCartUseCase;

public interface RestaurantMiniCartContact {
    interface View extends IView {

        Context getPageContext();

        LifecycleOwner getPageLifecycleOwner();

        /**
         * Builds the cart query for one shipping type. That request is the one passed to the
         * presenter's requestMiniShopCart.
         */
        QueryMiniShopCartUseCase.RestaurantShopCartRequest getShopCartRequest(int shippingType);

        QueryClearShopCartUseCase.ClearShopCartRequest getClearShopCartRequest();

        void showMiniShopCartError(MiniShopCartBean.AlertMessage alertMessage);

        int getSelectedShippingType();

        void dismissActivityLoading();

        void showActivityLoading();

        void resetRestaurantPage(int shippingType);

        void showToast(String toast);

        void showNormalErrorDialog(String title, String msg);

        void showRestaurantDisableDialog(String auxiliaryMessage);

        /**
         * The int type is passed through to the View with the message; this contract does not
         * define its values.
         */
        void showBulkErrorStatusDialog(String auxiliaryMessage, int type);

        void updateMiniShopCart(MiniShopCartBeanWrapper miniShopCartBeanWrapper);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * The caller passes both the request and the isClearCart flag.
         */
        void requestMiniShopCart(QueryMiniShopCartUseCase.RestaurantShopCartRequest send, boolean isClearCart);
    }

}
