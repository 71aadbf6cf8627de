/*
 * Shows a bottom dialog with a title and body text taken from the entity passed in. The body sits
 * in a scroll view whose height is capped, so long text scrolls inside the dialog. Both the close
 * icon and the confirm button only dismiss the dialog, and dragging the sheet down is turned off.
 */
package com.ca.jalvabex.customer.app.order.view

import android.content.Context

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.OrderConfirmPremiumDeliveryPromptDialogLayoutBinding
import com.ca.jalvabex.model.order.create.OrderPremiumDeliveryPromptEntity
import com.lxj.xpopup.XPopup

class OrderPremiumDeliveryPromptDialog(
    context: Context,
    private val data: OrderPremiumDeliveryPromptEntity
) : CustomBottomDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.order_confirm_premium_delivery_prompt_dialog_layout
    }

    override fun initView() {
        val binding = OrderConfirmPremiumDeliveryPromptDialogLayoutBinding.bind(findViewById(R.id.content_layout))
        binding.closeIv.onNoDoubleClickListener {
            dismissDialog()
        }
        binding.confirmTv.onNoDoubleClickListener {
            dismissDialog()
        }
        // Converts 512dp to pixels so the scroll view's cap stays the same size on every screen
        // density.
        binding.scrollView.maxHeight = dp2px(512f)
        binding.titleTv.text = data.title
        binding.contentTv.text = data.content
    }

    override fun configXPopup(builder: XPopup.Builder?): XPopup.Builder {
        val popupBuilder = super.configXPopup(builder)
        // Dragging is turned off, so the sheet closes only through the close icon or the confirm
        // button.
        popupBuilder.enableDrag(false)
        return popupBuilder
    }

}
