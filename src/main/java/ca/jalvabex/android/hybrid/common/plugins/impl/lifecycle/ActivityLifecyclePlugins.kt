/*
 * Lets a hybrid page subscribe to the hosting lifecycle owner's create, start, stop and destroy
 * events. Each call to executeInner attaches a new LifecycleObserverWrapper that keeps that call's
 * handleCallback and callback. For each event the wrapper sends a success result with
 * {"lifecycle": event name}, and onResume and onPause are not forwarded. The wrapper detaches
 * itself on destroy.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl

import com.jalvabex.hybrid.annotation.Plugin

/**
 * 页面生命周期监听
 *
 */
@Plugin(methods = ["registerActivityLifecycle"])
class ActivityLifecyclePlugins : HBAsyncPluginImpl() {

    override fun executeInner(
        protocol: String,
        method: String,
        params: Map<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {

        // With no lifecycleOwner, nothing is registered and no result is sent at all. Calling
        // again adds another wrapper, so each event is then delivered once per call. An observer
        // added to an owner that is already resumed receives catch-up events, so it sends onCreate
        // and then onStart at once.
        lifecycleOwner?.lifecycle?.addObserver(
            LifecycleObserverWrapper(handleCallback, callback)
        )
    }

    inner class LifecycleObserverWrapper(
        val handleCallback: String?, val callback: OnHybridInvokeCallback?
    ) : DefaultLifecycleObserver {

        private fun sendEvent(event: String) {
            val resultMap = mutableMapOf<String, Any?>()
            resultMap[KEY_LIFECYCLE] = event
            callback?.callback(
                handleCallback, HBResultEntity.success(resultMap)
            )
        }

        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
            sendEvent(EVENT_CREATE)
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            sendEvent(EVENT_START)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            sendEvent(EVENT_STOP)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            sendEvent(EVENT_DESTROY)
            lifecycleOwner?.lifecycle?.removeObserver(this)
        }
    }

    companion object {
        const val KEY_LIFECYCLE = "lifecycle"
        const val EVENT_CREATE = "onCreate"
        const val EVENT_START = "onStart"
        const val EVENT_STOP = "onStop"
        const val EVENT_DESTROY = "onDestroy"
    }
}
