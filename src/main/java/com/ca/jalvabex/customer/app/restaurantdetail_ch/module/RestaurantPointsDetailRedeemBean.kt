/*
 * Turns points-redeem data into flat lists of RestaurantPointsRedeemUIModuleBean rows for display.
 * Each converter drops null entries, and if anything is left it puts one title row at index 0
 * ahead of the content rows. With null or empty input, both return an empty list.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.model.restaurant.detail.RestaurantPointsDetailInfoBean
import com.ca.jalvabex.model.restaurant.detail.RestaurantPointsRedeemCouponBean
import com.ca.jalvabex.model.restaurant.detail.RestaurantPointsRedeemTitleBean

fun RestaurantPointsDetailGoodsBean?.convertGoodsUIModel(): MutableList<RestaurantPointsRedeemUIModuleBean> {
    val list: MutableList<RestaurantPointsRedeemUIModuleBean> = mutableListOf()
    // takeIf turns an empty or all-null list into null, so no title row is added for it.
    val goodsFilterList = this?.list?.filterNotNull()?.takeIf { it.isNotEmpty() }

    // 处理商品数据
    val goodsList = goodsFilterList?.map {
        RestaurantPointsRedeemUIModuleBean(
            RestaurantPointsRedeemUIModuleBean.GOODS_CODE, it
        )
    } ?: mutableListOf()

    // 处理商品标题，activityTitle活动标题作为tips
    if (goodsList.isNotEmpty()) {
        list.addAll(goodsList)
        val titleModule = RestaurantPointsRedeemUIModuleBean(
            RestaurantPointsRedeemUIModuleBean.TITLE_CODE, RestaurantPointsRedeemTitleBean(
                "", "", R.string.restaurant_points_redeem_goods_title,
                R.string.restaurant_points_redeem_goods_subtitle
            ).apply {
                // Only the first goods row supplies the tips text; activityTitle on later goods is
                // ignored.
                tips = goodsList[0].redeemGoods?.activityTitle
            }
        )
        // The title is inserted at 0 after the goods are added, so goods A and B give [title, A,
        // B].
        list.add(0, titleModule)
    }

    return list
}

fun RestaurantPointsDetailInfoBean?.convertCouponUIModel(): MutableList<RestaurantPointsRedeemUIModuleBean> {
    val list: MutableList<RestaurantPointsRedeemUIModuleBean> = mutableListOf()
    val coupons = this?.exchangeCouponModule?.coupons?.filterNotNull()?.takeIf { it.isNotEmpty() }
    // 优惠券
    coupons?.let {
        // All coupons go into a single COUPON_CODE row rather than one row per coupon.
        list.add(
            RestaurantPointsRedeemUIModuleBean(
                RestaurantPointsRedeemUIModuleBean.COUPON_CODE, RestaurantPointsRedeemCouponBean(it)
            )
        )
    }

    if (list.isNotEmpty()) {
        val titleModule = this?.exchangeCouponModule?.title
        val subTitleModule = this?.exchangeCouponModule?.desc
        list.add(
            0, RestaurantPointsRedeemUIModuleBean(
                RestaurantPointsRedeemUIModuleBean.TITLE_CODE, RestaurantPointsRedeemTitleBean(
                    titleModule, subTitleModule, null, null
                )
            )
        )
    }

    return list
}
