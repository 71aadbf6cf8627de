/*
 * Finishes the current Activity and hands a result back to whatever started it, with the result
 * code and extras taken from the JS call's params. The params are split in two: "resultCode"
 * becomes the result code, and every other entry becomes an Intent extra. Success is reported to
 * JS before the Activity is finished.
 */
package ca.jalvabex.android.hybrid.common.plugins.impl.activityController

import android.app.Activity
import android.content.Intent

import androidx.core.os.bundleOf

import ca.jalvabex.android.hybrid.common.plugins.PluginMethodNames
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl

import com.jalvabex.hybrid.annotation.Plugin

/**
 * 说明：带参结束当前Activity
 */
@Plugin(methods = [PluginMethodNames.PLUGINS_ACTIVITY_SET_RESULT])
class FinishActivityWithDataPlugin : HBAsyncPluginImpl() {
    /**
     * Returns null when nothing but "resultCode" was passed, or when params is null or empty, so
     * that setResult is then called without an Intent.
     */
    private fun convertIntent(params: Map<String, Any?>?): Intent? {
        val resultParams = params?.filterKeys { it != "resultCode" }
        if (resultParams.isNullOrEmpty()) return null

        val intent = Intent()
        intent.putExtras(
            bundleOf(
                *resultParams.filterKeys { it.isNotEmpty() }
                    .map {
                        it.key to it.value
                    }.toTypedArray()
            )
        )
        return intent
    }

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: Map<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        val intent = convertIntent(params)
        val resultCode = getResultCode(params)

        if (intent != null) {
            getActivity().setResult(resultCode, intent)
        } else {
            getActivity().setResult(resultCode)
        }
        // There is no error path, so success is sent whenever setResult returns, and it is sent
        // before finish() is called.
        callback?.callback(handleCallback, HBResultEntity.success())
        getActivity().finish()
    }

    private fun getResultCode(params: Map<String, Any?>?): Int {
        val code = params?.get("resultCode")
        // Accepts an Int or a numeric String and falls back to RESULT_OK for anything else. For
        // example, "0" gives 0, 5 gives 5, "abc" gives RESULT_OK, and a missing key gives
        // RESULT_OK.
        return when (code) {
            is Int -> {
                code
            }
            is String -> {
                code.toIntOrNull() ?: Activity.RESULT_OK
            }
            else -> {
                Activity.RESULT_OK
            }
        }
    }
}
