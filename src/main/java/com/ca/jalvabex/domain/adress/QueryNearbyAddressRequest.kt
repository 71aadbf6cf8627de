/*
 * Carries the coordinates for a nearby-address query, and both default to 0.0.
 */
package com.ca.jalvabex.domain.adress

import ca.jalvabex.common.base.request.BaseRequest

data class QueryNearbyAddressRequest(val lat: Double = 0.0, val lon: Double = 0.0) : BaseRequest()
