/*
 * Binds one Coupon into a fixed 106dp-wide card that shows the price, title, rule, validity time
 * or countdown, upgrade ("swell") state and a pack tag. initData first picks a VIP or normal theme
 * delegate to paint the card, then fills each area in turn from the coupon's fields.
 * updateCouponCountDown is meant for repeated calls after initData and touches only the time area.
 * The callback stored by setOnUserCouponClickBlock is shared by the time layout and the marquee,
 * and it is read when the click happens, so it may be set before or after initViews.
 */
package com.ca.jalvabex.coupon.supers.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.coupon.R
import ca.jalvabex.android.coupon.databinding.CouponSuperCouponNormalItemViewBinding
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.toInt2
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.widgets.SuperCouponCountdownDataModel
import com.ca.jalvabex.coupon.supers.ktx.getSuperCouponDisplayPrice
import com.ca.jalvabex.coupon.supers.ktx.isShowEnPercent
import com.ca.jalvabex.coupon.supers.ktx.getLandingSuperCouponMarqueeList
import com.ca.jalvabex.model.coupon.Coupon
import org.jetbrains.anko.backgroundDrawable

/**
 * Super优惠券普通样式
 */
class SuperCouponNormalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : KTXSupportConstraintLayout<CouponSuperCouponNormalItemViewBinding, Coupon>(
        context, attrs, defStyleAttr
) {
    /**
     * Passing this as the parent attaches the inflated layout directly under this
     * ConstraintLayout.
     */
    override fun createViewBinding(): CouponSuperCouponNormalItemViewBinding =
            CouponSuperCouponNormalItemViewBinding.inflate(context.getInflater(), this)

    override fun initViews() {
        // Width is pinned to 106dp in pixels and height wraps the content, whatever params were
        // set on this view before.
        layoutParams =
                ConstraintLayout.LayoutParams(dp2px(106), ConstraintLayout.LayoutParams.WRAP_CONTENT)
        viewBinding.clCouponTag.apply {
            backgroundDrawable = shapeDrawable {
                setColor(
                        ContextCompat.getColor(
                                BaseApplication.getApplication(),
                                ca.jalvabex.android.coupon.R.color.common_color_FFE0E0
                        )
                )
                // GradientDrawable radii go in x,y pairs ordered top-left, top-right,
                // bottom-right, bottom-left, so the tag gets 12dp, 2dp, 12dp and square corners.
                cornerRadii = floatArrayOf(
                        dp2px(12f), dp2px(12f),
                        dp2px(2f), dp2px(2f),
                        dp2px(12f), dp2px(12f), 0f, 0f
                )
            }
        }
        // The block is read at click time, so a callback set later still applies; while it is
        // null, clicks do nothing.
        viewBinding.clUseTimeLayout.onNoDoubleClickListener {
            mOnUserCouponClickBlock?.invoke()
        }
        viewBinding.marqueeView.onNoDoubleClickListener {
            mOnUserCouponClickBlock?.invoke()
        }
    }

    override fun initData(data: Coupon?) {
        // A null coupon leaves every view showing whatever the previous binding put there.
        data ?: return
        // The if/else yields a delegate object, and drawTheme is called on whichever one was
        // chosen.
        if (data.isVipCoupon()) {
            SuperCouponVipThemeDelegate2(viewBinding)
        } else {
            SuperCouponNormalThemeDelegate2(viewBinding)
        }.drawTheme(data)
        // Sizes are converted to pixels here, so the price text is 24dp and the currency and
        // percent marks are 11dp.
        val priceStr = data.getSuperCouponDisplayPrice(
                context,
                priceSize = dp2px(24),
                currencySize = dp2px(11),
                percentSize = dp2px(11)
        )
        viewBinding.tvCouponPrice.text = priceStr
        viewBinding.tvCouponPercent.visibility = if (data.isShowEnPercent()) View.VISIBLE else View.GONE
        viewBinding.tvCouponTitle.text = data.card?.title

        //规则
        updateCouponRule(data)
        //肿胀状态处理
        initCouponSwellStatus(data)
        //处理时间
        if (data.isVipCoupon() && data.isNeedPurchaseMembership() && data.card?.membershipInfo?.description?.text.isNotNullOrEmptyOrBlank()) {
            // This branch is checked before the overdue one, so a VIP coupon that needs a
            // membership and has description text shows that text even if its validity is overdue.
            viewBinding.ivOverdue.visibility = View.GONE
            viewBinding.clUseTimeLayout.visibility = View.VISIBLE
            viewBinding.tvCouponTime.updateViewWithData(
                  SuperCouponCountdownDataModel(
                        data.card?.membershipInfo?.description?.text
                  )
            )
        } else if (data.validityTimeContentColor?.isCouponOverdue() == true) {
            // An overdue coupon shows the overdue badge in place of the time row.
            viewBinding.ivOverdue.visibility = View.VISIBLE
            viewBinding.clUseTimeLayout.visibility = View.GONE
        } else {
            viewBinding.ivOverdue.visibility = View.GONE
            viewBinding.clUseTimeLayout.visibility = View.VISIBLE
            // Otherwise the countdown model is built from the validity data alone, as cardExpired.
            viewBinding.tvCouponTime.updateViewWithData(
                  SuperCouponCountdownDataModel(
                        cardExpired = data.validityTimeContentColor
                  )
            )
        }

        //降神包处理
        if (data.isDeityPack()) {
            viewBinding.clCouponTag.visibility = View.VISIBLE
            // For example, a quantity of "3" converts to 3 and the badge shows, while "1" hides
            // it, although its text is still set below.
            viewBinding.tvCouponNumber.visibility =
                    if (data.card?.quantity.toInt2() > 1) View.VISIBLE else View.GONE
            viewBinding.tvCouponNumber.text =
                    String.format(context.getString(R.string.ui_deity_pack_number), data.card?.quantity.orEmpty())
        } else {
            viewBinding.clCouponTag.visibility = View.GONE
            viewBinding.tvCouponNumber.visibility = View.GONE
        }
    }

    /**
     * 更新规则
     */
    private fun updateCouponRule(coupon: Coupon) {
        // With deliveryDesc "A" and ruleString "B", Chinese gives "AB" and other languages give
        // "A". A blank deliveryDesc shows ruleString alone, which clears the text when it is null.
        if (coupon.deliveryDesc.isNotNullOrEmptyOrBlank()) {
            if (InternationalLanguageManager.instance.isCachedChineseLanguage(BaseApplication.getApplication())) {
                viewBinding.tvCouponRule.text = "${coupon.deliveryDesc}${coupon.card?.ruleString.orEmpty()}"
            } else {
                viewBinding.tvCouponRule.text = coupon.deliveryDesc
            }
        } else {
            viewBinding.tvCouponRule.text = coupon.card?.ruleString
        }
    }

    /**
     * 处理当前活动的肿胀状态
     */
    private fun initCouponSwellStatus(data: Coupon) {
        val isUpgrade = data.isUpgradeCoupon()
        viewBinding.apply {
            if (isUpgrade) {
                // Only an explicit true counts as upgraded; a null upgradeCoupon or flag falls
                // into the swellable branch.
                val isSwell = data.card?.upgradeCoupon?.isUpgraded == true
                if (isSwell) { //已升级，去使用
                    ivSwelled.visibility = View.VISIBLE
                    // Coupons that still need a membership get the open-membership label; all
                    // others get the plain use label.
                    tvUseCoupon.text = if (data.isVipCoupon() && data.isNeedPurchaseMembership()) {
                        context.getString(R.string.coupon_super_coupon_vip_go_open)
                    } else {
                        context.getString(R.string.coupon_super_coupon_use)
                    }
                    marqueeView.visibility = GONE
                    initLottView(false)
                } else { //可肿胀
                    ivSwelled.visibility = View.GONE
                    // While the coupon can still be upgraded, the button text is cleared and the
                    // marquee takes over the prompt.
                    tvUseCoupon.text = ""
                    marqueeView.visibility = VISIBLE
                    // A color resource id is passed, not a resolved color.
                    marqueeView.setItemTextColor(
                            if (data.isVipCoupon()) {
                                R.color.common_color_FFE9D6
                            } else {
                                R.color.common_color_FFFFFF
                            }
                    )
                    marqueeView.bindData(data.getLandingSuperCouponMarqueeList(context))
                    initLottView(true)
                }
            } else {
                ivSwelled.visibility = View.GONE
                // A coupon that is not an upgrade coupon never shows the swell badge, marquee or
                // arrow animation, and follows the same label rule as the upgraded case.
                tvUseCoupon.text = if (data.isVipCoupon() && data.isNeedPurchaseMembership()) {
                    context.getString(R.string.coupon_super_coupon_vip_go_open)
                } else {
                    context.getString(R.string.coupon_super_coupon_use)
                }
                marqueeView.visibility = GONE
                initLottView(false)
            }
        }
    }

    /**
     * Visibility and playback change together, so the arrow never keeps animating while hidden.
     */
    private fun initLottView(isShow: Boolean) {
        viewBinding.lottSwellArrow.apply {
            if (isShow) {
                visibility = View.VISIBLE
                playAnimation()
            } else {
                visibility = View.GONE
                cancelAnimation()
            }
        }
    }

    /**
     * 倒计时
     */
    fun updateCouponCountDown(coupon: Coupon) {
        // Uses the same overdue test as initData. In the non-overdue case it only refreshes the
        // countdown text and never sets clUseTimeLayout back to visible.
        val isOverDue = coupon.validityTimeContentColor?.isCouponOverdue() == true
        if (isOverDue) {
            viewBinding.apply {
                ivOverdue.visibility = View.VISIBLE
                clUseTimeLayout.visibility = View.GONE
            }
        } else {
            coupon.validityTimeContentColor?.let {
                viewBinding.tvCouponTime.showCountDownContent(it)
            }
        }
    }

    /**
     * 使用点击回调
     */
    private var mOnUserCouponClickBlock: (() -> Unit)? = null

    /**
     * 设置使用点击事件
     */
    fun setOnUserCouponClickBlock(block: (() -> Unit)?) {
        // Replaces any earlier callback; passing null turns the click handling off.
        mOnUserCouponClickBlock = block
    }
}
