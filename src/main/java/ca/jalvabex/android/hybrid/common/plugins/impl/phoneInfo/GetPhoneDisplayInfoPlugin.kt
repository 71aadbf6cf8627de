/*
 * Reports the current activity's screen width and height in pixels and its density as a map of
 * strings on the success callback. When the activity, its resources or their metrics are missing,
 * it reports an environment error and still sends a success result with an empty map.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.phoneInfo

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBEnvException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import com.jalvabex.hybrid.annotation.Plugin

/**
 * 获取屏幕参数
 */
@Plugin(methods = ["getDisplayMetrics"])
class GetPhoneDisplayInfoPlugin: HBAsyncPluginImpl() {
    companion object{
        const val WIDTH_PIXELS = "widthPixels"
        const val HEIGHT_PIXELS = "heightPixels"
        const val DENSITY = "density"
    }
    override fun executeInner(
        protocol: String,
        method: String,
        params: Map<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // also returns the metrics object itself, so the run block after the elvis operator runs
        // only when the chain yields null.
        activity?.resources?.displayMetrics?.also {
            val displayMetricsMap = hashMapOf<String, String>()
            displayMetricsMap[WIDTH_PIXELS] = it.widthPixels.toString()
            displayMetricsMap[HEIGHT_PIXELS] = it.heightPixels.toString()
            // density is the scale factor written as a float string, for example "2.75".
            displayMetricsMap[DENSITY] = it.density.toString()
            callback?.callback(handleCallback, HBResultEntity.success(displayMetricsMap))
        }?: kotlin.run {
            reportPluginsException(
                error,
                handleCallback,
                HBEnvException.of(protocol, "resources or metrics is null")
            )
            callback?.callback(handleCallback, HBResultEntity.success(mutableMapOf<String, String>()))
            return
        }
    }
}
