/*
 * Handles homeScrollState by telling the hosting activity whether to show the scroll-to-top state
 * for one business module. It reads isShowScrollTop and businessType, resolves the module with
 * findAppModuleEnums, and checks both. It then maps "1" to true and "0" to false on
 * OnWMTabChangeListener. Success is sent only for those two states, and every other case reports
 * an error.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.main

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBEnvException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.hybrid.core.report.HBReportManager
import com.ca.jalvabex.customer.app.main.view.fragments.OnWMTabChangeListener
import com.ca.jalvabex.model.common.findAppModuleEnums
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = [
    "homeScrollState"
])
class HomeScrollStatePlugin : HBAsyncPluginImpl() {

    companion object {
        private const val KEY_PARAM_BUSINESS_TYPE = "businessType"

        private const val KEY_PARAM_IS_SHOW_SCROLL_TOP = "isShowScrollTop"

        private const val TO_TOP = "1"
        private const val NORMAL = "0"
    }

    override fun executeInner(
        protocol: String,
        method: String?,
        params: MutableMap<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // toString on a missing value gives the text "null", not an empty string, so an absent
        // state passes the blank check and is later rejected as "unknown state:null".
        val state = params?.get(KEY_PARAM_IS_SHOW_SCROLL_TOP).toString()
        val businessType = params?.get(KEY_PARAM_BUSINESS_TYPE).toString()


        val businessModuleEnums = findAppModuleEnums(businessType)

        // Only an empty or blank state, or a businessType that findAppModuleEnums cannot resolve,
        // stops the call here.
        if (state.isNullOrEmptyOrBlank() || businessModuleEnums == null) {
            HBReportManager.instance.handleHybridException(
                error,
                handleCallback,
                HBEnvException.of(protocol, "businessType or state is null or empty")
            )
            return
        }

        // If the activity does not implement OnWMTabChangeListener, the listener is null, nothing
        // is updated, and success is still returned for a valid state.
        val listener = getActivity().takeIf {
            it is OnWMTabChangeListener
        } as? OnWMTabChangeListener


        when (state) {
            TO_TOP -> {
                listener?.onUpdateScrollTopState(businessModuleEnums, true)
            }

            NORMAL -> {
                listener?.onUpdateScrollTopState(businessModuleEnums, false)
            }

            else -> {
                HBReportManager.instance.handleHybridException(
                    error,
                    handleCallback,
                    HBEnvException.of(protocol, "unknown state:$state")
                )
                return
            }
        }

        // Reached only for "1" or "0", because the else branch returns after reporting.
        callback?.callback(handleCallback, HBResultEntity.success())
    }

}
