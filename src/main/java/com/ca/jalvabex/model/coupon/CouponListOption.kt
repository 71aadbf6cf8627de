/*
 * Parcelable pair of filter-tag and sort-type option lists, either of which may be null.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CouponListOption(

        val filterTagOptions: List<FilterTagOption>?,
        val sortTypeOptions: List<FilterTagOption>?) : Parcelable
