/*
 * Carries a nullable coupon id and type name as a Parcelable value.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the code that writes both constructor fields to a Parcel and reads them
 * back.
 */
@Parcelize
data class PointExchangeCouponResultModel(
    val couponId: String?,
    val typeName: String?,
) : Parcelable
