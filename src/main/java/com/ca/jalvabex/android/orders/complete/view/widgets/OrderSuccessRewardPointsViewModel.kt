/*
 * Pairs a reward point model with the buyer's membership flag for the reward view.
 */
package com.ca.jalvabex.android.orders.complete.view.widgets

import com.ca.jalvabex.model.order.success.OrderPaySuccessRewardPointModel

data class OrderSuccessRewardPointsViewModel(val pointModel:OrderPaySuccessRewardPointModel,val isMembership:Boolean) {

}
