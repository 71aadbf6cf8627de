/*
 * Parcelable coupon choice that pairs a notUseDiscount flag with an optional coupon id; setCoupon
 * builds it.
 */
package com.ca.jalvabex.customer.app.p_order.errand.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ErrandCouponRequest(val notUseDiscount: Int,
                          val couponId: String?) : Parcelable
