/*
 * Shows a centered popup that asks the user to pick one of two mutually exclusive options, then
 * reports the pick through a listener. Tapping llReceived or llUnreceived marks that view
 * selected, clears the other, and enables the right button with text for that option. The right
 * button closes the popup and then dispatches by selection; the left button only closes it. The
 * selected state of the two views is the only record of the choice.
 */
package com.ca.jalvabex.android.orders.detail.views.dialogs

import android.content.Context
import android.view.ViewGroup
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailPickupAfterSalesPromptDialogLayoutBinding
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import jalvabex.common.android.prompt.xpopup.KTXSupportCenterPopViewCompat

/**
 * 自取订单退款流程提示弹窗
 */
class PickupAfterSalesPromptDialog(
    context: Context,
    private val listener: PickupAfterSalesPromptDialogListener
) : KTXSupportCenterPopViewCompat<OrderDetailPickupAfterSalesPromptDialogLayoutBinding>(context) {
    override fun initView() {
        viewBinding.llReceived.onNoDoubleClickListener {
            dispatchApplyAfterSales()
        }
        viewBinding.llUnreceived.onNoDoubleClickListener {
            dispatchContactCustomer()
        }

        // Dismissal comes before the callback, so the listener runs after this popup has started
        // closing.
        viewBinding.rightTv.onNoDoubleClickListener {
            dismissDialog()
            dispatchButtonClickAction()
        }

        viewBinding.leftTv.onNoDoubleClickListener {
            dismissDialog()
        }
    }

    /**
     * Only llReceived is checked, so onContactCustomer is called whenever it is not selected,
     * including when neither option has been tapped.
     */
    private fun dispatchButtonClickAction() {
        if (viewBinding.llReceived.isSelected) {
            listener.onApplyAfterSales()
        } else {
            listener.onContactCustomer()
        }
    }

    private fun dispatchApplyAfterSales() {
        // Re-tapping the option that is already selected returns early, which skips redundant
        // state and text updates.
        if (viewBinding.llReceived.isSelected) return
        viewBinding.llReceived.isSelected = true
        viewBinding.llUnreceived.isSelected = false

        // Full alpha and isEnabled make the right button usable once either option is chosen, and
        // its label names the action that tapping it will trigger.
        viewBinding.rightTv.run {
            alpha = 1.0f
            isEnabled = true
            text = context.getString(R.string.order_detail_pickup_after_sales_prompt_confirm_enable_apply_text)
        }
    }

    private fun dispatchContactCustomer() {
        if (viewBinding.llUnreceived.isSelected) return
        viewBinding.llReceived.isSelected = false
        viewBinding.llUnreceived.isSelected = true

        viewBinding.rightTv.run {
            alpha = 1.0f
            isEnabled = true
            text =
                context.getString(R.string.order_detail_pickup_after_sales_prompt_confirm_enable_contact_customer_text)
        }
    }

    /**
     * Inflates the layout with the popup context's inflater and does not use rootView.
     */
    override fun createViewBinding(rootView: ViewGroup): OrderDetailPickupAfterSalesPromptDialogLayoutBinding {
        return OrderDetailPickupAfterSalesPromptDialogLayoutBinding.inflate(context.getInflater())
    }

    /**
     * Callbacks for the two outcomes; exactly one fires per right-button tap.
     */
    interface PickupAfterSalesPromptDialogListener {
        fun onApplyAfterSales()
        fun onContactCustomer()
    }
}
