/*
 * Returns the status bar height in dp as a string on the success callback. It measures the height
 * in pixels via StatusBarUtils and converts it with the activity's display density. With no
 * activity, the answer is "0".
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.phoneInfo

import android.content.Context
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.utils.toolbar.StatusBarUtils
import com.jalvabex.hybrid.annotation.Plugin

/**
 * 获取状态栏高度
 * statusbar height in dp
 */
@Plugin(methods = ["getStatusBarHeight"])
class GetStatusBarHeightPlugin :HBAsyncPluginImpl(){
    private fun px2dp(context: Context, pxValue: Float): Int {
        val scale: Float = context.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds to the nearest dp. For example, 75 px at density
        // 2.75 gives 27.27 + 0.5 = 27.77, so 27, and 72 px at density 3.0 gives 24.
        return (pxValue / scale + 0.5f).toInt()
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
        if (activity == null){
            // With no activity there is no density to convert with, so a success result of "0" is
            // sent rather than an error.
            callback?.callback(handleCallback, HBResultEntity.success(method, "0"))
            return
        }
        activity?.let {
            //状态栏高度
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(it).toFloat()
            val statusBarHeightDp = px2dp(it, statusBarHeight)
            callback?.callback(handleCallback, HBResultEntity.success(method, statusBarHeightDp.toString()))
        }
    }
}
