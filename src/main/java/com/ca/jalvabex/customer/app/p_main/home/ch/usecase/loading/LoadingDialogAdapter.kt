/*
 * Common contract for loading indicators: createLoading builds the view once, then showLoading and
 * dismissLoading toggle it, while Factory picks an implementation by LoadingDialogType.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.usecase.loading

import android.content.Context

/**
 * 通用LoadingDialog
 */
interface LoadingDialogAdapter {
    fun showLoading()

    fun dismissLoading()

    fun createLoading(context: Context)

    /**
     * 工厂类
     */
    interface Factory {
        fun createLoadingDialog(context: Context, type: LoadingDialogType): LoadingDialogAdapter
    }
}
