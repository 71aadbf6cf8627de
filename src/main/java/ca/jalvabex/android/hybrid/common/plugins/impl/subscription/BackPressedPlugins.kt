/*
 * Lets a web page intercept the host activity's back button. Each register call adds an enabled
 * OnBackPressedCallback to the activity's dispatcher and keeps it in a list, and an unregister
 * call removes every kept callback at once. When back is pressed, the dispatcher calls the
 * matching callback, which reports an event to the page handle captured at registration.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.subscription

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl

import com.jalvabex.hybrid.annotation.Plugin

import java.util.concurrent.CopyOnWriteArrayList

@Plugin(methods = ["registerBackPressedListener", "unregisterBackPressedListener"])
class BackPressedPlugins : HBAsyncPluginImpl() {
    private val callbackImplList = CopyOnWriteArrayList<OnBackPressedCallbackImpl>()

    override fun executeInner(
        protocol: String?,
        method: String,
        params: MutableMap<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        if ("registerBackPressedListener" == method) {
            val callbackImpl = OnBackPressedCallbackImpl(callback, handleCallback)
            // Passing the activity as lifecycle owner ties the callback to it, so the dispatcher
            // drops it when that lifecycle is destroyed.
            activity.onBackPressedDispatcher.addCallback(activity, callbackImpl)
            callbackImplList.add(callbackImpl)
        } else if ("unregisterBackPressedListener" == method) {
            // Unregister takes no handle, so it removes all callbacks this plugin added, not just
            // one.
            callbackImplList.forEach {
                it.remove()
            }
            callbackImplList.clear()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        callbackImplList.clear()
    }

    inner class OnBackPressedCallbackImpl(
        private val callback: OnHybridInvokeCallback?,
        private val handleCallback: String?
    ) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val result = mutableMapOf<String, Any?>()
            result[EVENT] = ""
            callback?.callback(handleCallback, HBResultEntity.success(result))
        }
    }

    companion object {
        private const val EVENT = "eventKey"
    }
}
