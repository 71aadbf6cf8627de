/*
 * Holds one Dialog, created from LoadingDialog on first use and reused on every later showLoading.
 * It is dismissed only while it is showing.
 */
package ca.jalvabex.android.payment.paymentsdkui.base.view

import android.app.Activity
import android.app.Dialog

import ca.jalvabex.android.widgets.dialog.loading.LoadingDialog

class PaymentLoadingDialogDelegate : PaymentLoadingDelegate {

    private var loadingDialog: Dialog? = null

    override fun showLoading(activity: Activity, canceledOnTouchOutside: Boolean) {
        // Avoids attaching a dialog to an activity that is already finishing.
        if (activity.isFinishing) return
        loadingDialog = createLoadingDialog(activity)
        loadingDialog!!.setCanceledOnTouchOutside(canceledOnTouchOutside)
        loadingDialog!!.show()
    }

    private fun createLoadingDialog(activity: Activity): Dialog? {
        // The dialog stays bound to the activity passed when it was first created; later calls
        // with another activity still reuse it.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.getDialog(activity)
        }
        return loadingDialog
    }

    override fun dismissLoading() {
        if (loadingDialog?.isShowing == true) loadingDialog?.dismiss()
    }
}
