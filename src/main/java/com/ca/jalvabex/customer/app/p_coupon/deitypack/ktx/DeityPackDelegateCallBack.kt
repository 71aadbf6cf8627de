package com.ca.jalvabex.customer.app.p_coupon.deitypack.ktx

/**
 * 天将背包回调接口
 */
interface DeityPackDelegateCallBack {
    /**
     * 支付成功后的回调
     */
    fun onPaySuccessCallBack()
}
