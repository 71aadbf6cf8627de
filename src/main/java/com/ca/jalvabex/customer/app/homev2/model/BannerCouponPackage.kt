/*
 * Parcelable holder for a banner's coupon package; every field is nullable, including each coupon
 * entry.
 */
package com.ca.jalvabex.customer.app.homev2.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerCouponPackage(
	val bannerStyle: Int?,
	val bannerType: Int?,
	val couponList: List<Coupon?>?,
	val couponPackageId: String?,
	val link: String?,
	val linkTitle: String?,
	val title: String?
) : Parcelable
