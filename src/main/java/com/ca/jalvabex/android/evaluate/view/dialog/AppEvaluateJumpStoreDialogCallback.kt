/*
 * Receives the submit tap and every dismissal, with its clickType.
 */
package com.ca.jalvabex.android.evaluate.view.dialog

interface AppEvaluateJumpStoreDialogCallback {

    fun submit()

    fun onDismiss(clickType: String?)
}
