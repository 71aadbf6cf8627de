/*
 * Shows one reward-point entry on the order-success screen, choosing a restaurant, cashback or
 * platform layout from the model's score type. The base-class hooks createViewBinding, initViews
 * and initData build the card, wire the claim button and fill it. The host registers an
 * OnGetVipPointsClickListener, which the claim button's click forwards to. After a claim succeeds,
 * the host calls setRewardPointsGetSuccess with the new total. The help icon and point label open
 * either a bottom tips dialog (cashback) or a HintDialog listing redeem rules (platform).
 */
package com.ca.jalvabex.android.orders.complete.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.manager.ActivityStackManager
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderSuccessRewardPointsSingleCardLayoutBinding
import ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.expandTouchView
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.widgets.CommonBottomListTipsDialog
import com.ca.jalvabex.model.coupon.PlatformPointRedeemRulesItem
import com.ca.jalvabex.model.order.success.OrderPaySuccessRewardPointModel
import com.ca.jalvabex.model.order.success.OrderPaySuccessRewardPointType
import com.jalvabex.ca.common.widgets.basic.selector.StateListText

class OrderSuccessRewardPointsSingleCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderSuccessRewardPointsSingleCardLayoutBinding, OrderSuccessRewardPointsSingleCardData>(
    context, attrs, defStyleAttr
) {

    /**
     * Stays null until the host calls setOnGetVipPointsClickListener; until then a tap on tvGet
     * does nothing.
     */
    private var mGetVipPointsClickListener: OnGetVipPointsClickListener? = null

    fun setOnGetVipPointsClickListener(listener: OnGetVipPointsClickListener) {
        mGetVipPointsClickListener = listener
    }

    override fun createViewBinding(): OrderSuccessRewardPointsSingleCardLayoutBinding {
        // The two-argument inflate attaches the layout's views directly to this card, which acts
        // as their parent.
        return OrderSuccessRewardPointsSingleCardLayoutBinding.inflate(
            context.getInflater(), this
        )
    }

    override fun initViews() {
        // Gives the card a white background with 12dp rounded corners, replacing any background
        // set from XML.
        background = shapeDrawable {
            cornerRadius = dp2px(12f)
            color = ContextCompat.getColor(context, R.color.common_color_FFFFFF)
        }
        viewBinding.tvGet.onNoDoubleClickListener {
            mGetVipPointsClickListener?.doGet()
        }

        // The enabled state shows the claim text, and the empty state set is the catch-all. When
        // setRewardPointsGetSuccess disables the button, its label therefore switches to the
        // disabled string without being set by hand.
        viewBinding.tvGet.setStateListText(StateListText().apply {
            addState(
                setOf(android.R.attr.state_enabled),
                viewBinding.tvGet.context.getString(R.string.order_success_reward_point_get_enable_text)
            )
            addState(
                emptySet(),
                viewBinding.tvGet.context.getString(R.string.order_success_reward_point_get_disable_text)
            )
        })
    }

    override fun initData(data: OrderSuccessRewardPointsSingleCardData?) {
        // A null wrapper or a null inner model skips this block, so the card ends up hidden by the
        // GONE at the end of the method.
        data?.data?.run {
            visibility = View.VISIBLE

            // scoreType is compared with each enum's type value. An unrecognised value hides the
            // card instead of showing an empty layout.
            when (scoreType) {
                OrderPaySuccessRewardPointType.MERCHANT_SCORE.type -> {
                    initRestaurantPointCardViews(this)
                }
                OrderPaySuccessRewardPointType.CASHBACK_SCORE.type -> {
                    initCashbackPointCardViews(this, data.isMembership)
                }
                OrderPaySuccessRewardPointType.PLATFORM_SCORE.type -> {
                    initPlatformPointCardViews(this, data.isMembership, data.platformScoreDescList)
                }
                else -> {
                    visibility = View.GONE
                }
            }

            // This is a non-local return out of the inline run, so the trailing GONE applies only
            // when there is no model.
            return
        }

        visibility = View.GONE
    }


    /**
     * The cashback card shows rewardAmount and the raw desc text instead of the formatted total,
     * marks members with the VIP highlight and never offers a claim button.
     */
    private fun initCashbackPointCardViews(
        data: OrderPaySuccessRewardPointModel, isMembership: Boolean
    ) {
        viewBinding.run {
            ivPointType.setImageResource(R.drawable.order_pay_success_reward_cash_point_icon)
            tvPointCount.text = data.rewardAmount
            ivVipHighlight.isVisible = isMembership
            llVipPrompt.isVisible = false
            tvPointLabel.setText(R.string.order_success_reward_cashback_point_name)
            tvGet.isVisible = false
            tvTotalPointCount.text = data.desc
            // The labelled run lets the click lambdas pass the tips object itself, not
            // viewBinding, to the dialog. The label and the icon both open the same tips dialog.
            data.tips?.run cashbackRun@{
                ivPointDoubt.isVisible = true
                tvPointLabel.onNoDoubleClickListener {
                    CommonBottomListTipsDialog(context, this@cashbackRun).showDialog()
                }
                ivPointDoubt.onNoDoubleClickListener {
                    CommonBottomListTipsDialog(context, this@cashbackRun).showDialog()
                }
            } ?: run {
                ivPointDoubt.isVisible = false
            }
        }
    }

    /**
     * The restaurant card has no VIP marks and no claim button. Passing null to displayPointDoubt
     * hides the help icon, and the click guards there make the icon and label taps do nothing.
     */
    private fun initRestaurantPointCardViews(data: OrderPaySuccessRewardPointModel) {
        viewBinding.run {
            ivPointType.setImageResource(R.drawable.order_pay_success_reward_merchant_point_icon)
            tvPointCount.text = data.point
            ivVipHighlight.isVisible = false
            llVipPrompt.isVisible = false
            tvPointLabel.setText(R.string.order_success_reward_restaurant_point_name)
            tvGet.isVisible = false
            tvTotalPointCount.text = context.getString(
                R.string.order_success_reward_point_total_label, data.total
            )
            displayPointDoubt(null)
        }
    }


    private fun initPlatformPointCardViews(
        data: OrderPaySuccessRewardPointModel,
        isMembership: Boolean,
        platformScoreDescList: List<PlatformPointRedeemRulesItem>?
    ) {
        viewBinding.run {
            ivPointType.setImageResource(R.drawable.order_pay_success_reward_mili_point_icon)
            // Members get the VIP bonus appended: with point "20" and vipRewardPoint "5", a member
            // sees "20+5" and a non-member sees "20".
            tvPointCount.text = StringBuilder().append(data.point).apply {
                if (isMembership && data.vipRewardPoint.isNotNullOrEmptyOrBlank()) {
                    append("+").append(data.vipRewardPoint)
                }
            }.toString()
            tvTotalPointCount.text = context.getString(
                R.string.order_success_reward_point_total_label, data.total
            )
            tvPointLabel.setText(R.string.order_success_reward_point_name)
            // A member sees the highlight badge. A non-member sees a "+bonus" prompt only if a VIP
            // bonus exists; otherwise both VIP elements stay hidden.
            if (isMembership) {
                ivVipHighlight.isVisible = true
                llVipPrompt.isVisible = false
            } else {
                if (data.vipRewardPoint.isNotNullOrEmptyOrBlank()) {
                    ivVipHighlight.isVisible = false
                    llVipPrompt.isVisible = true
                    tvVipCount.text = "+" + data.vipRewardPoint
                } else {
                    ivVipHighlight.isVisible = false
                    llVipPrompt.isVisible = false
                }
            }
            // Only an explicit false shows and enables the claim button and starts the streamer
            // animation. Null or true only stops the animation and leaves the visibility of tvGet
            // and btnStreamer as it already was.
            if (data.receivedReward == false) {
                tvGet.isEnabled = true
                tvGet.isVisible = true
                btnStreamer.isVisible = true
                btnStreamer.setAllowAnimation(true)
            } else {
                btnStreamer.setAllowAnimation(false)
            }
            displayPointDoubt(platformScoreDescList)
        }
    }

    /**
     * Shows the help icon only for a non-empty rules list. It also enlarges the icon's touch area
     * and points both the icon and the label at a dialog built from the list captured at bind
     * time.
     */
    private fun displayPointDoubt(platformScoreDescList: List<PlatformPointRedeemRulesItem>?) {
        val hide = platformScoreDescList.isNullOrEmpty()
        viewBinding.ivPointDoubt.isVisible = !hide
        viewBinding.ivPointDoubt.expandTouchView()
        viewBinding.ivPointDoubt.onNoDoubleClickListener {
            if (!platformScoreDescList.isNullOrEmpty()) {
                // The dialog is built on the activity at the top of ActivityStackManager's stack,
                // not on this view's context. Each rule's title and desc become one dialog item.
                HintDialog.Builder(ActivityStackManager.getInstance().stackTopActivity).run {
                    setTitle(context.getString(R.string.order_success_redeem_dialog_title))
                    setButton(context.getString(R.string.common_char_sequence_got_it))
                    setItems(platformScoreDescList.map {
                        HintDialog.Builder.Item(
                            it.title, it.desc
                        )
                    })
                    show()
                }
            }
        }
        // Setting this listener replaces any label click set earlier, for example the cashback
        // tips listener if the view is rebound.
        viewBinding.tvPointLabel.onNoDoubleClickListener {
            if (!platformScoreDescList.isNullOrEmpty()) {
                HintDialog.Builder(ActivityStackManager.getInstance().stackTopActivity).run {
                    setTitle(context.getString(R.string.order_success_redeem_dialog_title))
                    setButton(context.getString(R.string.common_char_sequence_got_it))
                    setItems(platformScoreDescList.map {
                        HintDialog.Builder.Item(
                            it.title, it.desc
                        )
                    })
                    show()
                }
            }
        }
    }

    /**
     * Called after a successful claim. Disabling tvGet switches it to the disabled label through
     * the state list, while the button stays visible. The total text is refreshed from the given
     * value, and the streamer animation stops.
     */
    fun setRewardPointsGetSuccess(total: String) {
        viewBinding.run {
            tvGet.isEnabled = false
            tvTotalPointCount.text =
                context.getString(R.string.order_success_reward_point_total_label, total)
            btnStreamer.setAllowAnimation(false)
        }
    }

}
