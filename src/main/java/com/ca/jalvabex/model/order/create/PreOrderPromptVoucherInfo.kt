/*
 * Names a voucher by coupon type, coupon id and package id, all nullable strings.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreOrderPromptVoucherInfo(
    val voucherCouponType: String?,
    val voucherCouponId: String?,
    val voucherPackageId: String?
) : Parcelable
