/*
 * Shows a red packet dialog fragment when a hybrid page asks for one, passing the extra param's
 * text to RedPacketManager with the source "hybrid". Before showing, it looks for a visible
 * DialogFragment tagged "native" and uses the replace param to decide what to do with it: "1"
 * dismisses it first, and "2" shows the new dialog on top. Empty params or a blank replace value
 * are reported as errors. Otherwise success is returned right after the show request.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.prompt

import androidx.fragment.app.DialogFragment
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.hybrid.core.report.HBReportManager
import ca.jalvabex.common.hybrid.redpackage.RedPacketManager
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["showRedPacketDialog"])
class ShowRedPacketDialogPlugins : HBAsyncPluginImpl() {

    override fun executeInner(
        protocol: String,
        method: String,
        params: Map<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        if (params.isNullOrEmpty()) {
            HBReportManager.instance.handleHybridException(
                error,
                handleCallback,
                HBParamsErrorException.of(
                    protocol,
                    PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
            return
        }
        val param = getParamsReplace(params)
        // A missing replace key gives an empty value, which this check rejects.
        if (param.isNullOrEmptyOrBlank()) {
            HBReportManager.instance.handleHybridException(
                error,
                handleCallback,
                HBParamsErrorException.of(
                    protocol,
                    NO_FOUND_REPLACE
                )
            )
            return
        }
        val value = getParamsExtra(params)

        // Only a fragment tagged "native" is considered. The cast gives null when the tag is
        // absent or the fragment is not a DialogFragment, and the new dialog is then shown at
        // once.
        val dialog =
            activity.supportFragmentManager.findFragmentByTag("native")
                    as? DialogFragment
        // With a visible dialog, replace "1" closes it first and "2" keeps it under the new one.
        // Any other replace value shows nothing new, yet success is still reported below.
        if (dialog != null && dialog.isVisible) {
            when (param) {
                DIALOG_REPLACE_TYPE_1 -> {
                    dialog.dismiss()
                    showHybridDialog(value)
                }
                DIALOG_REPLACE_TYPE_2 -> {
                    showHybridDialog(value)
                }
            }
        } else {
            showHybridDialog(value)
        }
        // Success means the show was requested; the callback does not wait for the dialog to
        // appear or close.
        callback?.callback(handleCallback, HBResultEntity.success())
    }

    private fun showHybridDialog(extra: String) {
        RedPacketManager.getInstance().showRedPacketDialogFragment(activity, extra, "hybrid")
    }

    private fun getParamsExtra(params: Map<String, Any>): String {
        return params[EXTRA].toString()
    }

    private fun getParamsReplace(params: Map<String, Any>): String {
        return params[REPLACE]?.toString() ?: ""
    }

    companion object {

        private const val URL = "url"
        private const val EXTRA = "extra"
        private const val REPLACE = "replace"

        private const val NO_FOUND_REPLACE = "No found replace in Params"

        private const val DIALOG_REPLACE_TYPE_1 = "1"
        private const val DIALOG_REPLACE_TYPE_2 = "2"
    }
}
