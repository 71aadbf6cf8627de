/*
 * Shows a single label and a reward amount taken from its bean, inside a padded card with a
 * drawable background. Padding and background are applied once in initViews. initData then either
 * hides the card for null data or shows it with both texts copied directly from the bean.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailRewardDelivererCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater

import com.ca.jalvabex.model.order.detail.OrderDetailRewardDelivererCardBean

class OrderDetailRewardDelivererCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderDetailRewardDelivererCardLayoutBinding, OrderDetailRewardDelivererCardBean>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding(): OrderDetailRewardDelivererCardLayoutBinding =
        OrderDetailRewardDelivererCardLayoutBinding.inflate(context.getInflater(), this)

    override fun initViews() {
        // The dp values are converted to pixels by dp2px: 12dp left and right, 14dp top and
        // bottom.
        setPadding(dp2px(12), dp2px(14), dp2px(12), dp2px(14))
        setBackgroundResource(R.drawable.resources_common_white_6_shape)
    }

    /**
     * Null data collapses the card with GONE, so it takes no space in the layout. Otherwise the
     * label and amount are shown exactly as the bean gives them, with no formatting here.
     */
    override fun initData(data: OrderDetailRewardDelivererCardBean?) {
        if (data != null) {
            visibility = View.VISIBLE
            viewBinding.labelTv.text = data.label
            viewBinding.rewardAmountTv.text = data.amount
        } else {
            visibility = View.GONE
        }
    }


}
