/*
 * Hands out one lazily built delegate per LoadingDialogType and returns that same instance on
 * later calls, so show and dismiss reach one dialog.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.usecase.loading

import android.content.Context

/**
 * 通用的LoadingDialog
 */
class LoadingDialogDelegateFactory : LoadingDialogAdapter.Factory {

    private var normalLoadingDialog: NormalLoadingDialogDelegate? = null

    private var specialLoadingDialog: SpecialLoadingDialogDelegate? = null

    /**
     * The context is used only when a delegate is first created, so later calls with another
     * context still return the dialog bound to the first one.
     */
    override fun createLoadingDialog(context: Context, type: LoadingDialogType): LoadingDialogAdapter {
        if (type == LoadingDialogType.SPECIAL) {
            if (specialLoadingDialog == null) {
                specialLoadingDialog = SpecialLoadingDialogDelegate()
                specialLoadingDialog?.createLoading(context)
            }
            return specialLoadingDialog!!
        }
        if (normalLoadingDialog == null) {
            normalLoadingDialog = NormalLoadingDialogDelegate()
            normalLoadingDialog?.createLoading(context)
        }
        return normalLoadingDialog!!
    }
}
