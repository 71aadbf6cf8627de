/*
 * Immutable request holding the coordinates, building type and optional delivery option type for
 * GetReceivingWayUseCase.
 */
package com.ca.jalvabex.domain.search.request

import ca.jalvabex.common.base.request.BaseRequest

data class ReceivingWayRequestModel(val latitude: Double,val longitude: Double,val buildingType: Int,val deliveryOptionType: String?): BaseRequest() {
}
