/*
 * Shows a bottom-sheet prompt about buying a voucher package, filling two option views from the
 * same prompt data, one built with true and one with false. A listener set through the setter is
 * passed to both option views and is told when the dialog is dismissed. The option views receive
 * whatever listener is set when initView runs, so a listener set later reaches only the dismiss
 * callback.
 */
package com.ca.jalvabex

import android.annotation.SuppressLint
import android.content.Context

import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDialogBuyVoucherPromptLayoutBinding
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateVoucherBuyPromptViewModel
import com.ca.jalvabex.model.order.create.PreOrderVoucherPackageBuyPromptEntity
import com.lxj.xpopup.XPopup

/**
 * 购买优惠券包的提示 dialog
 */
@SuppressLint("ViewConstructor")
class OrderBuyVoucherPromptDialog(
    context: Context,
    private val data: PreOrderVoucherPackageBuyPromptEntity,
) : CustomBottomDialog(context) {

    /**
     * Binds the first child of the bottom container, the layout the base dialog inflated from
     * getLayoutId, so it is only valid once the layout is attached.
     */
    private val viewBinding by lazy {
        OrderDialogBuyVoucherPromptLayoutBinding.bind(bottomPopupContainer.getChildAt(0))
    }

    private var listener: OnVoucherPackageBuyPromptDialogClickListener? = null

    fun setOnVoucherPackageBuyPromptDialogClickListener(listener: OnVoucherPackageBuyPromptDialogClickListener?) {
        this.listener = listener
    }

    override fun getLayoutId(): Int = R.layout.order_dialog_buy_voucher_prompt_layout

    override fun configXPopup(builder: XPopup.Builder): XPopup.Builder {
        return super.configXPopup(builder).apply {
            // Disables drag on top of the base popup settings, so swiping the sheet down does not
            // close it.
            enableDrag(false)
        }
    }

    override fun initView() {
        viewBinding.ivDialogClose.onNoDoubleClickListener {
            dismissDialog()
        }
        // Runs after the close icon is wired, and reads viewBinding, which needs the inflated
        // layout to be attached.
        initData()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs after the base dismiss handling, so the listener hears of every dismissal that
        // reaches onDismiss, whatever caused it.
        listener?.closeVoucherPromptDialog()
    }

    private fun initData() {
        viewBinding.viewBuyVoucher.let {
            // The flag tells the two option views apart: true for the buy view, false for the
            // not-buy view.
            it.updateViewWithData(OrderCreateVoucherBuyPromptViewModel(true, data))
            it.setOnVoucherPackageBuyPromptDialogClickListener(listener)
        }
        viewBinding.viewNotBuyVoucher.let {
            it.updateViewWithData(OrderCreateVoucherBuyPromptViewModel(false, data))
            it.setOnVoucherPackageBuyPromptDialogClickListener(listener)
        }
    }
}
