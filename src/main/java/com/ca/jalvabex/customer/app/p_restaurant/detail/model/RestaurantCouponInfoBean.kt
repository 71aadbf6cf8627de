/*
 * Parcelable group of restaurant coupon cards with a heading and a count, flattened into view-type
 * rows for a store offers list.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.model

import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.storeoffers.StoreOffersViewTypeBean

import kotlinx.parcelize.Parcelize

@Parcelize
data class RestaurantCouponInfoBean(
        val title: String?,
        val count: Int?,
        val cardsList: List<StoreOffersBean?>?
) : Parcelable {
    /**
     * A null count reads as 0.
     */
    fun couponCount() = count ?: 0

    fun convertViewTypeList(isVipCoupon: Boolean = false): List<StoreOffersViewTypeBean> = mutableListOf<StoreOffersViewTypeBean>().apply {
        // Null cards are dropped, and if none remain no title row is added. The title row shows
        // couponCount, not the number of cards.
        cardsList?.filterNotNull()?.takeIf(List<*>::isNotEmpty)?.let {
            // 头部
            add(StoreOffersViewTypeBean.createTitleItem(title, couponCount(), 1))
            // 添加券
            it.forEach {
                add(StoreOffersViewTypeBean.createCouponItem(it, isVipCoupon))
            }
        }
    }
}
