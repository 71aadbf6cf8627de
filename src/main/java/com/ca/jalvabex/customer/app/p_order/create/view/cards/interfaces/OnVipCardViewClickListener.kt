/*
 * Callbacks for the VIP card: switching the pay method, opening the coupon list with a nullable
 * coupon, reporting the Prime Choice switch state and graying out all cards. When a caller omits
 * them, the selection callback defaults the config id and package id to null and the prime type to
 * "-1".
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces

import com.ca.jalvabex.model.order.create.PreOrderCouponInfoEntity

interface OnVipCardViewClickListener {
    /*
 支付方式切换，底部弹框进行选择支付方式
 */
    fun onSwitchPayMethod()

    /*
     进入优惠券列表页
     */
    fun onStartCouponList(coupon: PreOrderCouponInfoEntity?)
    /*
     - VIP卡片开关状态监听
     - isSelected 是否Prime Choice开关选中
     - selectedPrimeConfigId 当前选中的Prime续订配置ID
     - selectedPrimeType 选中的prime类型
     */
    fun onVipCardChangeSelected(
        isSelected: Boolean,
        selectedPrimeConfigId: String? = null,
        selectedPrimeType: String? = "-1",
        primeCouponPackageId: String? = null
    )

    /*
     - 卡片全部关闭置灰的回调
     - isNeedClearSelectedCouponInfo 是否需要清空底部卡片中的选中VIP的使用信息【价格、有效期】
     */
    fun onVipCardUnSelected(isNeedClearSelectedCouponInfo:Boolean)
}
