package com.ca.jalvabex.coupon.list.view.widget

/**
 * description: 优惠券列表页共用标题栏点击 listener
 */
interface CouponListTitleListener {
    // 返回
    fun onClickBack()

    // 兑换码
    fun onClickEnterCode()

    // 规则
    fun onClickRule()
}
