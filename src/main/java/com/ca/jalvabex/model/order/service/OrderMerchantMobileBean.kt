/*
 * Parcelable record tying an order number to the merchant phone number, with the phone's country
 * code held in its own nullable field.
 */
package com.ca.jalvabex.model.order.service

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderMerchantMobileBean(
    /** 订单号  */
    val orderSn: String?,
    /** 商家电话 */
    val merchantPhone: String?,

    val merchantPhoneCountryCode: String?
) : Parcelable
