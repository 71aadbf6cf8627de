/*
 * Holds the data for one render of the platform points view; a null rule list hides the points
 * explanation.
 */
package com.ca.jalvabex.android.orders.complete.view.widgets

import com.ca.jalvabex.model.coupon.PlatformPointRedeemRulesItem
import com.ca.jalvabex.model.order.success.OrderPaySuccessRewardPointModel

data class OrderSuccessRewardPlatformPointsViewModel(
    val platformPointModel: OrderPaySuccessRewardPointModel,
    val isMembership: Boolean,
    val platformScoreDescList: List<PlatformPointRedeemRulesItem>?
)
