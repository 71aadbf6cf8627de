/*
 * Serves the hybrid "launchBuyMemberDialog" call by opening a membership purchase dialog. It first
 * reads the source, shipping type and restaurant id from the params. The work then goes through
 * the first FeatureUserProvider that ServiceRegistry finds, using the window delegate's activity,
 * lifecycle owner and fragment manager. Only the dialog's success lambda answers the caller, with
 * status 1.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.member

import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.hybrid.core.report.HBReportManager
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.domain.providers.FeatureUserProvider
import com.ca.jalvabex.spi.ServiceRegistry
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["launchBuyMemberDialog"])
class LaunchBuyMemberDialogPlugin : HBAsyncPluginImpl() {

    companion object {
        /**
         * Keys read from the params map sent by the web side.
         */
        const val PARAM_SOURCE = "source"
        const val PARAM_SHIPPING_TYPE = "shippingType"
        const val PARAM_RESTAURANT_ID = "restaurantId"
    }

    override fun executeInner(
        protocol: String,
        method: String,
        params: Map<String, Any>?,
        extras: ByteArray?,
        handleCallback: String,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // A value that is absent or not a String falls back to the default; for example, a numeric
        // shippingType of 2 fails the String cast and becomes "1".
        val source = params?.get(PARAM_SOURCE) as? String ?: ""
        val shippingType = params?.get(PARAM_SHIPPING_TYPE) as? String ?: "1"
        val merchantId = params?.get(PARAM_RESTAURANT_ID) as? String ?: ""

        // Only source is required, and an empty restaurant id is passed through unchanged. This
        // check runs before the login check, so a missing source is reported as a params error
        // even for a logged-out user.
        if (source.isEmpty()) {
            HBReportManager.instance.handleHybridException(
                error,
                handleCallback,
                HBParamsErrorException.of(protocol, PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg)
            )
            return
        }

        // A logged-out user gets a fail result through the normal callback rather than through the
        // error callback.
        if (!UserInfoHolder.getmInstance().isLogin) {
            callback?.callback(handleCallback, HBResultEntity.fail("not login"))
            return
        }

        // If no provider is registered, the block is skipped and neither the callback nor the
        // error callback is invoked.
        ServiceRegistry.findServiceLoader(FeatureUserProvider::class.java).firstOrNull()?.let { provider ->
            provider.showBuyVipDialog(
                context = this.windowDelegate.activity,
                owner = this.windowDelegate.lifecycleOwner,
                fragmentManager = this.windowDelegate.activity.supportFragmentManager,
                source = source,
                restaurantId = merchantId,
                shippingType = shippingType,
                success = {
                    callback?.callback(
                        handleCallback,
                        HBResultEntity.success(
                            mapOf(
                                "status" to 1
                            )
                        )
                    )
                }
            )
        }

    }
}
