/*
 * Callback with a single method, invoked when a share dialog is dismissed.
 */
package com.jalvabex.ca.share

interface OnShareDialogDismissListener {

    fun onDismiss()

}
