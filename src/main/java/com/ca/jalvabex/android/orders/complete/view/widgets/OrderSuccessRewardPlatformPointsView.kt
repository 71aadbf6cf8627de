/*
 * Shows the platform points earned by a paid order, an optional VIP bonus, and either a claim
 * button or the running total. A parent passes an OrderSuccessRewardPlatformPointsViewModel to
 * initData, which hides the view for null and otherwise runs initPlatformPoints to choose the text
 * and visibility of each child. Taps on tvGet go to the OnGetVipPointsClickListener through doGet.
 * After a claim succeeds, the caller runs setRewardPointsGetSuccess with the new total to swap the
 * button for the total label. The rules dialog reads the base class's viewData when it is tapped.
 */
package com.ca.jalvabex.android.orders.complete.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.manager.ActivityStackManager
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderSuccessRewardPlatformPointViewBinding
import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.model.coupon.PlatformPointRedeemRulesItem
import com.ca.jalvabex.model.order.success.OrderPaySuccessRewardPointModel
import com.jalvabex.ca.common.widgets.basic.selector.StateListText

/**
 * 订单支付成功 - 显示平台积分模块
 */
class OrderSuccessRewardPlatformPointsView : KTXSupportLinearLayoutCompat<OrderSuccessRewardPlatformPointViewBinding, OrderSuccessRewardPlatformPointsViewModel> {

    /**
     * Read each time tvGet is tapped, so it can be set before or after initViews; while it is
     * null, taps do nothing.
     */
    private var mGetVipPointsClickListener: OnGetVipPointsClickListener? = null

    fun setOnGetVipPointsClickListener(mGetVipPointsClickListener: OnGetVipPointsClickListener?) {
        this.mGetVipPointsClickListener = mGetVipPointsClickListener
    }

    /**
     * Both shorter constructors chain to the three-argument one, with null attributes and a
     * default style of 0.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Inflates the generated binding with this view as the parent.
     */
    override fun createViewBinding() = OrderSuccessRewardPlatformPointViewBinding.inflate(context.inflater, this)

    override fun initViews() {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // The view sets full-width, wrap-height params on itself instead of relying on its parent.
        layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        viewBinding.tvGet.apply {
            onNoDoubleClickListener {
                mGetVipPointsClickListener?.doGet()
            }

            // tvGet shows the enable text while enabled; the empty state set, added second,
            // supplies the disable text for every other state.
            setStateListText(
                StateListText().apply {
                    addState(
                        setOf(android.R.attr.state_enabled),
                        context.getString(R.string.order_success_reward_point_get_enable_text)
                    )
                    addState(
                        emptySet(),
                        context.getString(R.string.order_success_reward_point_get_disable_text)
                    )
                }
            )
        }
        // The streamer animates by default; initPlatformPoints turns the animation off once the
        // reward has been received.
        viewBinding.btnStreamer.setAllowAnimation(true)

        // Returns early when viewData is null or has no rules. Otherwise it opens a HintDialog
        // with one title and description item per rule.
        val onRedemptionRuleClick: (View) -> Unit = {
            viewData?.run {
                if (this.platformScoreDescList.isNullOrEmpty()) {
                    return@run
                }
                this.platformScoreDescList?.let { platformScoreDescList ->
                    if (!platformScoreDescList.isNullOrEmpty()) {
                        val viewContext = this@OrderSuccessRewardPlatformPointsView.context
                        // The dialog is built on the activity at the top of ActivityStackManager's
                        // stack, while its strings come from this view's context.
                        HintDialog.Builder(ActivityStackManager.getInstance().stackTopActivity).apply {
                            setTitle(viewContext.getString(R.string.order_success_redeem_dialog_title))
                            setButton(viewContext.getString(R.string.common_char_sequence_got_it))
                            setItems(platformScoreDescList.map {
                                HintDialog.Builder.Item(it.title, it.desc)
                            })
                        }.show()
                    }
                }
            }
        }


        // The question icon and the point label open the same rules dialog.
        viewBinding.ivPointDoubt.apply {
            onNoDoubleClickListener { onRedemptionRuleClick(it) }
        }
        viewBinding.tvPointLabel.apply {
            onNoDoubleClickListener { onRedemptionRuleClick(it) }
        }
    }

    /**
     * Null hides the whole block with GONE, so it takes no space; non-null makes it visible again
     * before filling it.
     */
    override fun initData(data: OrderSuccessRewardPlatformPointsViewModel?) {
        if (data != null) {
            visibility = View.VISIBLE
            initPlatformPoints(
                data = data.platformPointModel,
                isMembership = data.isMembership,
                platformScoreDescList = data.platformScoreDescList
            )
        } else {
            visibility = View.GONE
        }
    }

    /**
     * 处理 - 平台积分 - 布局
     */
    private fun initPlatformPoints(
        data: OrderPaySuccessRewardPointModel,
        isMembership: Boolean,
        platformScoreDescList: List<PlatformPointRedeemRulesItem>?
    ) {
        // For example, point "20" with vipRewardPoint "5" gives "20+5" for a member and "20" for a
        // non-member, who sees "+5" in llVipPrompt instead.
        viewBinding.tvPlatformPoint.text = StringBuilder().apply {
            append(data.point)
            if (data.vipRewardPoint.isNotNullOrEmptyOrBlank() && isMembership) {
                append("+")
                append(data.vipRewardPoint)
            }
        }.toString()

        // The claim button and streamer appear only for an explicit false; true or null shows the
        // total label.
        if (data.receivedReward == false) {
            viewBinding.tvGet.visibility = View.VISIBLE
            viewBinding.btnStreamer.apply {
                visibility = View.VISIBLE
                setAllowAnimation(true)
            }
            viewBinding.tvPlatformTotalPoint.visibility = View.GONE
        } else {
            viewBinding.tvGet.visibility = View.GONE
            viewBinding.btnStreamer.apply {
                setAllowAnimation(false)
            }
            viewBinding.tvPlatformTotalPoint.apply {
                visibility = View.VISIBLE
                text = context
                    .getString(
                        R.string.order_success_reward_point_total_label,
                        data.total
                    )
            }

        }

        // Members see the VIP highlight, non-members with a VIP amount see the prompt, and
        // everyone else sees neither.
        if (isMembership) {
            viewBinding.ivVipHighlight.visibility = View.VISIBLE
            viewBinding.llVipPrompt.visibility = View.GONE
        } else {
            if (data.vipRewardPoint.isNotNullOrEmptyOrBlank()) {
                viewBinding.llVipPrompt.visibility = View.VISIBLE
                viewBinding.ivVipHighlight.visibility = View.GONE
                viewBinding.tvVipCount.text = "+" + data.vipRewardPoint
            } else {
                viewBinding.ivVipHighlight.visibility = View.GONE
                viewBinding.llVipPrompt.visibility = View.GONE
            }
        }

        // With no redemption rules, the question icon is hidden and these views stop taking
        // clicks.
        val isHidePlatformPoint = platformScoreDescList.isNullOrEmpty()
        /**
         * 未获取到积分抵扣信息时隐藏积分说明
         */
        viewBinding.ivPointDoubt.visibility = if (isHidePlatformPoint) View.GONE else View.VISIBLE
        viewBinding.ivPointDoubt.isClickable = !isHidePlatformPoint
        viewBinding.tvPlatformPoint.isClickable = !isHidePlatformPoint
        viewBinding.llVipPrompt.isClickable = !isHidePlatformPoint
        viewBinding.ivVipHighlight.isClickable = !isHidePlatformPoint
    }


    /**
     * Applies the same result as the received branch of initPlatformPoints, but with a total
     * supplied by the caller. It stops the streamer animation without changing the streamer's
     * visibility.
     */
    fun setRewardPointsGetSuccess(total: String) {
        viewBinding.tvGet.visibility = View.GONE
        viewBinding.tvPlatformTotalPoint.apply {
            visibility = View.VISIBLE
            text = context.getString(
                R.string.order_success_reward_point_total_label,
                total
            )
        }
        viewBinding.btnStreamer.setAllowAnimation(false)
    }
}
