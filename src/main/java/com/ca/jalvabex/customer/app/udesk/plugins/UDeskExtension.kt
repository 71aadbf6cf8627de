/*
 * Helpers that read named string parameters from a bridge request and build an AppLinkAddress from
 * the fields sent when linking WeChat.
 */
package com.ca.jalvabex.customer.app.udesk.plugins

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.udesk.core.BridgeRequest

import com.ca.jalvabex.customer.manager.AppLinkAddress

/**
 * 关联微信的信息
 */
const val KEY_WECHAT_ID = "wechatId"
const val KEY_COUNTRY_CODE = "country"
const val KEY_CITY = "city"
const val KEY_LAT = "lat"
const val KEY_LNG = "lng"

/**
 * 获取桥传递的参数
 */
internal fun BridgeRequest.getParamByKey(key: String, def: String? = null): String? {
    val p = params?.get(key)
    // Only a null value falls back to def; an empty string is returned as is.
    return p ?: def
}

/**
 * 关联微信所填写的信息
 */
internal fun BridgeRequest.getWechatData(): AppLinkAddress? {
    val id = getParamByKey(KEY_WECHAT_ID)?.toIntOrNull()
    val country = getParamByKey(KEY_COUNTRY_CODE)
    val city = getParamByKey(KEY_CITY)
    // Like the id, a non-numeric lat or lng becomes null.
    val lat = getParamByKey(KEY_LAT)?.toDoubleOrNull()
    val lng = getParamByKey(KEY_LNG)?.toDoubleOrNull()
    // 关联微信时城市名字必传
    return city.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
        AppLinkAddress(it, country, id, lat, lng)
    }
}
