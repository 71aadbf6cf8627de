package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnCouponClickChangeListener
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnVoucherClickChangeListener

/**
 * 餐厅卡片中需要实现的回调
 */
interface OnRestaurantGroupCardViewClickListener: OnCouponClickChangeListener, OnVoucherClickChangeListener {

}
