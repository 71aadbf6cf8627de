/*
 * Gives a Flutter page, on request, the extra data stored on the host activity's main intent for a
 * given type, then asks the host to clear that entry. The reply always holds a single
 * BIZ_DATA_JSON entry. That entry is null when the type is missing or when the activity does not
 * implement OnWMTabChangeListener.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.flutter

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl

import com.ca.jalvabex.customer.app.main.view.fragments.OnWMTabChangeListener
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["flutterPageLazyGetData"])
class FlutterPageLazyGetInitDataPlugin : HBAsyncPluginImpl() {

    override fun executeInner(
        protocol: String,
        method: String,
        params: Map<String, Any?>?,
        extras: ByteArray,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback
    ) {
        // A missing or non-string type is answered with empty data, so the caller's request
        // always gets a reply.
        val type = params?.get(PARAMS_TYPE) as? String
        if (type == null) {
            callback?.callback(handleCallback,
                HBResultEntity.success(
                    mapOf(BIZ_DATA_JSON to null)
                )
            )
            return
        }
        type?.let {
            // If the activity is not a listener, host is null, so the reply carries null data and
            // nothing is cleared.
            val host = activity as? OnWMTabChangeListener
            val mainIntentData = host?.getMainIntentExtraData(type)
            callback?.callback(handleCallback,
                HBResultEntity.success(
                    mapOf(BIZ_DATA_JSON to mainIntentData)
                )
            )
            // The clear is requested only after the reply has been built from the value read
            // above, so the data sent is taken before the host is asked to drop it.
            host?.clearMainIntentExtraData(type)
        }
    }

    /**
     * PARAMS_TYPE names the incoming parameter, and BIZ_DATA_JSON is the only key of the reply
     * map.
     */
    companion object {
        const val PARAMS_TYPE = "type"
        const val BIZ_DATA_JSON = "bizDataJson"
    }

}
