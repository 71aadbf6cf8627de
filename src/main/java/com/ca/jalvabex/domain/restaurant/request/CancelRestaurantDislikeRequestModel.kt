package com.ca.jalvabex.domain.restaurant.request

import ca.jalvabex.common.base.request.BaseRequest

/**
 * 取消标记不喜欢接口model
 */
class CancelRestaurantDislikeRequestModel(
    val shopId : String?,
    val isAd: Boolean?
) : BaseRequest()
