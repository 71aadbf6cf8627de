/*
 * Mutable request for restaurant detail attributes; every field defaults to null, so callers may
 * set any subset.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

import ca.jalvabex.common.base.request.BaseRequest

class QueryRestaurantDetailAttributeRequest(var id: String? = null, var shippingType: String? = null,
                                            var sn: String? = null, var rTraceId:String? = null) : BaseRequest()
