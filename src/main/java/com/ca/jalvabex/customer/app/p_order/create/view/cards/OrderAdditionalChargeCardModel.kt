package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.model.order.create.PreOrderAdditionalChargeEntity

/**
 * 优惠卡片、页卡片和附加费的数据对象
 *
 * @property couponCardModel 外卖卷
 * @property voucherCardModel 优惠劵
 * @property additionChargeList 附加费数据
 */
data class OrderAdditionalChargeCardModel(
    val couponCardModel: OrderCouponCardModel?,
    val voucherCardModel: OrderVoucherCardModel?,
    val additionChargeList: List<PreOrderAdditionalChargeEntity>?,
)
