package com.ca.jalvabex.customer.app.order.customerview

import com.ca.jalvabex.model.order.create.PreOrderVoucherInfoEntity

/**
 * voucher part entity
 */
data class VoucherCardModel(
    val shippingType: Int,
    val data: PreOrderVoucherInfoEntity?,
    val merchantCouponPackageId: String?
)
