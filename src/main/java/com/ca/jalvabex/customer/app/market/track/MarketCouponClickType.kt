package com.ca.jalvabex.customer.app.market.track

/**
 * @description: 优惠券点击 事件类型
 */
enum class MarketCouponClickType( val type: Int) {
    //更多
    MORE(0),

    //领取
    RECEIVE(1)
}
