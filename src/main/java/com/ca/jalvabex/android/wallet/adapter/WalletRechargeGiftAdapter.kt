/*
 * Lists the gifts offered for a wallet recharge in a RecyclerView ListAdapter. After submitList,
 * superCouponDiffCallbackImpl decides which rows move or rebind. getItemViewType maps each entry's
 * type string to an enum view type. onCreateViewHolder builds a points row (InStorePointsHolder)
 * for IN_SCORE_CHARGE_BONUS and a coupon row (CouponHolder) for everything else, giving each row
 * its own copies of two lazily built drawables. onBindViewHolder passes the entry's storeScoreInfo
 * or coupon to the matching holder. Taps on a row's use area report that row's adapter position
 * through the block set with setUseCouponBlock.
 */
package com.ca.jalvabex.android.wallet.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ca.jalvabex.model.user.WalletRechargeGiftMultipleData
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.WalletRechargeGiftMultipleItemCouponViewBinding
import ca.jalvabex.android.login.databinding.WalletRechargeGiftMultipleItemIntegralViewBinding
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.trimTrailingZeros
import ca.jalvabex.common.ui.widgets.SuperCouponCountdownDataModel
import com.ca.jalvabex.android.wallet.extension.getSuperCouponDisplayPrice
import com.ca.jalvabex.android.wallet.extension.isShowEnPercent
import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.user.WalletRechargeGiftCouponEnum
import com.ca.jalvabex.model.user.WalletRechargeInStorePointsData
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textColor

/**
 * Lets ListAdapter work out, on a background diff, which entries are the same gift and whether a
 * kept gift must be rebound.
 */
internal val superCouponDiffCallbackImpl = object : DiffUtil.ItemCallback<WalletRechargeGiftMultipleData>() {

    // Identity is the entry type plus coupon id. Points entries have no coupon, so two points
    // entries of the same type compare as the same item (null == null).
    override fun areItemsTheSame(
        oldItem: WalletRechargeGiftMultipleData,
        newItem: WalletRechargeGiftMultipleData
    ): Boolean {
        return oldItem.type == newItem.type
                && oldItem.coupon?.id == newItem.coupon?.id
    }

    // Compares every field the two holders draw, so a change in any displayed text, amount or
    // upgrade state rebinds the row.
    override fun areContentsTheSame(
        oldItem: WalletRechargeGiftMultipleData,
        newItem: WalletRechargeGiftMultipleData
    ): Boolean {
        // The final clause reads only the new item. Any entry whose new validityTimeContentColor
        // has type 1 is never equal, so it is rebound on every submitList regardless of the other
        // fields.
        return oldItem.type == newItem.type
                && oldItem.storeScoreInfo?.amount == newItem.storeScoreInfo?.amount
                && oldItem.storeScoreInfo?.title == newItem.storeScoreInfo?.title
                && oldItem.storeScoreInfo?.currency == newItem.storeScoreInfo?.currency
                && oldItem.storeScoreInfo?.link == newItem.storeScoreInfo?.link
                && oldItem.coupon?.card?.upgradeCoupon?.isUpgraded == newItem.coupon?.card?.upgradeCoupon?.isUpgraded
                && oldItem.coupon?.id == newItem.coupon?.id
                && oldItem.coupon?.card?.upgradeCoupon?.highestUpgradeAmount == newItem.coupon?.card?.upgradeCoupon?.highestUpgradeAmount
                && oldItem.coupon?.validityTimeContentColor == newItem.coupon?.validityTimeContentColor
                && oldItem.coupon?.card?.upgradeCoupon?.merchantSubsidyAmount == newItem.coupon?.card?.upgradeCoupon?.merchantSubsidyAmount
                && oldItem.coupon?.couponItemType?.superCouponType == newItem.coupon?.couponItemType?.superCouponType
                && oldItem.coupon?.card?.title == newItem.coupon?.card?.title
                && oldItem.coupon?.card?.fixedDisplay == newItem.coupon?.card?.fixedDisplay
                && oldItem.coupon?.card?.percentString == newItem.coupon?.card?.percentString
                && oldItem.coupon?.card?.ruleString == newItem.coupon?.card?.ruleString
                && oldItem.coupon?.deliveryDesc == newItem.coupon?.deliveryDesc
                && oldItem.storeScoreInfo?.storeScoreAmount == newItem.storeScoreInfo?.storeScoreAmount
                && oldItem.storeScoreInfo?.expireDesc == newItem.storeScoreInfo?.expireDesc
                && oldItem.coupon?.button == newItem.coupon?.button
                && newItem.coupon?.validityTimeContentColor?.type != 1
    }
}

/**
 * 充值获赠 优惠券列表
 */
class WalletRechargeGiftAdapter(context: Context) :
    ListAdapter<WalletRechargeGiftMultipleData, ViewHolder>(superCouponDiffCallbackImpl) {

    /**
     * Positions used in getItemViewType, onBindViewHolder and the click callback all index this
     * list, which is the one most recently submitted to the adapter.
     */
    val data: List<WalletRechargeGiftMultipleData>
        get() = currentList

    /**
     * It receives absoluteAdapterPosition, which RecyclerView reports as NO_POSITION (-1) for a
     * holder no longer bound to the adapter.
     */
    private var useCouponBlock: ((position: Int) -> Unit)? = null

    fun setUseCouponBlock(useCouponBlock: ((position: Int) -> Unit)?) {
        this.useCouponBlock = useCouponBlock
    }

    /**
     * Built once per adapter from the constructor's context and never put on a view directly;
     * onCreateViewHolder hands each row a copy.
     */
    private val itemBgDrawable: GradientDrawable by lazy {
        shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
            setCornerRadius(dp2px(10f))
        }
    }

    /**
     * A left-to-right two-color gradient with 6dp corners for the use button; like the background,
     * every row gets a copy of it.
     */
    private val btnUseDrawable: GradientDrawable by lazy {
        shapeDrawable {
            setShape(GradientDrawable.RECTANGLE)
            setGradientType(GradientDrawable.LINEAR_GRADIENT)
            setColors(
                intArrayOf(
                    ContextCompat.getColor(context, R.color.common_color_FF612A),
                    ContextCompat.getColor(context, R.color.common_color_FA2AB3)
                )
            )
            setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
            setCornerRadius(dp2px(6f))
        }
    }

    /**
     * Any type other than the two in-store values, including null, maps to the plain COUPON view
     * type.
     */
    override fun getItemViewType(position: Int): Int {
        val data = data[position]
        return if (
            data.type == WalletRechargeGiftCouponEnum.IN_SCORE_CHARGE_BONUS.type
        ) {
            WalletRechargeGiftCouponEnum.IN_SCORE_CHARGE_BONUS.viewType
        } else if (data.type == WalletRechargeGiftCouponEnum.IN_STORE_COUPON.type) {
            WalletRechargeGiftCouponEnum.IN_STORE_COUPON.viewType
        } else {
            WalletRechargeGiftCouponEnum.COUPON.viewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Only IN_SCORE_CHARGE_BONUS gets the points layout; IN_STORE_COUPON and COUPON share the
        // coupon layout and differ only in the colors chosen at bind time.
        return if (viewType == WalletRechargeGiftCouponEnum.IN_SCORE_CHARGE_BONUS.viewType) {
            WalletRechargeGiftMultipleItemIntegralViewBinding.inflate(parent.context.inflater, parent, false)
                .let {
                    InStorePointsHolder(it)
                }.apply {
                    // Every row gets its own copy of the lazily built drawables, sharing their
                    // constant state, so bounds and callbacks stay per row.
                    itemView.backgroundDrawable = itemBgDrawable.constantState?.newDrawable()
                    itemView.findViewById<View>(R.id.tv_use_coupon).backgroundDrawable =
                        btnUseDrawable.constantState?.newDrawable()
                }
        } else {
            WalletRechargeGiftMultipleItemCouponViewBinding.inflate(parent.context.inflater, parent, false)
                .let {
                    CouponHolder(it)
                }.apply {
                    itemView.backgroundDrawable = itemBgDrawable.constantState?.newDrawable()
                    itemView.findViewById<View>(R.id.tv_use_coupon).backgroundDrawable =
                        btnUseDrawable.constantState?.newDrawable()
                }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = data[position]
        when (holder) {
            is InStorePointsHolder -> {
                // An entry missing its points info or type is skipped, so the holder keeps
                // whatever it showed before.
                data.storeScoreInfo ?: return
                data.type ?: return
                holder.onBindViewHolder(data.storeScoreInfo!!)
            }

            is CouponHolder -> {
                // The coupon row needs both the coupon and its type, because the type picks the
                // price and rule colors.
                data.coupon ?: return
                data.type ?: return
                holder.onBindViewHolder(data.coupon!!, data.type!!)
            }

            else -> {}
        }
    }

    /**
     * Inner so its click listeners can reach the adapter's useCouponBlock. Tapping either the
     * use-time layout or the marquee reports the same position.
     */
    inner class CouponHolder(private val viewBinding: WalletRechargeGiftMultipleItemCouponViewBinding) :
        ViewHolder(viewBinding.root) {

        init {
            viewBinding.clUseTimeLayout.onNoDoubleClickListener {
                useCouponBlock?.invoke(absoluteAdapterPosition)
            }
            viewBinding.marqueeView.onNoDoubleClickListener {
                useCouponBlock?.invoke(absoluteAdapterPosition)
            }
        }

        /**
         * The order below only matters for tvUseCoupon and the marquee, which
         * initCouponSwellStatus sets according to upgrade state.
         */
        fun onBindViewHolder(couponData: Coupon, giftType: String) {
            updateCouponPrice(couponData, giftType)
            viewBinding.tvCouponTitle.text = couponData.card?.title
            updateCouponRule(couponData, giftType)
            initCouponSwellStatus(viewBinding, couponData)

            // An overdue coupon shows the overdue mark and hides the use area. The time text
            // becomes INVISIBLE rather than GONE, so the row height stays the same.
            if (couponData.validityTimeContentColor?.isCouponOverdue() == true) {
                viewBinding.ivOverdue.isVisible = true
                viewBinding.clUseTimeLayout.isVisible = false
                viewBinding.tvCouponTime.isInvisible = true
            } else {
                viewBinding.ivOverdue.isVisible = false
                viewBinding.clUseTimeLayout.isVisible = true
                // A non-overdue coupon passes its validity data to the countdown view, which shows
                // it instead of plain text.
                viewBinding.tvCouponTime.updateViewWithData(
                    SuperCouponCountdownDataModel(
                        cardExpired = couponData.validityTimeContentColor
                    )
                )
            }
        }

        /**
         * 优惠券面额及颜色
         *
         * @param coupon
         */
        private fun updateCouponPrice(coupon: Coupon, type: String) {
            val context = viewBinding.root.context
            // 券价格
            viewBinding.tvCouponPrice.text =
                coupon.getSuperCouponDisplayPrice(context, dp2px(24), 0, dp2px(11), 0, false)
            // %
            viewBinding.tvCouponPercent.isVisible = coupon.isShowEnPercent(context)

            // In-store and score-bonus types draw the price and percent sign in one color and all
            // other types in another; updateCouponRule uses the same rule for the rule text.
            val color = if (
                type == WalletRechargeGiftCouponEnum.IN_STORE_COUPON.type ||
                type == WalletRechargeGiftCouponEnum.IN_SCORE_CHARGE_BONUS.type
            ) {
                context.getColor(R.color.common_color_A64D00)
            } else {
                context.getColor(R.color.common_color_FE3333)
            }
            viewBinding.tvCouponPrice.textColor = color
            viewBinding.tvCouponPercent.textColor = color
        }

        /**
         * 优惠券规则文案
         *
         * @param coupon
         */
        private fun updateCouponRule(coupon: Coupon, giftType: String) {
            // Example: deliveryDesc "A" and ruleString "B" give "AB" when the cached language is
            // Chinese and "A" otherwise. A blank deliveryDesc falls back to ruleString, which may
            // be null.
            viewBinding.tvCouponRule.text = if (coupon.deliveryDesc.isNotNullOrEmptyOrBlank()) {
                if (InternationalLanguageManager.instance
                        .isCachedChineseLanguage(BaseApplication.getApplication())
                ) {
                    "${coupon.deliveryDesc}${coupon.card?.ruleString.orEmpty()}"
                } else {
                    coupon.deliveryDesc
                }
            } else {
                coupon.card?.ruleString
            }
            viewBinding.tvCouponRule.textColor =
                if (giftType == WalletRechargeGiftCouponEnum.IN_STORE_COUPON.type ||
                    giftType == WalletRechargeGiftCouponEnum.IN_SCORE_CHARGE_BONUS.type
                ) viewBinding.root.context.getColor(R.color.common_color_A64D00)
                else viewBinding.root.context.getColor(R.color.common_color_FE3333)
            // The rule line in coupon rows carries no icon or icon padding, unlike the points
            // row's gold coin.
            viewBinding.tvCouponRule.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            viewBinding.tvCouponRule.compoundDrawablePadding = 0
        }

        /**
         * 初始化优惠券膨胀状态
         */
        private fun initCouponSwellStatus(
            viewBinding: WalletRechargeGiftMultipleItemCouponViewBinding,
            data: Coupon
        ) {
            // The streamer animation is allowed on every bind, whatever the upgrade state.
            viewBinding.streamerView.setAllowAnimation(true)
            // There are three states. An upgraded coupon shows the swelled mark and the use text.
            // A coupon that can still be upgraded shows the marquee and the animated arrow
            // instead. A non-upgrade coupon shows the use text and also forces the button visible.
            if (data.isUpgradeCoupon()) {
                if (data.card?.upgradeCoupon?.isUpgraded == true) {
                    viewBinding.ivSwelled.isVisible = true
                    viewBinding.tvUseCoupon.text = viewBinding.root.context
                        .getString(R.string.wallet_recharge_gift_coupons_to_use)
                    viewBinding.marqueeView.isVisible = false
                    initLottView(false)
                } else {
                    viewBinding.ivSwelled.isVisible = false
                    // The text is cleared rather than the view hidden, so while the marquee is
                    // shown the button's own visibility stays whatever it was before.
                    viewBinding.tvUseCoupon.text = null
                    viewBinding.marqueeView.isVisible = true
                    // The marquee cycles two lines: the free-upgrade text and the maximum upgrade
                    // amount, which is passed through trimTrailingZeros before formatting.
                    viewBinding.marqueeView.bindData(
                        mutableListOf(
                            viewBinding.root.context
                                .getString(R.string.wallet_recharge_gift_coupons_free_upgrade_text),
                            viewBinding.root.context
                                .getString(
                                    R.string.wallet_recharge_gift_coupons_max_upgrade_amount_text,
                                    data.card?.upgradeCoupon?.highestUpgradeAmount.trimTrailingZeros()
                                )
                        )
                    )
                    initLottView(true)
                }
            } else {
                viewBinding.ivSwelled.isVisible = false
                viewBinding.tvUseCoupon.isVisible = true
                viewBinding.tvUseCoupon.text = viewBinding.root.context
                    .getString(R.string.wallet_recharge_gift_coupons_to_use)
                viewBinding.marqueeView.isVisible = false
                initLottView(false)
            }
        }

        /**
         * Stopping the animation when hidden keeps a recycled row from animating its arrow after
         * it changes to a non-upgradable coupon.
         */
        private fun initLottView(isShow: Boolean) {
            if (isShow) {
                viewBinding.lottSwellArrow.isVisible = true
                viewBinding.lottSwellArrow.playAnimation()
            } else {
                viewBinding.lottSwellArrow.isVisible = false
                viewBinding.lottSwellArrow.cancelAnimation()
            }
        }
    }

    /**
     * Points rows have a single tap target, the use-time layout, which reports the position the
     * same way coupon rows do.
     */
    inner class InStorePointsHolder(private val viewBinding: WalletRechargeGiftMultipleItemIntegralViewBinding) :
        ViewHolder(viewBinding.root) {

        init {
            viewBinding.clUseTimeLayout.onNoDoubleClickListener {
                useCouponBlock?.invoke(absoluteAdapterPosition)
            }
        }

        fun onBindViewHolder(data: WalletRechargeInStorePointsData) {
            updateCouponPrice(data)
            viewBinding.tvCouponTitle.text = data.title
            updateCouponRule(data)
            updateExpireDesc(data.expireDesc)
        }

        private fun updateExpireDesc(expireDesc: String?) {
            // INVISIBLE rather than GONE keeps the time line's space, so points rows line up
            // whether or not an expiry is given.
            if (expireDesc?.isNotNullOrEmptyOrBlank() == true) {
                viewBinding.tvCouponTime.isVisible = true
                viewBinding.tvCouponTime.text = expireDesc
            } else {
                viewBinding.tvCouponTime.isInvisible = true
            }
        }

        /**
         * 积分面额
         *
         * @param data
         */
        private fun updateCouponPrice(data: WalletRechargeInStorePointsData) {
            // Uses the top-level getSuperCouponDisplayPrice overload, which takes two sizes, the
            // amount and the currency, unlike the coupon row's extension that takes the coupon
            // itself.
            viewBinding.tvCouponPrice.text =
                getSuperCouponDisplayPrice(dp2px(24), dp2px(14), data.amount, data.currency)
        }

        /** 优惠券规则 */
        private fun updateCouponRule(data: WalletRechargeInStorePointsData) {
            viewBinding.tvCouponRule.text = data.storeScoreAmount
            // If the drawable cannot be loaded, this is null and the rule text shows without an
            // icon.
            val couponRuleDrawable =
                ContextCompat.getDrawable(viewBinding.root.context, R.drawable.common_icon_gold_coin)
                    ?.apply { setBounds(0, 0, dp2px(12), dp2px(12)) }
            viewBinding.tvCouponRule.setCompoundDrawables(
                couponRuleDrawable,
                null,
                null,
                null
            )
            // The 12dp bounds set above are kept, because setCompoundDrawables uses the
            // drawable's own bounds.
            viewBinding.tvCouponRule.compoundDrawablePadding = dp2px(3)
        }
    }
}
