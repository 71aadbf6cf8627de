/*
 * Parcelable pair of mobile number and country code that joins them into one string.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcelable
import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserIMInfoModel(
    val mobile: String?,
    val mobileCountryCode: String?
) : Parcelable {

    /**
     * Prefixes the country code, treating a null code as empty: "86" and "1234" give "861234". A
     * null or blank mobile gives an empty string even when a code is present.
     */
    fun getFullMobile() = if (mobile.isNotNullOrEmptyOrBlank()) {
        (mobileCountryCode ?: "") + mobile
    } else {
        ""
    }
}
