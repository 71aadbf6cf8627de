/*
 * Handles the page's launchMapList call. It reads a destination text and an optional
 * latitude/longitude pair from the params, and rejects the call when neither is usable. Otherwise
 * it shows LaunchMapDialog, whose Google Map entry calls MapLauncherApi.launchGoogleMap with the
 * destination as query and the point as geo. Success goes back to the page as soon as the dialog
 * is shown, not when the user picks a map.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.navigation

import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.HybridCatchExceptionHandler
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBEnvException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.customer.R
import com.jalvabex.ca.map_launcher.MapLauncherApi
import com.jalvabex.ca.map_launcher.PointLocation
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["launchMapList"])
class LaunchMapListPlugin : HBAsyncPluginImpl() {
    companion object {
        const val H5_PARAM_DESTINATION = "destination"
        const val H5_PARAM_LAT = "lat"
        const val H5_PARAM_LNG = "lng"
    }

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: MutableMap<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        if (params.isNullOrEmpty()) {
            HybridCatchExceptionHandler.handleException(
                error,
                handleCallback,
                HBEnvException.of(
                    protocol,
                    PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
            return
        }

        //目的地
        val destination = getDestination(params)
        //经纬度
        val location = getLocation(params)

        // Either input is enough: a destination without coordinates, or coordinates with an empty
        // destination, still opens the dialog.
        if (destination.isEmpty() && location == null) {
            HybridCatchExceptionHandler.handleException(
                error,
                handleCallback,
                HBEnvException.of(
                    protocol,
                    PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
            return
        }

        LaunchMapDialog(activity).apply {
            setMapItemClickBlock {
                // The two-argument lambda ignores its arguments and shows the install-Google-Map
                // toast. The block fills query and geo from the values captured above.
                MapLauncherApi.launchGoogleMap(activity, {_, _ ->
                    activity.getString(R.string.hybrid_plugins_pleaseInstallGoogleMap).showToast()
                }, block = {
                    query = destination
                    geo = location
                })
            }
            showDialog()
        }
        callback?.callback(handleCallback, HBResultEntity.success())
    }

    private fun getDestination(params: MutableMap<String, Any>): String {
        // A missing or null destination key gives an empty string, not null.
        return params[H5_PARAM_DESTINATION]?.toString().orEmpty()
    }

    private fun getLocation(params: MutableMap<String, Any>): PointLocation? {
        // A missing key makes toString() return "null", which fails to parse, so absent and
        // malformed values both end as null. For example, lat "31.2" with lng "abc" gives no
        // location.
        val lat = params[H5_PARAM_LAT].toString().toDoubleOrNull()
        val lng = params[H5_PARAM_LNG].toString().toDoubleOrNull()
        if (lat == null || lng == null) {
            return null
        } else {
            return PointLocation(lat, lng)
        }
    }
}
