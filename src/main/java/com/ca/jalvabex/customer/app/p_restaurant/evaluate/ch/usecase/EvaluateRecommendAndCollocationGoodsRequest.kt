/*
 * Carries the restaurant, shipping type, cart, sn, goods ids and an optional source, and the same
 * object is sent to both the recommend and collocation goods queries.
 */
package com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.usecase

import ca.jalvabex.common.base.request.BaseRequest

class EvaluateRecommendAndCollocationGoodsRequest(
    var restaurantId: String?,
    var shippingType: String?,

    var cartId: String?,
    var sn: String?,
    var goodsIdList: MutableList<String>?,
    var source: String? = null
) : BaseRequest()
