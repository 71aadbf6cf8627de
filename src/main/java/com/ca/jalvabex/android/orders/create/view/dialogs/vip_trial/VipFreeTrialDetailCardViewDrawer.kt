/*
 * Strategy for a card's look. drawOnInit styles the fixed views once, and drawWithData fills text
 * and rows from the model.
 */
package com.ca.jalvabex.android.orders.create.view.dialogs.vip_trial

import ca.jalvabex.android.order.databinding.OrderDialogVipFreeTrialDetailCardLayoutBinding

import com.ca.jalvabex.model.order.create.OrderVipFreeTrialModel

interface VipFreeTrialDetailCardViewDrawer {
    fun drawOnInit(viewBinding: OrderDialogVipFreeTrialDetailCardLayoutBinding)
    fun drawWithData(viewBinding: OrderDialogVipFreeTrialDetailCardLayoutBinding, data: OrderVipFreeTrialModel)
}
