/*
 * Request body holding only a nullable keyword for banner search.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.usecase

import ca.jalvabex.common.base.request.BaseRequest

class RestaurantDailySpecialOfferBannerSearchRequest constructor(val keyword: String?) :
    BaseRequest() {
}
