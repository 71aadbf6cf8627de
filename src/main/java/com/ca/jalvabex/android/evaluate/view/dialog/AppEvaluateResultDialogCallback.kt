/*
 * Receives the result dialog's button clicks and dismissal, each with an optional type.
 */
package com.ca.jalvabex.android.evaluate.view.dialog

interface AppEvaluateResultDialogCallback {

    fun onDismiss(clickType: String?)

    fun leftButtonClick(type: String?)

    fun rightButtonClick(type: String?)
}
