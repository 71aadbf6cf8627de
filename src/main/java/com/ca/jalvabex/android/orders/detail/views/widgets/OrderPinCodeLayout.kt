/*
 * Shows either a pin code or a take number for an order in a tinted strip. initData hides the
 * strip when the model is null or both values are blank. Otherwise the pin code takes priority,
 * and its icon and clickability are enabled only when isShowPinCodeIcon is set. The vertical
 * padding depends on isHideCode, and the corner rounding depends on isHasTopUpReadPacket.
 */
package com.ca.jalvabex.android.orders.detail.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderListProcessingItemPinCodeLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable
class OrderPinCodeLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderListProcessingItemPinCodeLayoutBinding, OrderPinCodeModel>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): OrderListProcessingItemPinCodeLayoutBinding {
        return OrderListProcessingItemPinCodeLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {

    }

    override fun initData(data: OrderPinCodeModel?) {
        data?.run {
            // For example, a blank pinCode with takeNumber "12" passes here, and the else branch
            // below then shows the take-number text with no icon.
            if (pinCode.isNotNullOrEmptyOrBlank() || takeNumber.isNotNullOrEmptyOrBlank()) {
                this
            } else {
                null
            }?.apply {
                visibility = View.VISIBLE
                // isHideCode is nullable; only an explicit true gives 10dp of top and bottom
                // padding, while false or null gives 4dp.
                val dmVertical = if (isHideCode == true) 10.dp2px() else 4.dp2px()
                setPadding(18.dp2px(), dmVertical, 10.dp2px(), dmVertical)
                updateViewBackground(isHasTopUpReadPacket)
                // The pin code wins whenever it is non-blank, even if a take number is also
                // present.
                if (pinCode.isNotNullOrEmptyOrBlank()) {
                    viewBinding.pinCodeTv.text = getPinCodeDesc(context)
                    viewBinding.icon.visibility = if (isShowPinCodeIcon) View.VISIBLE else View.GONE
                    // Clickability follows the icon, so the strip accepts taps only when the icon
                    // is visible.
                    viewBinding.root.isClickable = isShowPinCodeIcon
                } else {
                    viewBinding.pinCodeTv.text = getTakeNumberDesc(context)
                    viewBinding.icon.visibility = View.GONE
                    viewBinding.root.isClickable = false
                }
            } ?: kotlin.run {
                visibility = View.GONE
            }
        } ?: kotlin.run {
            visibility = View.GONE
        }
    }

    /**
     * cornerRadii is given as x/y pairs for the top-left, top-right, bottom-right and bottom-left
     * corners, so only the top two corners are rounded, at 6dp. When isHasTopUpReadPacket is true,
     * every radius is 0 and the strip is fully square.
     */
    private fun updateViewBackground(isHasTopUpReadPacket: Boolean) {
        val value = if (isHasTopUpReadPacket) {
            0f
        } else {
            6f.dp2px()
        }
        viewBinding.root.background = shapeDrawable {
            color = ContextCompat.getColor(context, R.color.common_color_DEFCFC)
            cornerRadii = floatArrayOf(value, value, value, value, 0f, 0f, 0f, 0f)
        }
    }
}
