package com.ca.jalvabex.customer.app.p_order.create.view.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.ca.jalvabex.customer.databinding.OrderCreateTimePopupLayoutBinding

/**
 * Bubble with the delivery-time message, shown under the time text of the confirm page's time
 * cards; a touch outside closes it.
 */
class OrderCreateTimePopupWindow(context: Context, message: String) : PopupWindow(
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
) {

    init {
        val binding = OrderCreateTimePopupLayoutBinding.inflate(LayoutInflater.from(context))
        binding.promptTv.text = message
        contentView = binding.root
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun show(anchor: View, yOffset: Int = 0) {
        if (anchor.windowToken == null) return
        showAsDropDown(anchor, 0, yOffset)
    }
}
