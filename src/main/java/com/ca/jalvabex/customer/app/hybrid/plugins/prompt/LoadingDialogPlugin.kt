/*
 * Lets a hybrid page show or hide one loading dialog owned by the plugin. The dialog is created on
 * first use and kept in mLoadingDialog, so showLoading and dismissLoading act on the same
 * instance. showLoading first applies the touch-outside and back-press options read from params.
 * Every call reports success whatever the method name, and the dialog is dismissed when the
 * lifecycle owner is destroyed.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.prompt

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.widgets.dialog.loading.LoadingDialog
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["showLoading", "dismissLoading"])
class LoadingDialogPlugin : HBAsyncPluginImpl() {

    /**
     * Created on the first call and kept for the plugin's lifetime, so a later dismissLoading
     * reaches the dialog that an earlier showLoading opened.
     */
    private var mLoadingDialog: LoadingDialog? = null

    override fun executeInner(
        protocol: String,
        method: String,
        params: Map<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // The dialog is built even for dismissLoading or an unmatched method, because this check
        // runs before the method is examined.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(activity)
        }
        when {
            // Cancel options are applied again on every showLoading, so each call's params replace
            // the previous ones, even while the dialog is already showing.
            method == "showLoading" -> {
                mLoadingDialog?.setCanceledOnTouchOutside(isDismissOnTouchOutside(params))
                mLoadingDialog?.setCancelable(isDismissOnBackPressed(params))
                showLoading(mLoadingDialog)
            }
            method == "dismissLoading" -> {
                dismissLoading(mLoadingDialog)
            }
        }

        // Success is reported for every method name, including one that matches neither branch.
        callback?.callback(handleCallback, HBResultEntity.success())
    }

    private fun showLoading(dialog: LoadingDialog?) {
        // The isShowing guard turns repeated showLoading calls into no-ops instead of showing the
        // dialog twice.
        if (dialog != null && !dialog.isShowing) {
            dialog.show()
        }
    }


    private fun dismissLoading(dialog: LoadingDialog?) {
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * 是否允许点击外部 dismiss dialog
     * 默认可以
     */
    private fun isDismissOnTouchOutside(params: Map<String, Any>?): Boolean {
        params ?: return true
        // A missing key returns the default true before the comparison is reached.
        val dismissOnTouchO = params[DIALOG_DISMISS_OUTSIDE]?.toString() ?: return true
        if (dismissOnTouchO.isEmpty()) return true
        // Only the exact text "1" allows dismissal; "0", "true" or a numeric value whose text is
        // "1.0" all give false.
        return TextUtils.equals(dismissOnTouchO, TRUE)
    }

    /**
     * 是否允许点击返回键 dismiss dialog
     * 默认可以
     */
    private fun isDismissOnBackPressed(params: Map<String, Any>?): Boolean {
        params ?: return true
        // Same rule as the touch-outside check: a null map, a missing key or empty text gives
        // true, and otherwise only "1" gives true.
        val dismissOnBackPressed = params[DIALOG_DISMISS_BACK_PRESSED]?.toString() ?: return true
        if (dismissOnBackPressed.isEmpty()) return true
        return TextUtils.equals(dismissOnBackPressed, TRUE)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Closing the dialog here keeps it from staying open after its owner is destroyed.
        dismissLoading(mLoadingDialog)
    }

    companion object {

        /**
         * Flag values are converted to strings and compared against this text.
         */
        private const val TRUE = "1"

        private const val DIALOG_DISMISS_OUTSIDE = "dismissOutSide"
        private const val DIALOG_DISMISS_BACK_PRESSED = "dismissBackPressed"
    }
}
