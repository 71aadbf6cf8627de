/*
 * Receives the chosen rating and each dismissal of the rate dialog.
 */
package com.ca.jalvabex.android.evaluate.view.dialog

interface AppEvaluateRateDialogCallback {

    fun onRateClick(rating: Float)

    fun onDialogDismiss()
}
