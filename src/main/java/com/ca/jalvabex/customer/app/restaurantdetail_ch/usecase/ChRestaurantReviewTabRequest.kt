/*
 * Carries the restaurant id used to query its review tab.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

import ca.jalvabex.common.base.request.BaseRequest

class ChRestaurantReviewTabRequest(val id:String?) : BaseRequest()
