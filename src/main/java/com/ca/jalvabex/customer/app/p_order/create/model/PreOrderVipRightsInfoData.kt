/*
 * Parcelable VIP rights payload for pre-orders: a title, a coupon package, lists of right details
 * and cards, and a savings text.
 */
package com.ca.jalvabex.customer.app.p_order.create.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreOrderVipRightsInfoData(
    val title: String?,
    val couponPackagePrivilege: PreOrderVipCouponPackageData?,
    val privilegeDetail: List<PreVipRightsData>?,
    val privilegeCards: List<PreOrderVipCardInfoData>?,
    val privilegeEconomize: String?
) : Parcelable
