/*
 * Holds the page number and session id sent when querying the favourite list.
 */
package com.ca.jalvabex.customer.app.p_restaurant.favorite.ch.usecase

import ca.jalvabex.common.base.request.BaseRequest

class RestaurantFavouriteListRequest(
    var page: Int?,//第几页
    var sessionId:String?// 分页唯一标识
) : BaseRequest()
