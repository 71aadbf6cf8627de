package com.ca.jalvabex.model.restaurant.evaluate.request

import ca.jalvabex.common.base.request.BaseRequest

/**
 * 请求商品评价筛选分类
 */
class GoodsEvaluateFilterRequest(
    val restaurantId: String? = null,
    val goodsId: String? = null
) : BaseRequest()
