package com.ca.jalvabex.coupon.supers.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.coupon.SuperCouponListItemData

val superCouponDiffCallbackImpl2 = object : DiffUtil.ItemCallback<SuperCouponListItemData>() {
    override fun areItemsTheSame(
        oldItem: SuperCouponListItemData,
        newItem: SuperCouponListItemData
    ): Boolean {
        // Only coupon rows have a stable identity; two daily boost rows are never the same item,
        // so a boost row is removed and reinserted on each update.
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
            // Every displayed boost field is compared, including the received coupon, so any
            // change to one rebinds the row.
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
        // Rows of different kinds, or kinds not handled above, always count as changed.
        return false
    }

    // An expired-style validity (type 1) always forces a rebind
    private fun compareCoupon(oldItem: Coupon, newItem: Coupon): Boolean {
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

    // Both null counts as unchanged; a coupon appearing or disappearing counts as a change.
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
