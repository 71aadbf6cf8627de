/*
 * Parcelable merchant record for group delivery, with helpers that turn its nullable raw fields
 * into defaults and flags.
 */
package com.ca.jalvabex.customer.app.groupdelivery.model

import android.os.Parcelable

import ca.jalvabex.android.utils.NumberUtil

import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.model.common.RestaurantType
import kotlinx.parcelize.Parcelize

@Parcelize
class GroupDeliveryMerchantBean(
    val merchantId: Int?,
    val name: String?,
    val star: String?,
    val photo: String?,
    val reviewCount: Int?,
    val deliveryTag: String?,
    val discountTagList: List<StyleTagsBean>?,
    val status: Int?,
    val inRange: Int?,
    val limitDesc: String?,
    val outRangeDesc: String?,
    val sn: String?,
    val rTraceId: String?,
    val shippingType: Int?,
    val storeType: Int = 0 // Store type, a RestaurantType value
) : Parcelable {

    /**
     * Declared outside the constructor, so Parcelize leaves it out of the parcel and a restored
     * copy starts false.
     */
    var isUnfold = false
    var isMultilayer = false

    fun reviewCountValue() = reviewCount ?: 0
    fun getStarValue() = NumberUtil.convertToFloat(star, 0f)
    /**
     * Only the value 1 counts as in range; null or any other number gives false.
     */
    fun isInRange() = inRange == 1
    fun isSuperMarket() = storeType == RestaurantType.FRESH.value
}
