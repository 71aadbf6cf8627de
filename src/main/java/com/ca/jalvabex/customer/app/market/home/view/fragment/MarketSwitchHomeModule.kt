/*
 * A Parcelable bundle carried when opening the store page, holding ids, shipping type, cart id,
 * trace id, optional store details and a session id. @Parcelize generates the Parcel code from the
 * constructor properties.
 */
package com.ca.jalvabex.customer.app.market.home.view.fragment

import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean

import kotlinx.parcelize.Parcelize

/**
 * 跳转到餐厅页的数据传输Bean
 */
@Parcelize
data class MarketSwitchHomeModule(
        var restaurantId: String?,
        var shippingType: Int?,
        var sn: String?,
        var cartId: String?,
        val rTraceId: String?,
        var restaurantInfo: ChRestaurantDetailBean?,
        val sessionId: String?
): Parcelable{

    /**
     * 优先使用餐厅详情中的id，否则回退到restaurantId
     */
    fun getRestId(): String? {
        // The details id wins when both restaurantInfo and its restaurantId are non-null. For
        // example, restaurantId "a" with details id "b" returns "b".
        if(restaurantInfo != null && restaurantInfo!!.restaurantId != null){
            return restaurantInfo!!.restaurantId!!
        }else{
            // Reached when details or their id are missing, and the result is still null if
            // restaurantId is null.
            return restaurantId
        }

    }

}
