/*
 * Reports premium delivery being toggled, with the amount and the start and end timestamps as
 * nullable strings.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces

interface OnOrderPremiumDeliveryCardClickListener {
    /*
      优选配送按钮点击事件
     */
    fun onPremiumDeliveryChanged(isSelected:Boolean,premiumAmount:String?,startTimestamp:String?,endTimeStamp:String?)
}
