package com.ca.jalvabex.coupon.supers.widgets

import androidx.recyclerview.widget.DiffUtil
import com.ca.jalvabex.model.coupon.Coupon

/**
 * Shared DiffUtil callback for super coupon lists; identity is the coupon id, content covers only
 * the fields compared below.
 */
val superCouponDiffCallbackImpl = object : DiffUtil.ItemCallback<Coupon>() {

    override fun areItemsTheSame(oldItem: Coupon, newItem: Coupon): Boolean {
        return oldItem.id == newItem.id
    }

    // Any field left out here will not trigger a rebind when it alone changes. Null chains compare
    // equal when both sides are null.
    override fun areContentsTheSame(oldItem: Coupon, newItem: Coupon): Boolean {
        // Returning false whenever the new item's validity color type is 1 means such rows rebind
        // on every diff, even if nothing else changed.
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
