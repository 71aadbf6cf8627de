/*
 * Parcelable VIP rights section: a coupon package and lists of rights and cards, which may be
 * null.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VipRightsInfoData(
    val title: String?,
    val couponPackagePrivilege: VipCouponPackageData?,
    val privilegeDetail: List<VipRightsData>?,
    val privilegeCards: List<VipCardInfoData>?,
    val privilegeEconomize: String?,
) : Parcelable
