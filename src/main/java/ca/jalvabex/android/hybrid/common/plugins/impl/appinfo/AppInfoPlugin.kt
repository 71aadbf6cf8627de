/*
 * Answers a single JS call with a map of three strings: the version code, the version name and the
 * application id. All three are read from the package info that AppUtil returns for the current
 * activity.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.appinfo

import ca.jalvabex.android.hybrid.common.plugins.PluginMethodNames
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.utils.AppUtil

import com.jalvabex.hybrid.annotation.Plugin

/**
 * 说明：获取App信息
 */
@Plugin(methods = [PluginMethodNames.PLUGINS_APP_INFO])
class AppInfoPlugin : HBAsyncPluginImpl() {

    /**
     * These are the keys of the result map that is returned to JS.
     */
    companion object {
        const val VERSION_CODE = "versionCode"

        const val VERSION_NAME = "versionName"

        const val APPLICATION_ID = "applicationId"
    }

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: Map<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // Each getter runs its own package info lookup, so this call makes three lookups. Any
        // field that cannot be read becomes "" rather than being left out of the map.
        callback?.callback(handleCallback, HBResultEntity.success(hashMapOf<String, String>().apply {
            put(VERSION_CODE, getVersionCode())
            put(VERSION_NAME, getVersionName())
            put(APPLICATION_ID, getApplicationId())
        }))
    }

    /**
     * Converts the integer versionCode to text, so a code of 42 is sent as "42". A missing package
     * info gives "".
     */
    private fun getVersionCode(): String {
        return AppUtil.getPackageInfo(activity)?.versionCode?.toString() ?: ""
    }

    private fun getApplicationId(): String {
        return AppUtil.getPackageInfo(activity)?.packageName ?: ""
    }

    private fun getVersionName(): String {
        return AppUtil.getPackageInfo(activity)?.versionName ?: ""
    }
}
