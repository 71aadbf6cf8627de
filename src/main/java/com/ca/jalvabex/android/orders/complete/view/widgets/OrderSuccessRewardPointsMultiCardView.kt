/*
 * Shows a white, rounded, horizontal row of reward-point cards from
 * OrderSuccessRewardPointsMultiCardData. initData rebuilds the row on each call: it clears the
 * children, adds a card for each model present (cashback, then restaurant points, then platform
 * points) and gives every card an equal share of the width. The platform card is kept in a field
 * so setRewardPointsGetSuccess can update it later. That card gets the VIP-points listener only
 * when it is created, so setOnGetVipPointsClickListener must be called before initData.
 */
package com.ca.jalvabex.android.orders.complete.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderSuccessRewardPointsMultiCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
class OrderSuccessRewardPointsMultiCardView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    KTXSupportLinearLayoutCompat<
        OrderSuccessRewardPointsMultiCardLayoutBinding,
        OrderSuccessRewardPointsMultiCardData>(context, attrs, defStyleAttr) {

    // Handed to the platform card when initData creates it; changing it afterwards does not reach
    // a card that already exists.
    private var mGetVipPointsClickListener: OnGetVipPointsClickListener? = null

    private var platformRewardPointView: OrderSuccessRewardPlatformPointsView? = null

    fun setOnGetVipPointsClickListener(
        listener: OnGetVipPointsClickListener
    ) {
        this.mGetVipPointsClickListener = listener
    }

    override fun createViewBinding() =
        OrderSuccessRewardPointsMultiCardLayoutBinding.inflate(context.getInflater(), this)

    // Dividers are drawn only between cards, not at the ends, and are inset 10dp from the top and
    // bottom.
    override fun initViews() {
        background = shapeDrawable {
            cornerRadius = 12f.dp2px()
            color = ContextCompat.getColor(context, R.color.common_color_FFFFFF)
        }
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable =
            ContextCompat.getDrawable(context, R.drawable.order_pay_success_reward_divider_shape)
        dividerPadding = 10.dp2px()
    }

    override fun initData(data: OrderSuccessRewardPointsMultiCardData?) {
        // A null model leaves the current children and visibility as they are.
        data ?: return
        this.visibility = View.VISIBLE
        removeAllViews()

        data.cashbackModel?.let {
            val cashbackView = OrderSuccessRewardPointsView(context)
            cashbackView.updateViewWithData(
                OrderSuccessRewardPointsViewModel(pointModel = it, data.isMembership)
            )
            addView(cashbackView)
        }

        data.restaurantPointModel?.let {
            val pointsView = OrderSuccessRewardPointsView(context)
            pointsView.updateViewWithData(
                OrderSuccessRewardPointsViewModel(pointModel = it, data.isMembership)
            )
            addView(pointsView)
        }

        // The let yields Unit when a platform model exists, so the run branch fires only when it
        // is null, hiding the whole row even if cashback or restaurant cards were added.
        data.platformPointModel?.let {
            platformRewardPointView =
                OrderSuccessRewardPlatformPointsView(context).apply {
                    updateViewWithData(
                        OrderSuccessRewardPlatformPointsViewModel(
                            platformPointModel = it,
                            data.isMembership,
                            data.platformScoreDescList
                        )
                    )
                    setOnGetVipPointsClickListener(mGetVipPointsClickListener)
                    this@OrderSuccessRewardPointsMultiCardView.addView(this)
                }
        }
            ?: run { this.visibility = View.GONE }

        // 计算宽度
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            // Weight 1 with zero width splits the space equally, so with three cards each gets one
            // third of the row. The cast holds because addView on a LinearLayout supplies
            // LinearLayout.LayoutParams.
            val params = (childView.layoutParams as LinearLayout.LayoutParams).apply {
                weight = 1F
                width = 0
            }
            childView.layoutParams = params
        }
    }

    // Does nothing if no platform card has been created yet.
    fun setRewardPointsGetSuccess(total: String) {
        platformRewardPointView?.setRewardPointsGetSuccess(total)
    }
}
