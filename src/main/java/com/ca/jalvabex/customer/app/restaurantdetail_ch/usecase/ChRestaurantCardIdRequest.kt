/*
 * Request parameters holding a shipping type and restaurant id, both optional and mutable.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

import ca.jalvabex.common.base.request.BaseRequest

class ChRestaurantCardIdRequest(
    var shippingType: String? = null,
    var restaurantId: String? = null,
) : BaseRequest()
