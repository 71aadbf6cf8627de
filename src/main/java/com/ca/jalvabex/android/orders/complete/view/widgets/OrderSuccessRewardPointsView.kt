/*
 * Shows the reward an order earned after payment. A custom linear layout inflates its binding,
 * makes the tip row open a bottom tips dialog, and fills the point texts from an
 * OrderSuccessRewardPointsViewModel. initData chooses between a cashback layout and a
 * restaurant-point layout by scoreType, and hides the whole view when no point model arrives. The
 * tip click reads viewData when tapped rather than capturing data at setup.
 */
package com.ca.jalvabex.android.orders.complete.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderSuccessRewardPointViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.widgets.CommonBottomListTipsDialog

import com.ca.jalvabex.model.order.success.OrderPaySuccessRewardPointType

class OrderSuccessRewardPointsView : KTXSupportLinearLayoutCompat<OrderSuccessRewardPointViewBinding, OrderSuccessRewardPointsViewModel> {

    /**
     * Holds the dialog currently shown so the next tap can dismiss it before opening another; it
     * is null until the first tap.
     */
    private var mTipsDialog: CommonBottomListTipsDialog? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle)

    override fun createViewBinding(): OrderSuccessRewardPointViewBinding {
        return OrderSuccessRewardPointViewBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )


        viewBinding.rlTip.onNoDoubleClickListener {
            viewData?.pointModel?.tips?.let { tips ->
                mTipsDialog?.dismissDialog()
                mTipsDialog = CommonBottomListTipsDialog(context, tips)
                mTipsDialog?.showDialog()
            }
        }

    }

    override fun initData(data: OrderSuccessRewardPointsViewModel?) {
        data?.pointModel?.let {
            isVisible = true
            viewBinding.apply {
                // Only the cashback type can show the membership highlight and the doubt icon. Any
                // other scoreType, unknown values included, falls to the restaurant-point branch
                // with both hidden.
                if (it.scoreType == OrderPaySuccessRewardPointType.CASHBACK_SCORE.type) {
                    //返现积分
                    tvPlatformPoint.text = it.rewardAmount
                    tvPlatformTotalPoint.text = it.desc
                    ivVipHighlight.isVisible = data.isMembership
                    tvPointLabel.text =
                        ContextCompat.getString(context, R.string.order_success_reward_cashback_point_name)
                    // The doubt icon shows only when tips exist, which matches the tip click
                    // handler, since that handler does nothing when tips is null.
                    ivPointDoubt.isVisible = it.tips != null

                } else {
                    //餐厅积分
                    tvPlatformPoint.text = it.point
                    tvPlatformTotalPoint.text =
                        context.getString(R.string.order_success_reward_point_total_label, it.total)
                    ivVipHighlight.isVisible = false
                    tvPointLabel.text = ContextCompat.getString(
                        context,
                        R.string.order_success_reward_restaurant_point_name
                    )
                    ivPointDoubt.isVisible = false
                }
            }

        } ?: kotlin.run {
            isVisible = false
        }
    }
}
