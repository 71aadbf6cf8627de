package com.ca.jalvabex.model.restaurant.evaluate.request

import ca.jalvabex.common.base.request.BaseRequest

/**
 * 请求评价列表
 */
class GoodsEvaluateListRequest(
    val page: Int,
    val categoryId: String?,
    val goodsId: String?,
    val restaurantId: String?
) : BaseRequest()
