/*
 * Holds the page number and optional category, goods and restaurant filters for one
 * evaluation-list query.
 */
package com.ca.jalvabex.domain.orders

import ca.jalvabex.common.base.request.BaseRequest

data class GoodsEvaluateListRequest(
    val page: Int,
    val categoryId: String?,
    val goodsId: String?,
    val restaurantId: String?
    ): BaseRequest()
