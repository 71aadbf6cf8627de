/*
 * Object wrapper that shows a dialog through the showNormalDialog extension on its stored Context.
 */
package com.ca.jalvabex.crm.common.dialog

import android.content.Context

class CommonAlertDialog (private val context: Context) {
    fun showAlertDialog(
        normalDialogModel: NormalDialogModel,
        clickLister: CusDialogOnclickListener? = null
    ) {
        context.showNormalDialog(normalDialogModel, clickLister)
    }
}
