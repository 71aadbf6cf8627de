/*
 * Groups mutable, nullable name, mobile number, country and gender fields, each defaulting to
 * null.
 */
package com.ca.jalvabex.address.create.view.widgets

data class AddressNameMobileModel(
    var userName: String? = null,
    var userMobile: String? = null,
    var countryCode: String? = null,
    var countryName: String? = null,
    var gender: String? = null
)
