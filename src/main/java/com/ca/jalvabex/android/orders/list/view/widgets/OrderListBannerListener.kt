/*
 * Callback contract the banner view uses to report taps and close requests.
 */
package com.ca.jalvabex.android.orders.list.view.widgets

interface OrderListBannerListener {
    /**
     * 点击banner
     */
    fun onClickBanner(link: String?)

    /**
     * 关闭banner
     */
    fun onCloseBanner()
}
