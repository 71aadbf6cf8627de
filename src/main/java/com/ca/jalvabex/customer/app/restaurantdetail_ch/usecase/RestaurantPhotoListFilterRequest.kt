/*
 * Holds the restaurant id for the photo filter query; the id may be null.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

import ca.jalvabex.common.base.request.BaseRequest

class RestaurantPhotoListFilterRequest(
    val restaurantId: String?
) : BaseRequest()
