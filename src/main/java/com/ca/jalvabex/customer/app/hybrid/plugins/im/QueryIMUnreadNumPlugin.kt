/*
 * A hybrid async plugin that answers the "GetImUnreadCount" method. It reads the total message
 * count from the IM SDK's recent-session manager and returns it in a success result, keyed by the
 * method name. protocol, method, params and extras are not read.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.im

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.im.api.FTIMSDKManager
import com.jalvabex.hybrid.annotation.Plugin

/**
 * Exposes "GetImUnreadCount" to hybrid pages: the unread count of all IM sessions, under the method's name.
 */
@Plugin(methods = ["GetImUnreadCount"])
class QueryIMUnreadNumPlugin : HBAsyncPluginImpl() {

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: MutableMap<String, out Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // The count is read on the calling thread at the moment of invocation.
        val count = FTIMSDKManager.getInstance().getIRecentSessionManager().getAllMessagesCount()
        // handleCallback is passed back with the result. If callback is null, the result is
        // dropped and nothing reports an error.
        callback?.callback(handleCallback, HBResultEntity.success(mapOf("GetImUnreadCount" to count)))
    }
}
