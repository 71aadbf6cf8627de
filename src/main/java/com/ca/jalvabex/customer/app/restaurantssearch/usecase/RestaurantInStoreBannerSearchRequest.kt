/*
 * Request holding one nullable searchKeyword on top of BaseRequest.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.usecase

import ca.jalvabex.common.base.request.BaseRequest

class RestaurantInStoreBannerSearchRequest constructor(val searchKeyword: String?) : BaseRequest() {

}
