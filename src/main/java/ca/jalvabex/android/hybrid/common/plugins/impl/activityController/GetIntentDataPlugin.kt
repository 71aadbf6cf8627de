/*
 * Returns to JS the "extra" string that the current page was launched with, under the key
 * "intentData". When the plugin is hosted in a Fragment, the value is read from the Fragment's
 * arguments. Otherwise it is read from the Activity's Intent extras. The Activity is not consulted
 * as a fallback when a Fragment exists.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.activityController

import android.os.Bundle

import ca.jalvabex.android.hybrid.common.plugins.PluginMethodNames
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl

import com.jalvabex.hybrid.annotation.Plugin

/**
 * 说明：获取Activity启动携带的参数，方法提供
 */
@Plugin(methods = [PluginMethodNames.PLUGINS_GET_INTENT_DATA])
internal class GetIntentDataPlugin : HBAsyncPluginImpl() {

    companion object {
        const val EXTRA_KEY = "extra"

        const val INTENT_DATA = "intentData"
    }

    /**
     * Gives null only when the Bundle itself is null. A Bundle without an "extra" String yields
     * "", because that is the default passed to getString.
     */
    private fun getIntentData(bundle: Bundle?): String? {
        return bundle?.getString(EXTRA_KEY, "")
    }

    override fun executeInner(
        protocol: String,
        method: String,
        params: Map<String, Any?>?,
        extra: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        val intentData = if (getFragment() != null) {
            getIntentData(getFragment()?.arguments)
        } else {
            getIntentData(getActivity().intent?.extras)
        }
        // The key is always present in the result map, and its value may be null or "".
        val ret = hashMapOf<String, Any?>(INTENT_DATA to intentData)
        callback?.callback(handleCallback, HBResultEntity.success(ret))
    }
}
