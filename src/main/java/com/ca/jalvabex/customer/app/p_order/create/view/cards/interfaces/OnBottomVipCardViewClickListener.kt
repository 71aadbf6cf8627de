package com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces

/**
 * Bottom-card variant of the VIP callbacks. It has the same selection signature as
 * OnVipCardViewClickListener.
 */
interface OnBottomVipCardViewClickListener {

    /*
      - 底部组合卡片开关状态监听
      - isSelected 是否Prime Choice开关选中
      - selectedPrimeConfigId 当前选中的Prime续订配置ID
      - selectedPrimeType 选中的prime类型
     */
    fun onVipCardChangeSelected(isSelected:Boolean,selectedPrimeConfigId:String?=null,selectedPrimeType:String?="-1",primeCouponPackageId:String?=null)

    /*
     置灰VIP卡片
     - isNeedClearSelectedCouponInfo 是否需要清空底部卡片中的选中VIP的使用信息【价格、有效期】
     */
    fun onVipCardUnSelected(isNeedClearSelectedCouponInfo:Boolean)

}
