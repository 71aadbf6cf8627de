/*
 * MVP contract for the restaurant goods fragment. The View gives the presenter the restaurant id,
 * sn, shipping type, trace ids and purchase flags, and receives category lists, goods lists,
 * recommendations, dialogs and cart animations. The Presenter requests categories, goods, hot
 * recommendations and exchange goods, and adds or removes goods in the shop cart.
 */
package com.ca.jalvabex.customer.app.restaurantdetail;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

import com.ca.jalvabex.customer.app.p_restaurant.detail.usecase.ExchangeGoodsRequest;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantGoodsCategoryBean;
import com.ca.jalvabex.customer.app.restaurantdetail.observer.AddGoodToMiniShopSuccess;
import com.ca.jalvabex.model.restaurant.detail.GoodsCategoryBean;
import com.ca.jalvabex.model.restaurant.detail.GoodsCouponInfoBean;

import java.util.List;

public interface RestaurantFragmentContact {
    /**
     * View side of the goods fragment.
     */
    interface View extends IView {
        String getRestaurantId();

        String getSn();

        void updateGoodsCategoryListView(RestaurantGoodsCategoryBean categoryBean);

        void resetRestaurantPage();

        void showLoading();

        void updateGoodsListView(List<GoodsListViewTypeBean> goodsListViewTypeBeans);

        void updateRecommendGoodsListView(String title, List<GoodsDetailsBean> goodsDetailsBeans);

        LifecycleOwner getPageLifecycleOwner();

        boolean isAutomaticPurchaseGood();

        String getGoodId();

        int getShippingType();

        String getRTraceId();

        String getGTraceId();

        void requestMiniShopCart();

        void showAlertMessage(MiniShopCartBean miniShopCartBean);

        void onLoadingGoodsListComplete();

        void skipGoodsDetailActivity(GoodsDetailsBean item);

        /**
         * The same int[] startP also goes to addGoodsToMiniShopCartAnimation and to the
         * presenter's add-to-cart request, so the caller's start position passes through both
         * calls.
         */
        void skipGoodsDetailAttributeActivity(GoodsDetailsBean detailsBean, String goodsCartId, int[] startP);

        void addGoodsToMiniShopCartAnimation(int[] startP);

        /**
         * Returns the categories the View currently holds. The presenter's requestGoodsList takes
         * a category list as its argument.
         */
        List<GoodsCategoryBean> getGoodsCategoryList();

        void moveToJustWatched(boolean isUp);

        GoodsCouponInfoBean getGoodsCouponInfoBean();

        void showNormalDialog(String msg);

        void showNormalDialogWithTitle(String title, String msg);

        void showToast(String msg);

        /**
         * goodsIds is one String, not a list, alongside the goods beans to show.
         */
        void showExchangeGoodsDialog(List<GoodsDetailsBean> data, String goodsIds);

        void showRestaurantDisableStatusDialog(String alertMessage);

        Context getPageContext();

        String getCartId();
    }

    /**
     * Presenter side of the goods fragment.
     */
    interface Presenter extends IPresenter<View> {

        void reduceGoodsToShopCartRequest(GoodsDetailsBean item);

        void requestGoodsCategoryList();

        /**
         * isSort is passed in by the caller; the category list to load comes in as an argument.
         */
        void requestGoodsList(List<GoodsCategoryBean> categoryList, boolean isSort);

        void requestHotRecommendGoodsList();

        /**
         * success is a callback object, and startP is the same start position the View uses for
         * the cart animation.
         */
        void addAddGoodsToShopCartRequest(GoodsDetailsBean data, String shopCatId, int[] startP, String typeList, AddGoodToMiniShopSuccess success);

        void requestExchangeGoodsListData(ExchangeGoodsRequest request);
    }

}
