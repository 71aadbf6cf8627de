/*
 * Answers the hybrid "getCurrentAddress" call from the shipping address held in the app config.
 * Nothing is fetched; every field is sent as a string, and success is always reported, even when
 * no address is stored.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.location

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import com.ca.jalvabex.customer.base.FTApplication
import com.jalvabex.hybrid.annotation.Plugin

/**
 * getCurrentAddress() plugin
 */
@Plugin(methods = ["getCurrentAddress"])
class GetCurrentAddressPlugin : HBAsyncPluginImpl() {

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: Map<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // The bean may be null, and each field read from it may be null too.
        val bean = FTApplication.getConfig().shippingAddressBean

        // linkedMapOf keeps this key order in the result. Missing coordinates become "0", and
        // missing ids or address text become "".
        val map = linkedMapOf(
            "lat" to (bean?.latitude?.toString() ?: "0"),
            "lng" to (bean?.longitude?.toString() ?: "0"),
            "wechatId" to (bean?.wechat_id?.toString() ?: ""),
            "addressId" to (bean?.id?.toString() ?: ""),
            "fullAddress" to (bean?.businessAddress ?: "")
        )

        callback?.callback(
            handleCallback,
            HBResultEntity.success(map)
        )
    }
}
