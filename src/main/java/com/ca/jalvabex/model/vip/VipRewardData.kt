/*
 * Parcelable VIP reward: title, subtitle and status, plus optional coupon-package and VIP-days
 * detail objects.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VipRewardData(
    val title: String?,
    val subTitle: String?,
    val status: String?,
    val couponPackageDetail: VipCouponPackageData?,
    val vipDetail: VipDaysRewardData?,
) : Parcelable
