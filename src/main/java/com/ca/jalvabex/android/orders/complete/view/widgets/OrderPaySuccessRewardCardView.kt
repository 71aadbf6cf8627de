/*
 * Card view that shows reward points and is visible only when the bound data has a non-empty point
 * list. The data, the click listener and the success total are all forwarded to the inner
 * orderSuccessRewardPointLayout, which does the actual rendering.
 */
package com.ca.jalvabex.android.orders.complete.view.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderPaySuccessRewardCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
class OrderPaySuccessRewardCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderPaySuccessRewardCardLayoutBinding, OrderSuccessRewardPointsCardData>(
    context,
    attributeSet,
    defStyleAttr
) {

    /**
     * Built once per view and reused as the background each time data makes the card visible.
     */
    private val shapeBg = shapeDrawable {
        cornerRadius = dp2px(12f)
        setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
    }

    /**
     * A null listener is passed through unchanged to the inner layout.
     */
    fun setRewardPointBtnClickListener(listener: OnGetVipPointsClickListener?) {
        viewBinding.orderSuccessRewardPointLayout.setOnGetVipPointsClickListener(listener)
    }

    fun setRewardPointsGetSuccess(total: String) {
        viewBinding.orderSuccessRewardPointLayout.setRewardPointsGetSuccess(total)
    }

    override fun createViewBinding(): OrderPaySuccessRewardCardLayoutBinding =
        OrderPaySuccessRewardCardLayoutBinding.inflate(context.inflater, this)

    override fun initViews() {
        // Only the bottom edge gets padding, 12dp; the other three are zero.
        setPadding(0.dp2px(), 0.dp2px(), 0.dp2px(), 12.dp2px())
    }

    override fun initData(data: OrderSuccessRewardPointsCardData?) {
        // Null data, a null list and an empty list all set GONE, so the card takes no layout space
        // and the inner layout is not updated.
        if (data?.pointViewModelList?.isNotEmpty() == true) {
            visibility = VISIBLE
            background = shapeBg
            viewBinding.orderSuccessRewardPointLayout.updateViewWithData(data)
        } else {
            visibility = GONE
        }
    }

}
