/*
 * Answers the hybrid call "getClientMetadata" at once with a success whose "data" entry is
 * whatever PaymentSDKManagerV2.getClientMetadata returns for the current activity. The params are
 * ignored, and there is no error path.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.pay

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import com.ca.jalvabex.customer.app.payment.helper.PaymentSDKManagerV2
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["getClientMetadata"], isAsync = true, isPreLoad = false)
class GetPayCenterClientMetadataPlugin : HBAsyncPluginImpl() {

    override fun executeInner(protocol: String?, method: String?, params: MutableMap<String, Any>?, extras: ByteArray?, handleCallback: String?, callback: OnHybridInvokeCallback?, error: OnHybridInvokeErrorCallback?) {
        // The activity is passed without a null check, unlike in the sibling pay plugins.
        callback?.callback(handleCallback, HBResultEntity.success(
            mapOf(
                "data" to PaymentSDKManagerV2.getClientMetadata(activity)
            )
        ))
    }
}
