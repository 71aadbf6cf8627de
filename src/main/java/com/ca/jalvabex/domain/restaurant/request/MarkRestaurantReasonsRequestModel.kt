package com.ca.jalvabex.domain.restaurant.request

import ca.jalvabex.common.base.request.BaseRequest

/**
 *标记不喜欢接口model
 */
class MarkRestaurantReasonsRequestModel(
    val shopId : String?,
    val reason : String?,
    val isAd: Boolean?
) : BaseRequest()
