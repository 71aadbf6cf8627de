/*
 * Answers the hybrid getConfig call with a string map. The map is built from the FTApplication
 * config and, when present, from cached search-config data serialized to JSON. Params are ignored
 * and the error callback is never used.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.appconfig

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.common.cache.ApplicationMemory
import com.ca.jalvabex.customer.base.FTApplication
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = arrayOf("getConfig"))
class AppConfigPlugin : HBAsyncPluginImpl() {
    override fun executeInner(
        protocol: String?,
        method: String?,
        params: MutableMap<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // it is the cached search config and may be null; the three base keys are filled either
        // way, so the page always gets baseUrl, wechatId and country.
        ApplicationMemory.getInstance().getSearchConfigData().let {
            val map = mutableMapOf<String, String?>()
            map["baseUrl"] = FTApplication.getConfig().resourceUrl
            map["wechatId"] = FTApplication.getConfig().wechatId.toString()
            map["country"] = FTApplication.getConfig().countryCode

            if (it != null) {
                // nationSettings and appAbGroup travel as JSON strings inside the map, so the page
                // must parse them again; an absent value leaves its key out of the map entirely.
                it.nationSettings?.let { settings ->
                    map["nationSettings"] =
                        JsonParseUtils.parseObjectToJson(settings)
                }
            }
            if (it != null) {
                it.appAbGroup?.let { appABGroup ->
                    map["appAbGroup"] =
                        JsonParseUtils.parseObjectToJson(appABGroup)
                }
            }
            callback?.callback(handleCallback, HBResultEntity.success(map))
        }
    }
}
