/*
 * Shows a tinted top-up red packet banner with a title, a top-up button and a close icon, and
 * hides itself when the title is missing or blank. initViews wires the clicks and builds the
 * drawables once. initData toggles visibility and sets the text for each data value. Taps are
 * passed on through the single OnTopUpRedPacketClickListener held in listener, so the host decides
 * what top-up and close do.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailTopUpRedPacketCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
class OrderTopUpRedPacketCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportConstraintLayout<OrderDetailTopUpRedPacketCardLayoutBinding, OrderTopUpRedPacketBean>(context, attrs, defStyleAttr) {

    /**
     * The field is null until a listener is set, so earlier taps do nothing. Only one listener is
     * held, and setting another replaces it.
     */
    private var listener: OnTopUpRedPacketClickListener? = null

    fun setOnTopUpRedPacketClickListener(listener: OnTopUpRedPacketClickListener) {
        this.listener = listener
    }

    override fun createViewBinding(): OrderDetailTopUpRedPacketCardLayoutBinding {
        return OrderDetailTopUpRedPacketCardLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        // The whole card is the tap target for top-up. The close icon has its own listener, so a
        // tap on it calls onClose instead.
        viewBinding.root.onNoDoubleClickListener {
            listener?.onTopUpRedPacket()
        }
        viewBinding.root.background = shapeDrawable {
            setColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FFEEEB))
            // The radii go in x,y pairs clockwise from the top-left corner. The first four values
            // are 6dp, so only the top two corners are rounded and the bottom corners stay square.
            setCornerRadii(
                floatArrayOf(
                    dp2px(6f), dp2px(6f), dp2px(6f), dp2px(6f),
                    0f, 0f, 0f,0f
                )
            )
        }
        viewBinding.ivClose.onNoDoubleClickListener {
            listener?.onClose()
        }
        viewBinding.btnTopUp.background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_FF7F0F))
            cornerRadius = dp2px(6f)
        }
    }

    override fun initData(data: OrderTopUpRedPacketBean?) {
        // Hidden unless there is a title to show
        data?.takeIf { it.title.isNotNullOrEmptyOrBlank() }?.let {
            isVisible = true
            viewBinding.tvTitle.text = data.title
            // The button text is set even when it is null. Only the title decides whether the card
            // is visible.
            viewBinding.btnTopUp.text = data.button
        } ?: run {
            isVisible = false
        }
    }

    /**
     * The host implements this to react to a tap on the card (onTopUpRedPacket) or on the close
     * icon (onClose).
     */
    interface OnTopUpRedPacketClickListener {
        fun onTopUpRedPacket()
        fun onClose()
    }
}
