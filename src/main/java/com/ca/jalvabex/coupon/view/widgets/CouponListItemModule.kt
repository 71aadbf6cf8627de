/*
 * Pairs a required coupon with optional selection and style flags, and can be parcelled through
 * Parcelize.
 */
package com.ca.jalvabex.coupon.view.widgets

import android.os.Parcelable
import com.ca.jalvabex.model.coupon.Coupon
import kotlinx.parcelize.Parcelize

/**
 * Both selection flags default to null rather than false, so an unset flag stays distinct from
 * false.
 */
@Parcelize
data class CouponListItemModule(
    val enableSelected: Boolean? = null,
    val isSelected: Boolean? = null,
    val coupon: Coupon,
    val isCouponPackageStyle:Boolean?=false

): Parcelable
