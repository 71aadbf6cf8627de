/*
 * Parcelable VIP price option for pre-orders: icon, title and several price texts, plus a
 * selection flag defaulting to false.
 */
package com.ca.jalvabex.customer.app.p_order.create.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreOrderVipPriceData(
    val isSelected: Boolean? = false,
    val icon: String?,
    val title: String?,
    val price: String?,
    val primePrice: String?,
    val dashPrice: String?,
    val primeType: String?,
    val priceTip : String?
) : Parcelable
