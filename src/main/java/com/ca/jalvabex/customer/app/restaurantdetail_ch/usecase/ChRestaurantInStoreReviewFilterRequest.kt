package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

import ca.jalvabex.common.base.request.BaseRequest

/**
 * 商户评论筛选项
 */
class ChRestaurantInStoreReviewFilterRequest(
    val restaurantId: String?
) : BaseRequest()
