/*
 * Request for a restaurant score lookup; the restaurant id is required and non-null.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

import ca.jalvabex.common.base.request.BaseRequest

data class RestaurantScoreRequest(val restaurantId: String) : BaseRequest()
