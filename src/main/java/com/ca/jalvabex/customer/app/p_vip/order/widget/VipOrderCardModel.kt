package com.ca.jalvabex.customer.app.p_vip.order.widget

import com.ca.jalvabex.customer.app.order.model.OrderCouponInfoEntity
import com.ca.jalvabex.model.order.create.OrderVipFreeTrialModel
import com.ca.jalvabex.model.vip.OrderVipData

/**
 * description OrderVipCard model
 */
class VipOrderCardModel(val orderVipData: OrderVipData?,
                        val shippingType: Int?,
                        val coupon: OrderCouponInfoEntity?,
                        val desc: OrderVipFreeTrialModel?)
