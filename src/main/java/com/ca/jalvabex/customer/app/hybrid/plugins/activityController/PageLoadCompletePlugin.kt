/*
 * Handles the hybrid "pageLoadComplete" call by forwarding it to the plugin's window delegate and
 * answering the page with success.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.activityController

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl

import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["pageLoadComplete"])
class PageLoadCompletePlugin() : HBAsyncPluginImpl() {

    override fun executeInner(
        protocol: String,
        method: String,
        params: MutableMap<String, Any>,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // With no window delegate the notification is dropped, but the success result below is
        // still sent.
        windowDelegate?.pageLoadComplete()
        callback?.callback(handleCallback, HBResultEntity.success())
    }
}
