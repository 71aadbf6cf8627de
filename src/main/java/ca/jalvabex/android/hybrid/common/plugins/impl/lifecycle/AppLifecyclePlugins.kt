/*
 * Lets a hybrid page hear when the whole app moves to the foreground or background, using
 * ProcessLifecycleOwner. One AppLifecycleObserver per plugin instance turns process start and stop
 * into success results carrying "foreground" or "background". The plugin's own onDestroy detaches
 * that observer from the process lifecycle.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl

import com.jalvabex.hybrid.annotation.Plugin

/**
 * app生命周期监听
 *
 */
@Plugin(methods = ["registerAppLifecycle"])
class AppLifecyclePlugins : HBAsyncPluginImpl() {
    private var appLifecycleObserver: AppLifecycleObserver? = null
    override fun executeInner(
        protocol: String,
        method: String,
        params: Map<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // The observer is built only on the first call, so later calls keep sending events to the
        // first call's handleCallback and callback. Adding the same observer instance again has no
        // further effect on the lifecycle registry.
        if (appLifecycleObserver == null) {
            appLifecycleObserver = AppLifecycleObserver(handleCallback, callback)
        }
        // If the app is already in the foreground when this runs, the catch-up onStart sends
        // "foreground" immediately. The !! holds because the field was set just above.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this@AppLifecyclePlugins.appLifecycleObserver!!)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The process lifecycle outlives this page, so without this removal the observer would
        // keep calling back after the page is gone.
        appLifecycleObserver?.let {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(it)
        }
        super.onDestroy(owner)
    }

    inner class AppLifecycleObserver(
        private val handleCallback: String?, private val callback: OnHybridInvokeCallback?
    ) : DefaultLifecycleObserver {

        private fun sendEvent(event: String) {
            val resultMap = mutableMapOf<String, Any?>()
            resultMap[KEY_LIFECYCLE] = event
            callback?.callback(
                handleCallback, HBResultEntity.success(resultMap)
            )
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            sendEvent(EVENT_FOREGROUND)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            sendEvent(EVENT_BACKGROUND)
        }
    }

    companion object {
        const val KEY_LIFECYCLE = "lifecycle"
        const val EVENT_FOREGROUND = "foreground"
        const val EVENT_BACKGROUND = "background"
    }

}
