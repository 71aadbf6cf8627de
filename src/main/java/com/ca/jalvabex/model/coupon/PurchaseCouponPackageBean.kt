package com.ca.jalvabex.model.coupon

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * sn|礼包code|string|Y||
 * couponPackageId|礼包活动id|string|Y||
 * payOrderId|支付订单Id|string|Y||
 * orderBizId|业务订单Id|string|Y||
 */
@Parcelize
data class PurchaseCouponPackageBean(
    val sn: String?,
    val couponPackageId: String?,
    val payOrderId: String?,
    val orderBizId: String?,
) : Parcelable
