/*
 * Reports the app's cached language tag to hybrid pages as a one-entry map, under the key
 * getAppLanguage, for the getAppLanguage method.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.appconfig

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.BaseApplication
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = arrayOf("getAppLanguage"))
class AppLanguagePlugin : HBAsyncPluginImpl() {
    override fun executeInner(
        protocol: String?,
        method: String?,
        params: MutableMap<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        (InternationalLanguageManager.instance
            .getCachedLanguageType(BaseApplication.getApplication()) ?: "zh-CN").let {
                // When no language is cached, the tag falls back to "zh-CN", so the page always
                // gets a value, for example {"getAppLanguage": "zh-CN"} when the cache is empty.
                callback?.callback(
                    handleCallback,
                    HBResultEntity.success(
                        mapOf(
                            "getAppLanguage" to it
                        )
                    )
                )
            }
    }
}
