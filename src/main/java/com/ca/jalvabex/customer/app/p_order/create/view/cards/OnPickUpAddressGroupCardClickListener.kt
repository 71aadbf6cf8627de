package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnMapCardViewClickListener
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnOrderTimeChangeClickListener
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnPickUpAddressChangeListener
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnPickUpMobileCountryNameChangeListener

/**
 * 餐厅收获地址组合监听
 * 1：餐厅地址的Item点击
 * 2：用户地址的Item点击
 * 3：用户获取验证手机号的区号事件监听
 * 4：订单时间切换点击
 *
 */
interface OnPickUpAddressGroupCardClickListener : OnMapCardViewClickListener,
    OnPickUpAddressChangeListener,
    OnPickUpMobileCountryNameChangeListener,
    OnOrderTimeChangeClickListener
