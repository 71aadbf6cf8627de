/*
 * Shows a bottom dialog with a title and body taken from CancelOrderPromptData and two actions:
 * cancel the order or contact the restaurant. Each action first dismisses the dialog and then runs
 * its callback, and dragging the dialog is turned off.
 */
package com.ca.jalvabex.android.orderservice.view.dialogs

import android.content.Context
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDialogCancelPromptLayoutBinding
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.lxj.xpopup.XPopup

class CancelOrderPromptDialog(
    context: Context,
    private val data: CancelOrderPromptData,
    private val onCancelOrder: () -> Unit,
    private val onContact: () -> Unit,
) : CustomBottomDialog(context) {
    override fun getLayoutId(): Int {
        return R.layout.order_dialog_cancel_prompt_layout
    }

    override fun initView() {
        // The binding wraps the first child of bottomPopupContainer, so the layout returned by
        // getLayoutId must be that child for the view lookups below to work.
        val binding = OrderDialogCancelPromptLayoutBinding.bind(bottomPopupContainer.getChildAt(0))
        binding.tvDialogTitle.setText(data.title)
        binding.tvDialogContent.setText(data.content)
        binding.tvCancelOrder.onNoDoubleClickListener {
            // The dialog is dismissed before the callback runs, so it is already closing when the
            // callback does its work.
            dismissDialog()
            onCancelOrder()
        }
        binding.tvContactRestaurant.onNoDoubleClickListener {
            dismissDialog()
            onContact()
        }
    }

    override fun configXPopup(builder: XPopup.Builder?): XPopup.Builder {
        // Drag is disabled only when a builder is passed in; the base configuration is applied in
        // either case.
        builder?.enableDrag(false)
        return super.configXPopup(builder)
    }
}
