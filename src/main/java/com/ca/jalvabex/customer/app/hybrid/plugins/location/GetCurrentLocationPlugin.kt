/*
 * Answers the hybrid "getCurrentLocation" call asynchronously. MapUtils looks up the position, and
 * the private listener, which holds the callback and its handle, later sends lat and lng back as
 * strings. No error callback is used: a failed lookup also completes as a success.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.location

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import com.jalvabex.ca.map.utils.MapUtils
import com.jalvabex.hybrid.annotation.Plugin

/**
 * getCurrentLocation() plugin
 */
@Plugin(methods = ["getCurrentLocation"])
class GetCurrentLocationPlugin : HBAsyncPluginImpl() {

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: Map<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // The listener captures the callback and handle, since the answer comes after executeInner
        // has returned.
        val listener = LoadLocationListener(callback, handleCallback)
        MapUtils.getCurrentLocation(activity, listener)
    }

    /**
     * Both outcomes end in sendResult, so each completed lookup answers the page exactly once.
     */
    private class LoadLocationListener(
        private val callback: OnHybridInvokeCallback?,
        private val handleCallback: String?
    ) : MapUtils.OnLoadLocationCompleteListener {
        override fun onLoadComplete(lat: Double, lng: Double) {
            sendResult(lat, lng)
        }

        override fun onLoadFailed() {
            // A failure is reported as coordinates 0.0 and 0.0, which reach the page as "0.0"
            // strings.
            sendResult(0.0, 0.0)
        }

        private fun sendResult(lat: Double, lng: Double) {
            // Double.toString gives text such as "43.65", not a JSON number.
            val map = linkedMapOf(
                "lat" to lat.toString(),
                "lng" to lng.toString()
            )

            callback?.callback(
                handleCallback,
                HBResultEntity.success(map)
            )
        }
    }
}
