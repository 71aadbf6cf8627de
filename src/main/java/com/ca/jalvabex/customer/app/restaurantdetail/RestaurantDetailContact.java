/*
 * MVP contract for the restaurant detail page. The View interface combines the error, navigation
 * and mini-cart views with getters that pass page arguments (ids, trace ids, shipping type,
 * purchase flags) to the Presenter. It also has callbacks for each load state and result. The
 * Presenter extends the mini-cart presenter, so one presenter handles both detail and cart calls
 * for the page. Shipping type is mostly an int, but collect and uncollect take it as a String.
 */
package com.ca.jalvabex.customer.app.restaurantdetail;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.iml.IView;

import com.ca.jalvabex.coupon.view.fragment.PointExchangeCouponDialogUIModel;
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.RestaurantDiscountsAndVoucherCouponsBean;
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.StoreOffersBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantLocationBean;
import com.ca.jalvabex.model.restaurant.detail.RestaurantCouponListData;

import java.util.Map;

public interface RestaurantDetailContact {

    /**
     * Error display and blocking loading dialog, split out so the detail View can mix them in.
     */
    interface ErrorView {
        void showRestaurantErrorInfo(String errorTitle, String errorMsg);

        void showLoadingDialog();

        void dismissLoadingDialog();
    }

    /**
     * Navigation actions the page can trigger; currently only opening goods search.
     */
    interface SkipActivityView{
        /**
         * skip to search goods activity
         */
        void skipSearchGoodsActivity();

    }

    /**
     * Extends RestaurantMiniCartContact.View, so a page that implements this can be attached to
     * the mini-cart presenter as well. resetRestaurantPage(int) and getPageLifecycleOwner are
     * declared in both interfaces with the same signatures, so one implementation satisfies both.
     */
    interface View extends IView, ErrorView, SkipActivityView, RestaurantMiniCartContact.View {

        String getRestaurantId();

        String getSn();

        String getSnId();

        Map<String, String> createTrackerParams();

        int getDefaultShippingType();

        /**
         * Looks up the sn for a given shipping type, as opposed to getSn, which takes no shipping
         * type.
         */
        String getSnByShippingType(int shippingType);

        String getTraceSource();

        /**
         * Trace ids exposed by the View so the presenter can attach them to requests.
         */
        String getRTraceId();

        String getGTraceId();

        boolean isModifyGoods();

        String getCartId();

        boolean isFromAgainOrder();

        String getGoodId();

        boolean isAutomaticPurchaseGood();

        boolean isAutoShowPoints();

        LifecycleOwner getPageLifecycleOwner();

        void resetRestaurantPage(int shippingType);

        void onLoadingGoodsListComplete();

        void onRestDetailsView();

        /**
         * The loading, server-error, empty and content page states, each shown through its own
         * callback.
         */
        void showLoadingPage();

        void showServerErrorPageView();

        void showEmptyPageView();

        void showContentPageView(final ChRestaurantDetailBean bean);

        void updateRestGetCouponList(RestaurantCouponListData couponListData);

        /**
         * Takes boxed Booleans, so null is a possible third value besides true and false. It pairs
         * with refreshRestaurantAllDiscountsDialog, which updates the dialog in place.
         */
        void showRestaurantAllDiscountsDialog(RestaurantDiscountsAndVoucherCouponsBean couponsBean, Boolean useFirstAfterUse);
        void refreshRestaurantAllDiscountsDialog(RestaurantDiscountsAndVoucherCouponsBean couponsBean, Boolean needRefresh);

        void addRestaurantParentFragment(final ChRestaurantDetailBean bean);

        void onLoadBulkRestaurantDetailComplete(ChRestaurantDetailBean detailBean);

        void onLoadRestaurantDetailComplete(ChRestaurantDetailBean detailBean);

        void updateDistance(RestaurantLocationBean bean);

        void refreshSpecialOffers();

        void updateTitleBarViews(ChRestaurantDetailBean detailBean);

        void showCollectionRemindNotification();

        void showShareIconView(RestaurantShareEntity shareEntity);

        void fromAgainOrderShowMiniShop(ChRestaurantDetailBean detailBean);

        /**
         * Attribute updates and store-points updates are both keyed by shipping type, matching the
         * presenter's per-shipping-type attribute cache.
         */
        void updateRestaurantDetailAttribute(int shippingType, ChRestaurantDetailDiscountBean detailDiscountBean);

        void showShareDeliveryInRangeDialog();

        void updateStorePointsCareView(int shippingType, ChRestaurantDetailDiscountBean discountBean);
   }

    /**
     * Inherits requestMiniShopCart from the mini-cart presenter, so cart loading goes through the
     * same instance.
     */
    interface Presenter extends RestaurantMiniCartContact.Presenter {
        void refreshRestaurantDetail(int choiceShippingType);

        void queryRestaurantShareInfo(int shippingType, String restaurantId);

        void doCollectRestaurantRequest(Context context, String restaurantId, String choiceShippingType);

        void doUnCollectRestaurantRequest(Context context, String restaurantId, String choiceShippingType);

        /**
         * Takes the shipping type as an int, in the same form as refreshRestaurantDetail.
         */
        void requestRestaurantDetail(int shippingTYpe);

        void clearCache();

        void reportRestaurantEnter();

        void reportRestaurantBack();

        /**
         * Query and refresh take the same first four arguments. Only the last boxed Boolean
         * differs: useFirstAfterUse for the query, needRefresh for the refresh. These match the
         * two discounts dialog callbacks on the View.
         */
        void queryRestaurantStoreOffersList(String restaurantId, String regionId, int shippingType, String source, Boolean useFirstAfterUse);

        void refreshRestaurantStoreOffersList(String restaurantId, String regionId, int shippingType, String source, Boolean needRefresh);

        /**
         * Takes the shipping type as a String, unlike most other presenter methods, which take an
         * int.
         */
        void doGetCouponRequest(FragmentActivity fragmentActivity, StoreOffersBean offersBean, ChRestaurantDetailBean detailBean, String traceSource, String choiceShippingType, boolean isFromAgainOrder, Boolean useFirstAfterUse);

        void doGetVoucherRequest(FragmentActivity fragmentActivity, String restaurantId);

        void requestRestaurantLocation(String restaurantId);

        void requestRestaurantDetailAttribute(int shippingType, String restaurantId);

        /**
         * Stores the attribute bean per shipping type so getDetailAttributeCacheBean can return it
         * for that type without another request.
         */
        void setDetailAttributeCacheBean(int shippingType, ChRestaurantDetailDiscountBean discountBean);

        ChRestaurantDetailDiscountBean getDetailAttributeCacheBean(int shippingType);

        void requestAttributeUpdateStorePoints(int shippingType, String restaurantId);

        void displayPointExchangeCouponDialogFragment(FragmentManager fragmentManager, LifecycleOwner lifecycleOwner, String restaurantId, PointExchangeCouponDialogUIModel uiModel, String traceSource);

        void reportStorePointsGuideView();

        void doShareRestaurant(FragmentManager fragmentManager, RestaurantShareEntity shareEntity);
    }
}
