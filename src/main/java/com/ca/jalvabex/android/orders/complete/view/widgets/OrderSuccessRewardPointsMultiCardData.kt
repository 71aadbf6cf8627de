/*
 * Carries the nullable, unfiltered restaurant, platform and cashback models, plus the membership
 * flag and platform rules, to the multi-entry card.
 */
package com.ca.jalvabex.android.orders.complete.view.widgets

import com.ca.jalvabex.model.coupon.PlatformPointRedeemRulesItem
import com.ca.jalvabex.model.order.success.OrderPaySuccessRewardPointModel

data class OrderSuccessRewardPointsMultiCardData(
    val restaurantPointModel: OrderPaySuccessRewardPointModel?,
    val platformPointModel: OrderPaySuccessRewardPointModel?,
    val isMembership: Boolean,
    val platformScoreDescList: List<PlatformPointRedeemRulesItem>?,
    val cashbackModel: OrderPaySuccessRewardPointModel?
)
