package com.talmetec.talmetec.activity

import com.talmetec.talmetec.model.order.Order

/**
 * A screen that can message an order's restaurant: MyOrderFragment hands it the order when such a screen hosts
 * the order list (otherwise the tap is ignored).
 */
abstract class SendMessageActivity : BaseActivity() {
    abstract fun messageRestaurant(order: Order?)
}
