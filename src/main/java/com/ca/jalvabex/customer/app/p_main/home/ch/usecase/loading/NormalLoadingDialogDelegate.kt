package com.ca.jalvabex.customer.app.p_main.home.ch.usecase.loading

import android.content.Context

import ca.jalvabex.android.widgets.dialog.loading.LoadingDialog
import ca.jalvabex.common.ktx.asActivity

/**
 * 实际的加载dialog的类
 */
class NormalLoadingDialogDelegate : LoadingDialogAdapter {

    private var mLoadingDialog: LoadingDialog? = null

    override fun showLoading() {
        mLoadingDialog?.let {
            // Shows only for a live activity host and not twice. An application context never
            // shows the dialog.
            if (!checkHostContext(it.context) && !it.isShowing) {
                it.show()
            }
        }
    }

    override fun dismissLoading() {
        mLoadingDialog?.let {
            // Dismiss skips the host check, so it still closes the dialog while the activity is
            // finishing.
            if (it.isShowing) {
                it.dismiss()
            }

        }
    }

    override fun createLoading(context: Context) {
        // Touching outside does not cancel it, so it closes only through dismissLoading.
        mLoadingDialog = LoadingDialog(context)
        mLoadingDialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * Determine if the context is available
     *
     * @param context should be a activity ,fragment or view ,but there may be the application in certain cases
     * @return true if the host is not an activity or the activity is finishing,
     * in which case the dialog must not be shown
     */
    private fun checkHostContext(context: Context): Boolean {
        // Returns true, meaning unusable, when the context is not an activity or the activity is
        // finishing.
        context.asActivity()?.let {
            return it.isFinishing
        }
        return true
    }

}
