/*
 * Callbacks for title bar actions: back, search, share, collect, cancel collect and login.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.widget

/**
 * Description: ToolBar的View的点击
 */
interface OnTitleBarViewClickListener {

    fun onBackViewClick()

    fun onSearchViewClick()

    fun onShareViewClick()

    fun onCollectViewClick()

    fun onCancelCollectViewClick()

    fun onLogin()
}
