/*
 * Shows a list of coupons in a RecyclerView, binding each row from one Coupon through a VIP or
 * normal theme delegate plus direct view updates for price, title, rule text, validity or
 * membership text, upgrade state and a pack-count tag. ListAdapter diffs each submitted list on a
 * background thread with superCouponDiffCallbackImpl, matching rows by id and then by a fixed set
 * of fields. Taps on the use-time area and the marquee both go to one position callback set
 * through setUseCouponBlock. The tag background is built once per adapter and copied into each new
 * holder.
 */
package com.ca.jalvabex.coupon.supers.widgets

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.coupon.R
import ca.jalvabex.android.coupon.databinding.CouponSuperCouponMultipleItemViewBinding
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.toInt2
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.widgets.SuperCouponCountdownDataModel
import ca.jalvabex.common.ui.widgets.SuperCouponMarqueeView

import com.ca.jalvabex.coupon.supers.ktx.getLandingSuperCouponMarqueeList
import com.ca.jalvabex.coupon.supers.ktx.getSuperCouponDisplayPrice
import com.ca.jalvabex.coupon.supers.ktx.isShowEnPercent
import com.ca.jalvabex.model.coupon.Coupon

import org.jetbrains.anko.setBackgroundDrawable
import androidx.recyclerview.widget.DiffUtil

class SuperCouponNormalAdapter :
    ListAdapter<Coupon, RecyclerView.ViewHolder>(superCouponDiffCallbackImpl) {

    /**
     * Receives the adapter position of the tapped row; while null, taps do nothing.
     */
    private var useCouponBlock: ((position: Int) -> Unit)? = null

    /**
     * Returns the list ListAdapter last applied, so items from a submitList whose diff is still
     * running are not yet included.
     */
    fun getData(): MutableList<Coupon> = currentList

    fun setUseCouponBlock(useCouponBlock: ((position: Int) -> Unit)?) {
        this.useCouponBlock = useCouponBlock
    }

    /**
     * One drawable is created lazily; every row's tag view gets its own copy sharing its constant
     * state, so bounds and callbacks stay per row.
     */
    @get:JvmName("couponTagDrawableValue")
    private val couponTagDrawable by lazy {
        shapeDrawable {
            setColor(ContextCompat.getColor(BaseApplication.getApplication(), R.color.common_color_FFE0E0))
            // Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, giving
            // 12dp, 2dp, 12dp and a square bottom-left corner.
            setCornerRadii(floatArrayOf(dp2px(12F), dp2px(12F), dp2px(2F), dp2px(2F),
                dp2px(12F), dp2px(12F), 0F, 0F))
        }
    }

    private fun getCouponTagDrawable(): GradientDrawable {
        // Narrows the lazily built drawable to GradientDrawable so its constant state can be read
        // for per-row copies.
        return couponTagDrawable as GradientDrawable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(CouponSuperCouponMultipleItemViewBinding.inflate(parent.context.getInflater(),
            parent, false)).apply {
            // Set once per holder rather than per bind because the tag background does not depend
            // on the coupon; a null constantState passes null as the background.
            itemView.findViewById<View>(R.id.cl_coupon_tag).setBackgroundDrawable(getCouponTagDrawable().constantState?.newDrawable())
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns Holder.
        val currentHolder = holder as Holder
        currentHolder.onBindViewHolder(position)
        // The position is read at click time, so rows shifted without rebinding still report
        // their current index.
        holder.itemView.findViewById<View>(R.id.cl_use_time_layout).onNoDoubleClickListener {
            val currentPosition = holder.adapterPosition
            // A row being removed or not yet laid out reports NO_POSITION (-1), and the callback
            // is skipped instead of getting an invalid index.
            if (currentPosition != RecyclerView.NO_POSITION) useCouponBlock?.invoke(currentPosition)
        }
        // Marquee taps report the same position as the use-time area, so the callback cannot tell
        // the two apart.
        holder.itemView.findViewById<SuperCouponMarqueeView>(R.id.marquee_view).setOnItemClickListener {
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) useCouponBlock?.invoke(currentPosition)
        }
    }

    inner class Holder(private val viewBinding: CouponSuperCouponMultipleItemViewBinding)
        : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Every branch below sets the visibility of each view it touches, so a recycled row never
         * keeps state from the coupon it showed before.
         */
        fun onBindViewHolder(position: Int) {
            val data = getItem(position)
            // With a null item the row keeps whatever the previous bind wrote.
            data ?: return

            // A new delegate is built on every bind, chosen by isVipCoupon.
            val theme = if (data.isVipCoupon())
                SuperCouponVipThemeDelegate(viewBinding) else SuperCouponNormalThemeDelegate(viewBinding)
            theme.drawTheme(data)

            // The main amount is sized 24dp, while the currency, percent and decimal parts are
            // 11dp.
            viewBinding.tvCouponPrice.text = data.getSuperCouponDisplayPrice(viewBinding.root.context, dp2px(24),
                currencySize = dp2px(11), percentSize = dp2px(11), decimalSize = dp2px(11))
            viewBinding.tvCouponPercent.visibility = if (data.isShowEnPercent()) View.VISIBLE else View.GONE
            viewBinding.tvCouponTitle.text = data.card?.title
            updateCouponRule(data)
            initCouponSwellStatus(viewBinding, data)

            // 是否是 超级券，且未开通超级权益
            val membershipInfo = data.card?.membershipInfo
            val membershipDetail = membershipInfo?.description
            // Membership text replaces the validity countdown only when all four checks pass, and
            // in that case the overdue icon is never shown, whatever the validity color says.
            if (data.isVipCoupon() && data.isNeedPurchaseMembership() && membershipDetail != null
                && membershipDetail.text.isNotNullOrEmptyOrBlank()) {
                viewBinding.ivOverdue.visibility = View.GONE
                viewBinding.clUseTimeLayout.visibility = View.VISIBLE
                viewBinding.tvCouponTime.updateViewWithData(SuperCouponCountdownDataModel(membershipInfo?.description?.text))
            } else {
                // The overdue icon and the time layout are exclusive; a null
                // validityTimeContentColor counts as not overdue.
                if (data.validityTimeContentColor?.isCouponOverdue() == true) {
                    viewBinding.ivOverdue.visibility = View.VISIBLE
                    viewBinding.clUseTimeLayout.visibility = View.GONE
                } else {
                    viewBinding.ivOverdue.visibility = View.GONE
                    viewBinding.clUseTimeLayout.visibility = View.VISIBLE
                    viewBinding.tvCouponTime.updateViewWithData(SuperCouponCountdownDataModel(null,
                        data.validityTimeContentColor))
                }
            }

            if (data.isDeityPack()) {
                viewBinding.clCouponTag.visibility = View.VISIBLE
                // The count shows only above one, so a quantity of 3 is visible and 1 is hidden;
                // the text is still set while hidden, and a null quantity formats as an empty
                // string.
                viewBinding.tvCouponNumber.visibility = if (data.card?.quantity.toInt2() > 1)
                    View.VISIBLE else View.GONE
                viewBinding.tvCouponNumber.text = String.format(
                    viewBinding.root.context.resources.getString(R.string.ui_deity_pack_number),
                    data.card?.quantity ?: "")
            } else {
                viewBinding.clCouponTag.visibility = View.GONE
                viewBinding.tvCouponNumber.visibility = View.GONE
            }
        }

        private fun updateCouponRule(data: Coupon) {
            if (data.deliveryDesc.isNotNullOrEmptyOrBlank()) {
                // The language is checked on every bind; outside Chinese only the delivery text
                // shows and the card rule is dropped.
                if (InternationalLanguageManager.instance
                        .isCachedChineseLanguage(BaseApplication.getApplication())) {
                    // In Chinese the delivery text and the card rule are joined with no separator;
                    // a null rule string appends nothing.
                    viewBinding.tvCouponRule.text = data.deliveryDesc + (data.card?.ruleString ?: "")
                } else {
                    viewBinding.tvCouponRule.text = data.deliveryDesc
                }
            } else viewBinding.tvCouponRule.text = data.card?.ruleString
        }

        /**
         * There are three outcomes: upgraded shows the swelled icon and a use or open label;
         * upgradeable but not yet upgraded shows an empty label, the marquee and the animated
         * arrow; non-upgradeable matches upgraded except that the icon is hidden.
         */
        private fun initCouponSwellStatus(viewBinding: CouponSuperCouponMultipleItemViewBinding,
                                          data: Coupon) {
            if (data.isUpgradeCoupon()) {
                // A null card, upgradeCoupon or isUpgraded counts as not upgraded.
                val isSwelled = data.card?.upgradeCoupon?.isUpgraded == true
                if (isSwelled) {
                    viewBinding.ivSwelled.visibility = View.VISIBLE
                    // The open label is used when isVipCoupon and isNeedPurchaseMembership both
                    // hold, otherwise the use label.
                    if (data.isVipCoupon() && data.isNeedPurchaseMembership()) {
                        viewBinding.tvUseCoupon.text = viewBinding.root.context.getString(R.string
                            .coupon_super_coupon_vip_go_open)
                    } else {
                        viewBinding.tvUseCoupon.text = viewBinding.root.context.getString(R.string
                            .coupon_super_coupon_use)
                    }
                    viewBinding.marqueeView.visibility = View.GONE
                    initLottView(false)
                } else {
                    viewBinding.ivSwelled.visibility = View.GONE
                    // The label is cleared so a recycled row does not keep the text from its
                    // previous coupon.
                    viewBinding.tvUseCoupon.text = ""
                    viewBinding.marqueeView.visibility = View.VISIBLE
                    // The marquee gets a color resource id, not a resolved color value.
                    viewBinding.marqueeView.setItemTextColor(if (data.isVipCoupon()) R.color
                        .common_color_FFE9D6 else R.color.common_color_FFFFFF)
                    viewBinding.marqueeView.bindData(data.getLandingSuperCouponMarqueeList(
                        viewBinding.root.context))
                    initLottView(true)
                }
            } else {
                viewBinding.ivSwelled.visibility = View.GONE
                if (data.isVipCoupon() && data.isNeedPurchaseMembership()) {
                    viewBinding.tvUseCoupon.text = viewBinding.root.context.getString(R.string
                        .coupon_super_coupon_vip_go_open)
                } else {
                    viewBinding.tvUseCoupon.text = viewBinding.root.context.getString(R.string
                        .coupon_super_coupon_use)
                }
                viewBinding.marqueeView.visibility = View.GONE
                initLottView(false)
            }
        }

        /**
         * 优惠券可促销时，展示特效下拉图标
         */
        private fun initLottView(isShow: Boolean) {
            // Hiding also cancels the animation, so playback stops while the arrow is gone.
            if (isShow) {
                viewBinding.lottSwellArrow.visibility = View.VISIBLE
                viewBinding.lottSwellArrow.playAnimation()
            } else {
                viewBinding.lottSwellArrow.visibility = View.GONE
                viewBinding.lottSwellArrow.cancelAnimation()
            }
        }
    }
}

/**
 * Rows are matched by id; contents compare only the fields listed, so a change confined to other
 * fields, such as quantity, deliveryDesc or membershipInfo, counts as unchanged and the row is not
 * rebound.
 */
val superCouponDiffCallbackImpl = object : DiffUtil.ItemCallback<Coupon>() {

    override fun areItemsTheSame(oldItem: Coupon, newItem: Coupon): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Coupon, newItem: Coupon): Boolean {
        // validityTimeContentColor and button are compared with their own equals. A null type in
        // the new item counts as 0, so it never forces a rebind.
        return oldItem.card?.upgradeCoupon?.isUpgraded == newItem.card?.upgradeCoupon?.isUpgraded &&
                oldItem.id == newItem.id &&
                oldItem.card?.upgradeCoupon?.highestUpgradeAmount == newItem.card?.upgradeCoupon?.highestUpgradeAmount &&
                oldItem.validityTimeContentColor == newItem.validityTimeContentColor &&
                oldItem.card?.upgradeCoupon?.merchantSubsidyAmount == newItem.card?.upgradeCoupon?.merchantSubsidyAmount &&
                oldItem.couponItemType?.superCouponType == newItem.couponItemType?.superCouponType &&
                oldItem.card?.title == newItem.card?.title &&
                oldItem.card?.fixedDisplay == newItem.card?.fixedDisplay &&
                oldItem.card?.percentString == newItem.card?.percentString &&
                oldItem.card?.ruleString == newItem.card?.ruleString &&
                oldItem.button == newItem.button &&
                // a validity color of type 1 always forces a rebind
                (newItem.validityTimeContentColor?.type ?: 0) != 1

    }
}
