package com.ca.jalvabex.customer.app.p_order.detail.view

/**
 * 描述：地图上 Marker 视图点击事件监听
 */
interface OnMapMarkerViewClickListener {
    /**
     * Takes no arguments, so the listener must already hold whatever marker data it needs.
     */
    fun onClick()
}
