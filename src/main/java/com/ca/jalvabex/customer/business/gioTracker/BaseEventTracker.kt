/*
 * Shared base for GrowingIO event trackers. Subclasses build a payload from getBaseParams, add
 * their own keys, and pass it with an event name to a sendEvent overload, which forwards it to
 * AnalyticsManager's GrowingIO server. The companion holds a lazily created shared instance and
 * the attribute key names.
 */
package com.ca.jalvabex.customer.business.gioTracker

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.cache.ApplicationMemory

import com.ca.jalvabex.customer.base.FTApplication

import org.json.JSONObject

/**
 * gio埋点基类，只用定义基础通用的数据，比如公共参数等
 */
open class BaseEventTracker {

    val TAG by lazy { javaClass.simpleName }

    /**
     * Returns a new JSONObject on each call, filled from the cached geo data. When FTApplication
     * has no config, only those geo fields come back. Otherwise country, wechatID and the cached
     * language are added, replacing any geo keys with the same names.
     */
    protected fun getBaseParams(): JSONObject {
        val geoDto = ApplicationMemory.getInstance().getFtGeoDto()
        val jsonObject = JSONObject(geoDto)
        val config = FTApplication.getConfig() ?: return jsonObject
        jsonObject.put(COMMON_COUNTRY, config.countryCode)
        jsonObject.put(COMMON_WECHAT_ID, config.wechatId.toString())
        jsonObject.put(
            COMMON_LANGUAGE,
            InternationalLanguageManager.instance
                .getCachedLanguageType(FTApplication.getApp())
        )
        return jsonObject
    }

    /**
     * Sends the event with no attributes at all.
     */
    protected fun sendEvent(eventMark: String) {
        AnalyticsManager.getGrowingIOServer().event(AnalyticsEvent.create(eventMark, null))
    }

    /**
     * Open so that subclasses can change how events with a payload are sent; here the payload goes
     * to the server as given.
     */
    open fun sendEvent(eventMark: String, jsonObject: JSONObject) {
        AnalyticsManager.getGrowingIOServer().event(eventMark, jsonObject)
    }

    companion object {
        val instance by lazy { BaseEventTracker() }
        private const val isCrazy = false

        const val EMPTY = ""

        const val COMMON_DEVICE_ID = "deviceId"
        const val COMMON_USER_ID = "userId"
        const val COMMON_AREA_ID = "areaId"
        const val COMMON_COUNTRY = "country"
        const val COMMON_WECHAT_ID = "wechatID"
        const val COMMON_LANGUAGE = "language"
        const val COMMON_DEVICE_TYPE = "deviceType"
        const val COMMON_NEW_USER = "NewOrExistingUsers"
        const val COMMON_MEMBER_SHIP = "Membership"

        const val REST_TYPE = "restType"
        const val TITLE = "title"
        const val TITLE_LIST = "titleList"
        const val URL = "url"
        const val URL_LIST = "urlList"
        const val DATA_SOURCE = "dataSource"
        const val DATA_SOURCE_LIST = "dataSourceList"
        const val GOODS_NUM = "goodsNum"
        const val COMPTYPE = "compType"
    }
}
