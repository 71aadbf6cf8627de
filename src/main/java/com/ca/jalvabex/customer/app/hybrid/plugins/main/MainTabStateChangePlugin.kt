/*
 * Handles scrollTabBarState by expanding or collapsing the tab bar through the fragment tagged
 * "Home". The state parameter must be "expand" or "collapse". A blank or other value is reported
 * through HybridCatchExceptionHandler instead of HBReportManager, which the sibling plugins use.
 * The fragment only has to be added here, with no visibility check. If it does not implement
 * OnMainTabBarChangeListener, the call still returns success without changing anything.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.main

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.hybrid.core.HybridCatchExceptionHandler
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBEnvException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import com.ca.jalvabex.customer.app.main.OnMainTabBarChangeListener
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = [
    "scrollTabBarState"
])
class MainTabStateChangePlugin : HBAsyncPluginImpl() {

    private companion object {
        @Deprecated("")
        const val COLLAPSE_STATE = "collapse"

        @Deprecated("")
        const val EXPAND_STATE = "expand"

        @Deprecated("")
        const val KEY_STATE = "state"
    }

    override fun executeInner(
        protocol: String,
        method: String?,
        params: Map<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        val flowScrollState = getState(params)

        // Covers a missing state too, because getState returns null when the key is absent.
        if (flowScrollState.isNullOrEmptyOrBlank()) {
            HybridCatchExceptionHandler.handleException(
                error,
                handleCallback,
                HBEnvException.of(
                    protocol, "state is null or empty"
                )
            )
            return
        }

        // Called without a safe call on getActivity, unlike the fake drag plugin, so this line
        // expects the activity to be available.
        val listener = getActivity().supportFragmentManager.findFragmentByTag("Home")
            ?.takeIf { it.isAdded }?.takeIf {
                it is OnMainTabBarChangeListener
            } as? OnMainTabBarChangeListener


        // Matched exactly, so "Expand" or "expand " falls to the else branch and is reported as
        // unknown.
        when(flowScrollState) {
            EXPAND_STATE -> {
                listener?.onTabBarExpand()
                callback?.callback(handleCallback, HBResultEntity.success())
                return
            }

            COLLAPSE_STATE -> {
                listener?.onTabBarCollapse()

                callback?.callback(handleCallback, HBResultEntity.success())
                return
            }

            else -> {
                HybridCatchExceptionHandler.handleException(
                    error,
                    handleCallback,
                    HBEnvException.of(
                        protocol, "unknown state:$flowScrollState"
                    )
                )
                return
            }
        }
    }

    private fun getState(params: Map<String, Any?>?): String? {
        // The state value is cast straight to String, so it is expected to be a string or absent.
        return params?.get(KEY_STATE) as String?
    }

}
