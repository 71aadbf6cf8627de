/*
 * Callbacks for taps on single goods views, banners, coupons and the collapsible section for goods
 * not on sale. Every method has an empty default body, so an implementer only overrides the events
 * it handles.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter;

import android.view.View;

import com.ca.jalvabex.customer.app.p_restaurant.detail.model.ProductCouponBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean;
import com.ca.jalvabex.model.restaurant.detail.RestaurantBannerActivityItemModel;

import java.util.List;

/**
 * @description: 单个商品视图的点击回调
 **/
public interface OnGoodsViewClickListener {

    default void onSkipToRankingListClick(String styleType, GoodsDetailsBean data) {}

    default void onSingleGoodsActivityBannerClick(View view, RestaurantBannerActivityItemModel bannerActivitiesBean) {}

    /**
     * startLocation is a screen position taken from the tapped view and passed on to the receiver.
     */
    default void onGoodsItemViewClick(View view, GoodsDetailsBean data, int position, int[] startLocation) {}

    default void onGoodsAppointTimeClick(GoodsDetailsBean data) {}

    default void onGoodsAttributesClick(View view, GoodsDetailsBean data, int position, int[] startLocation) {}

    default void onGoodsAddClick(View view, GoodsDetailsBean data, int position, int[] startLocation) {}

    /**
     * Unlike add, reduce carries no location, so a receiver cannot start anything from a screen
     * position here.
     */
    default void onGoodsReduceClick(View view, GoodsDetailsBean data, int position) {}

    /**
     * 产品券点击
     */
    default void onProductCouponClick(View view, ProductCouponBean data, int position, int[] location) {}

    /**
     * 未上架菜单展开收起的点击事件
     *
     * @param data     列表数据
     * @param position 点击的位置
     */
    default void onNoOnSaleExpandItemClick(View view, List<GoodsListViewTypeBean> data, int position, boolean isExpandCategory) {}

    /**
     * Both banner callbacks take the same banner model, and they differ only in which part of the
     * banner was tapped.
     */
    default void onGoodsActivityDetailBannerClick(View view, RestaurantBannerActivityItemModel bannerActivitiesBean) {}

    default void onGoodsActivityLinkBannerClick(View view, RestaurantBannerActivityItemModel bannerActivitiesBean) {}
}
