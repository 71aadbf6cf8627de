/*
 * Handles the hybrid call localLifeContactPoster. It parses the raw parameter map into a
 * LocalLifeContactRequest, requires a host activity, and then passes both to
 * LocalLifeContactManager. The manager's outcome comes back through a lambda, which translates it
 * into an HBResultEntity for the caller. Unusable params or a missing activity end the call early
 * with a fixed failure message.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.business

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.logger.FtLogger
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["localLifeContactPoster"])
class LocalLifeContactPosterPlugin : HBAsyncPluginImpl() {

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: MutableMap<String, out Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        val request = LocalLifeContactRequest.from(params)
        // from returns null when the contact type cannot be resolved or the trimmed contact value
        // is empty.
        if (request == null) {
            callback?.callback(handleCallback, HBResultEntity.fail(ERROR_INVALID_PARAMS))
            return
        }
        FtLogger.d(request.toString())
        val activity = getActivity()
        if (activity == null) {
            callback?.callback(handleCallback, HBResultEntity.fail(ERROR_ACTIVITY_UNAVAILABLE))
            return
        }

        // Cancelled and Failure both become fail with the result's own message, so only the text
        // tells them apart, and Success carries no data. Because the when is used as a value with
        // no else branch, a new result subtype needs a branch here.
        LocalLifeContactManager().contact(activity, request) { result ->
            val resultEntity = when (result) {
                is LocalLifeContactResult.Success -> HBResultEntity.success()
                is LocalLifeContactResult.Cancelled -> HBResultEntity.fail(result.message)
                is LocalLifeContactResult.Failure -> HBResultEntity.fail(result.message)
            }
            callback?.callback(handleCallback, resultEntity)
        }
    }

    private companion object {
        const val ERROR_INVALID_PARAMS = "Invalid contact params"
        const val ERROR_ACTIVITY_UNAVAILABLE = "Activity is unavailable"
    }
}
