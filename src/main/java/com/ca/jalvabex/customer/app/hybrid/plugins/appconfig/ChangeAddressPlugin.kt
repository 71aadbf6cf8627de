/*
 * Lets a hybrid page send the app back to its main screen with a new location and link.
 * executeInner reads ftLink, lat and lng as strings and requires both coordinates to parse as
 * doubles. It then packs them into a MainIntentBean built by hybridChangeAddress and routes to the
 * main_v2 path with that bean in a Bundle. Invalid input is reported through HBReportManager
 * rather than HybridCatchExceptionHandler.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.appconfig

import android.os.Bundle
import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.hybrid.core.report.HBReportManager
import ca.jalvabex.android.router.JustRouter
import com.ca.jalvabex.customer.app.mainv2.model.MainIntentBean
import com.jalvabex.ca.map.model.LatLngCompat
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["changeAddress"])
class ChangeAddressPlugin : HBAsyncPluginImpl() {

    companion object {
        private const val PARAM_LINK = "ftLink"
        private const val PARAM_LAT = "lat"
        private const val PARAM_LNG = "lng"
    }

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: MutableMap<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // Any value type is accepted through toString, so a numeric 31.2 works as well as "31.2";
        // a missing link becomes an empty string and is not checked.
        val link = params?.get(PARAM_LINK)?.toString() ?: ""
        val lat = params?.get(PARAM_LAT)?.toString() ?: ""
        val lng = params?.get(PARAM_LNG)?.toString() ?: ""
        // A missing coordinate becomes "" and fails here. A present but non-numeric one, such as
        // lat="abc", is reported with the same empty-parameter message.
        if (lat.toDoubleOrNull() == null || lng.toDoubleOrNull() == null) {
            HBReportManager.instance.handleHybridException(
                error,
                handleCallback,
                HBParamsErrorException.of(
                    protocol,
                    PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
        } else {
            Bundle().apply {
                putParcelable(
                    "KEY_MAIN_INTENT_DATA",
                    MainIntentBean.hybridChangeAddress(
                        link,
                        LatLngCompat.fromLngLat(lat.toDouble(), lng.toDouble())
                    )
                )
            }.let { bundle ->
                JustRouter.getInstance().withBundle(bundle)
                    .path("/app/skip/main_v2")
                    .navigation(activity)
            }
            // Success is sent once navigation has been requested; it does not tell the page
            // whether the main screen acted on the new address.
            callback?.callback(handleCallback, HBResultEntity.success())
        }
    }
}
