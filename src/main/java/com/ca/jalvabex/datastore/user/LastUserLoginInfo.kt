/*
 * Holds the last login's phone number and country; isValid requires all three fields to be
 * non-blank.
 */
package com.ca.jalvabex.datastore.user

data class LastUserLoginInfo(
    val mobile: String?,
    val mobileCountryName: String?,
    val mobileCountryCode: String?
) {
    fun isValid(): Boolean {
        return !mobile.isNullOrBlank() &&
                !mobileCountryName.isNullOrBlank() &&
                !mobileCountryCode.isNullOrBlank()
    }
}
