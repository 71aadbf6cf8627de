/*
 * Carries the ids to unfavourite and the page to reload, which defaults to 1.
 */
package com.ca.jalvabex.customer.app.p_restaurant.favorite.ch.usecase

import ca.jalvabex.common.base.request.BaseRequest

class CancelRestaurantFavouriteListRequest(
        val shopIds: List<String>,//想要取消的收藏的餐馆展示id的集合
        val page: Int = 1
    ) : BaseRequest()
