/*
 * Holds the tracking event names for showing, clicking and closing the order list lucky banner.
 */
package com.ca.jalvabex.customer.app.p_order.list.view

class OrderTrack {
    companion object {
        const val ORDER_LIST_LUCKY_BANNER_VIEW = "OrderListLuckyBannerView"
        const val ORDER_LIST_LUCKY_BANNER_CLICK = "OrderListLuckyBannerClick"
        const val ORDER_LIST_LUCKY_BANNER_CLOSE_CLICK = "OrderListLuckyBannerCloseClick"
    }
}
