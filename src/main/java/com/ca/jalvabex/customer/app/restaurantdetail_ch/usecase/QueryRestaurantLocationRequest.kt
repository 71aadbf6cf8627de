package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

import ca.jalvabex.common.base.request.BaseRequest

/**
 * Description:通过当前定位查询商家位置信息
 */
class QueryRestaurantLocationRequest(var rid: String? = null, var userLat: Double? = null,
                                     var userLon: Double? = null) : BaseRequest()
