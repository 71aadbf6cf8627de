/*
 * Top-level helpers for address entry: a phone formatter chosen by dialing code, an English-only
 * name check, and the home page coordinate read from app config.
 */
package com.ca.jalvabex.address.create

import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.cache.IAppConfig

import com.jalvabex.ca.common.widgets.edittext.format.DefaultRegexFormatter
import com.jalvabex.ca.common.widgets.edittext.format.RegexFormatter
import com.jalvabex.ca.common.widgets.edittext.format.USPhoneFormatter
import com.jalvabex.ca.common.widgets.edittext.format.ZHPhoneFormatter
import com.jalvabex.ca.map.model.LatLngCompat

const val ADDRESS_NAME_DIGITS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ "

/**
 * 只允许输入英文
 */
const val ADDRESS_NAME_MUST_EN = "ONLY_ENGLISH"
const val ADDRESS_EN_NAME_PATTERN = "[a-zA-Z ]*"

/**
 * Each formatter is a single shared instance that every lookup reuses.
 */
private val usMobileFormatter: USPhoneFormatter = USPhoneFormatter()
private val zhMobileFormatter: ZHPhoneFormatter = ZHPhoneFormatter()
private val defMobileFormatter: DefaultRegexFormatter = DefaultRegexFormatter()

/**
 * Compares the dialing code as a plain string. "1" and "61" get the US formatter, "86" gets the
 * Chinese one, and every other value falls to the default.
 */
fun findMobileFormatterByCountryCode(countryCode: String): RegexFormatter {
    return when (countryCode) {
        "1", "61" -> usMobileFormatter
        "86" -> zhMobileFormatter
        else -> defMobileFormatter
    }
}

/**
 * Returns false for null. The whole string must match letters and spaces, so "Ann Lee" passes,
 * "Ann-Lee" fails, and an empty string passes because the pattern allows zero characters.
 */
fun String?.isEnAddressName(): Boolean {
    this?.let {
        val pattern = Regex(ADDRESS_EN_NAME_PATTERN)
        return pattern.matches(it)
    }
    return false
}

/**
 * 获取首页地址的经纬度
 */
val appHomePageLatLng: LatLngCompat get() {
    // Reads config on every access, so the result follows the latest stored latitude and
    // longitude.
    val config = ApplicationMemory.getInstance() as IAppConfig
    return LatLngCompat.fromLngLat(config.getAddressLatitude(),
        config.getAddressLongitude())
}
