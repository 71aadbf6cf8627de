/*
 * Holds the restaurant and order state passed as a Parcelable to the review screens.
 * disableMessage and restaurantState can be changed after it is built.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.fragment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RestaurantReviewModuleBean(
    val restaurantId: String?,
    val restaurantSn: String?,
    val traceId: String?,

    /**
     * 堂食模式或外卖优惠 选择
     * **/
    val selectedShippingType: Int?,

    val rateType: String?,
    val couldCommitOrder: Boolean,
    var disableMessage: String?,
    var restaurantState: Int?
) : Parcelable
