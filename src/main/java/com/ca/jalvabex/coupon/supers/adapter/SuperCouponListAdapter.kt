/*
 * Shows a recycler list that mixes plain super coupons and daily boost cards, diffed by a shared
 * ItemCallback. Each item's subtype chooses the view type and holder, and each holder pushes its
 * item into the matching custom view. Click callbacks are registered once per holder, read the
 * adapter position at click time and report it to whichever block was last set; a null block drops
 * the click. Coupon items match by id, and content checks compare a fixed set of display fields.
 */
package com.ca.jalvabex.coupon.supers.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.getSafeValue

import com.ca.jalvabex.coupon.supers.widgets.SuperCouponBoostView
import com.ca.jalvabex.coupon.supers.widgets.SuperCouponNormalView
import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.coupon.SuperCouponListItemData
import androidx.recyclerview.widget.DiffUtil

/**
 * 超级优惠券list list，包含数据类型[SuperCouponListItemData.SuperCouponItemData]-普通超级优惠券和数据类型[SuperCouponListItemData.DailyBoostItemData]daily boost
 */
class SuperCouponListAdapter :
    ListAdapter<SuperCouponListItemData, RecyclerView.ViewHolder>(superCouponDiffCallbackImpl2) {

    /**
     * Backed by currentList, so positions refer to the last list that finished diffing.
     */
    val data: List<SuperCouponListItemData> get() = currentList

    /**
     * Invoked for use-coupon taps from both holder types; null means such taps are ignored.
     */
    private var mUseCouponBlock :((position:Int,coupon: Coupon?)->Unit) ?= null

    private var mDailyBoostClickBlock:((position:Int,dailyBoost:String?)->Unit) ? = null

    fun setUseCouponBlock(useCouponBlock: ((position:Int,coupon: Coupon?)->Unit)?) {
        mUseCouponBlock = useCouponBlock
    }

    fun setDailyBoostClickBlock(block: ((position:Int,dailyBoost:String?)->Unit)?) {
        mDailyBoostClickBlock = block
    }

    /**
     * A super coupon maps to 0 and a daily boost to 1; the when is exhaustive over the sealed
     * type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is SuperCouponListItemData.SuperCouponItemData -> VIEW_TYPE_SUPER_COUPON
            is SuperCouponListItemData.DailyBoostItemData -> VIEW_TYPE_DAILY_BOOST
        }
    }

    /**
     * Any view type other than daily boost creates a super coupon holder; views get no layout
     * params here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_DAILY_BOOST){
            return DailyBoostHolder(SuperCouponBoostView(parent.context))
        }
        return SuperCouponHolder(SuperCouponNormalView(parent.context))
    }

    /**
     * The casts assume the holder was created for this position's subtype.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SuperCouponHolder){
            holder.onBind(data[position] as SuperCouponListItemData.SuperCouponItemData)
        }else if (holder is DailyBoostHolder){
            holder.onBind(data[position] as SuperCouponListItemData.DailyBoostItemData)
        }
    }

    inner class SuperCouponHolder(val view: SuperCouponNormalView) :
        RecyclerView.ViewHolder(view) {
        init {
            view.setOnUserCouponClickBlock {
                // The position is read at tap time rather than bind time, so a row moved by
                // diffing reports its current index; if the lookup yields no super coupon item,
                // the tap is dropped.
                val curPosition = bindingAdapterPosition
                val element = data.getSafeValue(curPosition)
                if (element is SuperCouponListItemData.SuperCouponItemData) {
                    mUseCouponBlock?.invoke(curPosition, element.coupon)
                }
            }
        }

        fun onBind(data: SuperCouponListItemData.SuperCouponItemData) {
            view.updateViewWithData(data.coupon)
        }
    }

    inner class DailyBoostHolder(val view: SuperCouponBoostView) :
        RecyclerView.ViewHolder(view) {
        init {
            view.setUseCouponClickBlock {
                // Unlike the coupon holder, this passes the position as read, without checking it
                // against the list.
                mUseCouponBlock?.invoke(bindingAdapterPosition, it)
            }
            view.setDailyBoostClickBlock {
                mDailyBoostClickBlock?.invoke(bindingAdapterPosition, it)
            }
        }

        fun onBind(data: SuperCouponListItemData.DailyBoostItemData) {
            view.updateViewWithData(data.dailyBoost)
        }
    }

    companion object {
        const val VIEW_TYPE_SUPER_COUPON = 0
        const val VIEW_TYPE_DAILY_BOOST = 1
    }

}

/**
 * Top-level callback shared as the adapter's diff callback.
 */
val superCouponDiffCallbackImpl2 = object : DiffUtil.ItemCallback<SuperCouponListItemData>() {
    override fun areItemsTheSame(
        oldItem: SuperCouponListItemData,
        newItem: SuperCouponListItemData
    ): Boolean {
        // Only super coupons can match, and they match by coupon id; any pair involving a daily
        // boost is never the same item. For example, ids 7 and 7 match and go on to a content
        // check, while two boosts are treated as a removal and an insertion.
        return oldItem is SuperCouponListItemData.SuperCouponItemData
                && newItem is SuperCouponListItemData.SuperCouponItemData
                && oldItem.coupon.id == newItem.coupon.id
    }

    override fun areContentsTheSame(
        oldItem: SuperCouponListItemData,
        newItem: SuperCouponListItemData
    ): Boolean {

        if (oldItem is SuperCouponListItemData.SuperCouponItemData && newItem is SuperCouponListItemData.SuperCouponItemData) {
            return compareCoupon(
                oldItem.coupon,
                newItem.coupon
            )
        }
        if (oldItem is SuperCouponListItemData.DailyBoostItemData
            && newItem is SuperCouponListItemData.DailyBoostItemData
        ) {
            // Boost contents match when status, money code, max amount, invite text, boosted count
            // and expiry all match and the received coupons compare equal.
            return oldItem.dailyBoost.boostStatus == newItem.dailyBoost.boostStatus
                    && oldItem.dailyBoost.moneyCode == newItem.dailyBoost.moneyCode
                    && oldItem.dailyBoost.maxAmount == newItem.dailyBoost.maxAmount
                    && oldItem.dailyBoost.inviteDesc == newItem.dailyBoost.inviteDesc
                    && oldItem.dailyBoost.boostedCount == newItem.dailyBoost.boostedCount
                    && oldItem.dailyBoost.boostExpireTime == newItem.dailyBoost.boostExpireTime
                    && compareBoostedCoupon(
                oldItem.dailyBoost.receivedCoupon,
                newItem.dailyBoost.receivedCoupon
            )
        }
        // Mixed subtypes never have equal contents.
        return false
    }

    // An expired-style validity (type 1) always forces a rebind
    private fun compareCoupon(oldItem: Coupon, newItem: Coupon): Boolean {
            // Compares upgrade state and amounts, id, validity colour, super coupon type, card
            // texts and the button; a difference in any one of them triggers a rebind.
            return oldItem.card?.upgradeCoupon?.isUpgraded == newItem.card?.upgradeCoupon?.isUpgraded
                    && oldItem.id == newItem.id
                    && oldItem.card?.upgradeCoupon?.highestUpgradeAmount == newItem.card?.upgradeCoupon?.highestUpgradeAmount
                    && oldItem.validityTimeContentColor == newItem.validityTimeContentColor
                    && oldItem.card?.upgradeCoupon?.merchantSubsidyAmount == newItem.card?.upgradeCoupon?.merchantSubsidyAmount
                    && oldItem.couponItemType?.superCouponType == newItem.couponItemType?.superCouponType
                    && oldItem.card?.title == newItem.card?.title
                    && oldItem.card?.fixedDisplay == newItem.card?.fixedDisplay
                    && oldItem.card?.percentString == newItem.card?.percentString
                    && oldItem.card?.ruleString == newItem.card?.ruleString
                    && oldItem.button == newItem.button
                    && newItem.validityTimeContentColor?.type != 1
        }

    // Both null counts as equal and exactly one null as changed; otherwise the two coupons go
    // through compareCoupon.
    private fun compareBoostedCoupon(oldItem: Coupon?, newItem: Coupon?): Boolean {
        return if (oldItem == null && newItem == null) {
            true
        } else if(oldItem != null && newItem != null) {
            compareCoupon(oldItem, newItem)
        } else {
            false
        }
    }
}
