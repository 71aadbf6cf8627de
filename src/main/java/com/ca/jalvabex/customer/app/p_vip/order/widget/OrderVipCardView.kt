package com.ca.jalvabex.customer.app.p_vip.order.widget

/**
 * description  下单页 vip card view
 */
const val CANCEL_VIP_REQUEST = "cancel_vip_request"
/**
 * Used as keys to pass the cancel request and its state.
 */
const val CANCEL_VIP_STATE = "cancel_vip_state"
