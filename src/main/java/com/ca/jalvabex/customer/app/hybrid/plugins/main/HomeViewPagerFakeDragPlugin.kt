/*
 * Forwards a page's touch phases to the Home fragment's view pager as a fake drag. The type
 * parameter chooses the step: "down" begins, "move" drags by offsetX and "up" ends. The listener
 * is looked up on each call as the fragment tagged "Home", and only if that fragment is added,
 * visible and implements OnViewPagerDragChangeListener. Every known action returns success even
 * when no listener is found. An empty or unknown action is reported as an error.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.main

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBEnvException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.hybrid.core.report.HBReportManager
import com.ca.jalvabex.customer.app.main.OnViewPagerDragChangeListener
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["dispatchTouchEvent"])
class HomeViewPagerFakeDragPlugin : HBAsyncPluginImpl() {

    private companion object {
        private const val BEGIN = "down"
        private const val FAKE_DRAG_BY = "move"
        private const val END = "up"
        private const val ACTION = "type"
        private const val FAKE_DRAG_BY_X_OFFSET = "offsetX"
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
        // Read with a cast to String, so the type value is expected to be a string or absent.
        val action = getAction(params)
        if (action.isNullOrEmptyOrBlank()) {
            HBReportManager.instance.handleHybridException(
                error,
                handleCallback,
                HBEnvException.of(protocol, "action is null or empty")
            )
            return
        }

        // Looked up again on every call, so a drag that starts while Home is visible gets no later
        // steps if the fragment is hidden or removed mid-gesture.
        val listener = getActivity()?.supportFragmentManager?.findFragmentByTag("Home")
            ?.takeIf { it.isAdded && it.isVisible }?.takeIf {
                it is OnViewPagerDragChangeListener
            } as? OnViewPagerDragChangeListener

        when(action){
            BEGIN -> {
                beginFakeDrag(listener)

                callback?.callback(handleCallback, HBResultEntity.success())
                return
            }
            END -> {
                endFakeDrag(listener)

                callback?.callback(handleCallback, HBResultEntity.success())
                return
            }
            FAKE_DRAG_BY -> {
                // Converted through toString, so both the number 12 and the text "12.5" parse,
                // while a missing or non-numeric offsetX gives null.
                val offset = getXOffset(params)

                // With a null offset this step does nothing, but the success callback below still
                // runs.
                fakeDragBy(listener, offset)

                callback?.callback(handleCallback, HBResultEntity.success())
                return
            }
            else -> {
                HBReportManager.instance.handleHybridException(
                    error,
                    handleCallback,
                    HBEnvException.of(protocol, "action is not support")
                )
                return
            }
        }
    }

    private fun beginFakeDrag(listener: OnViewPagerDragChangeListener?) {
        listener?.beginFakeDrag()
    }

    private fun endFakeDrag(listener: OnViewPagerDragChangeListener?) {
        listener?.endFakeDrag()
    }

    private fun fakeDragBy(listener: OnViewPagerDragChangeListener?, offsetX: Float?) {
        // A missing offset skips the drag entirely rather than dragging by zero.
        if (offsetX == null) {
            return
        }
        listener?.fakeDragBy(offsetX)
    }

    private fun getAction(params: Map<String, Any?>?) = params?.get(ACTION) as String?

    private fun getXOffset(params: Map<String, Any?>?) = params?.get(FAKE_DRAG_BY_X_OFFSET)?.toString()?.toFloatOrNull()

}
