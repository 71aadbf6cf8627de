package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.model.order.create.PreOrderVoucherInfoEntity

/**
 * voucher使用情况
 * */
data class OrderVoucherCardModel(
    // 配送类型
    val shippingType: Int,
    // voucher信息
    val data: PreOrderVoucherInfoEntity?,
    // 当前选定voucher商家的packageId
    val merchantCouponPackageId: String?,
)
