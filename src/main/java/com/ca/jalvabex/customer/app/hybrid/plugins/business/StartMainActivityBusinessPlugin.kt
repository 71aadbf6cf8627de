/*
 * Handles the hybrid "startMainPage" call by opening the main page with an address to apply. The
 * "type" parameter picks one of two paths: a pickup change built from "lat" and "lng" strings, or
 * a shipping change parsed from a JSON "address" string. Each path checks its input first. On bad
 * input it reports a parameter-empty error through handleException and returns, so neither the
 * launch nor the success callback happens. Both successful paths end at the shared success
 * callback after the main activity is started.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.business

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY
import ca.jalvabex.android.hybrid.core.HybridCatchExceptionHandler.handleException
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.json.JsonParseUtils.parseObjectJson
import com.ca.jalvabex.customer.app.main.view.MainActivityV2
import com.ca.jalvabex.customer.app.mainv2.model.MainIntentBean
import com.ca.jalvabex.model.user.UserAddressModel
import com.jalvabex.hybrid.annotation.Plugin

/**
 * Description:需要启动MainActivity的插件
 */
@Plugin(methods = ["startMainPage"])
class StartMainActivityBusinessPlugin : HBAsyncPluginImpl() {


    override fun executeInner(
        protocol: String,
        method: String,
        params: Map<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // A missing type gives null. Any value other than exactly "PICKUP_CHANGE_ADDRESS" falls
        // through to the JSON address path.
        val type = params?.get("type")?.toString()
        if (type == "PICKUP_CHANGE_ADDRESS") {
            val latStr = params?.get("lat")?.toString()
            val lngStr = params?.get("lng")?.toString()
            // Only blank or absent values are rejected here. A non-blank but non-numeric value
            // such as "abc" passes this check.
            if (latStr.isNullOrEmptyOrBlank() || lngStr.isNullOrEmptyOrBlank()) {
                handleException(
                    error,
                    handleCallback,
                    HBParamsErrorException.of(
                        protocol,
                        PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                    )
                )
                return
            }
            val address = UserAddressModel().apply {
                // A value that fails to parse as a double becomes 0.0 rather than an error. For
                // example, lat "abc" yields latitude 0.0.
                this.latitude = latStr?.toDoubleOrNull() ?: 0.0
                this.longitude = lngStr?.toDoubleOrNull() ?: 0.0
            }
            MainActivityV2.startMainActivity(
                getActivity(),
                MainIntentBean.pickUpChangeShippingAddress(address)
            )
        } else {
            val address = params?.get("address")?.toString()
            if (address.isNullOrEmptyOrBlank()) {
                handleException(
                    error,
                    handleCallback,
                    HBParamsErrorException.of(
                        protocol,
                        PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                    )
                )
                return
            }
            val jsonAddress =
                parseObjectJson(address, UserAddressModel::class.java)
            // parseObjectJson returning null, as when the text does not map to UserAddressModel,
            // is reported with the same parameter-empty message as a missing value.
            if (jsonAddress == null) {
                handleException(
                    error,
                    handleCallback,
                    HBParamsErrorException.of(
                        protocol,
                        PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                    )
                )
                return
            }
            //启动主页并告诉主页需要修改收货地址
            MainActivityV2.startMainActivity(
                getActivity(),
                MainIntentBean.changeShippingAddress(jsonAddress)
            )
        }
        // Success is reported as soon as the main activity has been asked to start, not after the
        // main page has applied the address.
        callback?.callback(handleCallback, HBResultEntity.success())
    }

}
