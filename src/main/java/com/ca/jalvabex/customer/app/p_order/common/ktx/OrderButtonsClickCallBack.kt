package com.ca.jalvabex.customer.app.p_order.common.ktx

/**
 * 订单按钮点击后的回调事件
 */
interface OrderButtonsClickCallBack {

    /**
     * 刷新界面
     */
    fun onRefreshOrder()

}
