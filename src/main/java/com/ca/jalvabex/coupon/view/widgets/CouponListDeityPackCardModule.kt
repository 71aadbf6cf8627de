package com.ca.jalvabex.coupon.view.widgets

import com.ca.jalvabex.model.coupon.DeityPackModel

/**
 * 下单选券页的神券包卡片：已选券包的 id、已选券的 id、券包数据
 */
data class CouponListDeityPackCardModule(
    val selectedCouponPackageId: String?,
    val selectedCouponId: String?,
    val deityPackModel: DeityPackModel
)
