package com.ca.jalvabex.customer.app.p_restaurant.detail.model

import ca.jalvabex.common.base.request.BaseRequest

/**
 * 查询优惠券可用的product
 */
data class ProductCouponRequest(
        /**
         * 餐厅id
          */
        val restaurantId: String?,
        /**
         * 配送方式
         */
        val shippingType: String?,
        /**
         * 购物车id
         */
        val cartId: String?,
        /**
         * 优惠券id
         */
        val couponId: String?,
        /**
         * 商品id
         */
        val goodsId: String?
):BaseRequest()
