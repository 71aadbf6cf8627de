/*
 * Shows a map-center bubble with an address name and an optional tag beside it. initViews styles
 * the tag background once. initData then decides visibility and sets the name box's corner radii,
 * minimum width and gravity from the data. It sets each of these in both branches, so a reused
 * view keeps nothing from earlier data.
 */
package com.ca.jalvabex.android.orders.create.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderCreateAddressMapBubbleViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportShadowConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
class OrderCreateAddressMapBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportShadowConstraintLayout<OrderCreateAddressMapBubbleViewLayoutBinding, OrderCreateAddressMapBubbleViewData>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding(): OrderCreateAddressMapBubbleViewLayoutBinding =
        OrderCreateAddressMapBubbleViewLayoutBinding.inflate(context.inflater, this)

    override fun initViews() {
        viewBinding.tvMapCenterAddressTag.background = shapeDrawable {
            setColor(this@OrderCreateAddressMapBubbleView.context.getCompatColor(R.color.common_color_DEFCFC))
            // The eight values are x,y radius pairs for the top-left, top-right, bottom-right and
            // bottom-left corners. So the tag gets rounded top corners, 20dp by 45dp on the top
            // right, and square bottom corners.
            cornerRadii = floatArrayOf(
                dp2px(10f), dp2px(10f),
                dp2px(20f), dp2px(45f),
                0F, 0F, 0F, 0F,
            )
        }
        // With clipping off, children can draw outside their bounds and into the padding.
        clipChildren = false
        clipToPadding = false
    }

    override fun initData(data: OrderCreateAddressMapBubbleViewData?) {
        // Null data, a null name or a blank name hides the whole bubble.
        if (data?.addressName.isNotNullOrEmptyOrBlank()) {
            visibility = View.VISIBLE
            viewBinding.tvMapCenterAddressName.text = data?.addressName
            if (data?.isShowTag == true) {
                viewBinding.tvMapCenterAddressTag.visibility = View.VISIBLE
                viewBinding.apply {
                    // With the tag shown, the first radius is 0 and the other three are 8dp, and
                    // the name aligns to the start with a minimum width of 90dp.
                    addressNameShadowLayout.updateRadius(0f, dp2px(8f), dp2px(8f), dp2px(8f))
                    tvMapCenterAddressName.minimumWidth = dp2px(90)
                    tvMapCenterAddressName.gravity = (Gravity.START or Gravity.CENTER_VERTICAL)
                }
            } else {
                viewBinding.tvMapCenterAddressTag.visibility = View.GONE
                viewBinding.apply {
                    addressNameShadowLayout.updateRadius(dp2px(8f), dp2px(8f), dp2px(8f), dp2px(8f))
                    tvMapCenterAddressName.minimumWidth = 0
                    tvMapCenterAddressName.gravity = Gravity.CENTER
                }
            }
        } else {
            visibility = View.GONE
        }
    }
}
