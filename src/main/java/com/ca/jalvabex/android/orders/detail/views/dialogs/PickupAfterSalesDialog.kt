/*
 * Opens two after-sales dialogs and routes the user's choice back to lambdas the caller passes in.
 * show adapts its two lambdas to PickupAfterSalesPromptDialog's listener interface, so callers
 * never implement that interface themselves. showAfterSalesOrderConfirmDialog builds a two-button
 * confirmation from string resources, and only its right button runs the callback.
 */
package com.ca.jalvabex.android.orders.detail.views.dialogs

import android.content.Context
import android.view.Gravity
import ca.jalvabex.android.order.R
import ca.jalvabex.common.ktx.showDoubleButtonDialog

object PickupAfterSalesDialog {
    fun show(
        context: Context,
        afterSalesApplyBlock: () -> Unit,
        contactCustomerBlock: () -> Unit
    ) {
        // Each listener method forwards straight to its lambda; which one fires is decided inside
        // the prompt dialog by the option the user selected.
        PickupAfterSalesPromptDialog(context, object : PickupAfterSalesPromptDialog.PickupAfterSalesPromptDialogListener {
            override fun onContactCustomer() {
                contactCustomerBlock()
            }

            override fun onApplyAfterSales() {
                afterSalesApplyBlock()
            }

        }).showDialog()
    }

    fun showAfterSalesOrderConfirmDialog(context: Context, confirm: () -> Unit) {
        // The content string is the receiver of showDoubleButtonDialog; both buttons dismiss the
        // dialog, and confirm runs only after the right button's dismissal.
        context.getString(R.string.udesk_apply_after_sales_dialog_context_miss_translate).showDoubleButtonDialog(
            context = context,
            title = context.getString(R.string.udesk_apply_after_sales_dialog_title_miss_translate),
            contentGravity = Gravity.START,
            leftButton = context.getString(R.string.udesk_apply_after_sales_dialog_cancel_miss_translate),
            rightButton = context.getString(R.string.udesk_apply_after_sales_dialog_confirm_miss_translate),
            leftClickBlock = { _, dialog ->
                dialog?.dismiss()
            },
            rightClickBlock = { _, dialog ->
                dialog?.dismiss()
                confirm()
            }).showDialog()
    }
}
