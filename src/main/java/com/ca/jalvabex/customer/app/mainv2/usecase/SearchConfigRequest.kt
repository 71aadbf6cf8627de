package com.ca.jalvabex.customer.app.mainv2.usecase

import com.ca.jalvabex.model.common.LocationStateEnum

/**
 * Collects request fields through the DSL; fields left unset stay null and are later dropped.
 */
internal class SearchConfigRequest : SearchConfigRequestDsl {

    private var lat: Double? = null
    private var lng: Double? = null
    private var placeId: String? = null
    private var cityName: String? = null
    private var addressId: String? = null
    /**
     * Always present in the map, since it is not nullable; defaults to 0.
     */
    private var matchUser: Int = 0
    /**
     * Defaults to LOCATION_STATUS_ENUM_3 when the caller does not set a state.
     */
    private var locationState: Int = LocationStateEnum.LOCATION_STATUS_ENUM_3.state
    private var cityId: String? = null

    /**
     * Sets lat and lng together; passing null for one leaves that field out of the request.
     */
    override fun location(lat: Double?, lng: Double?): SearchConfigRequestDsl = apply {
        this.lat = lat
        this.lng = lng
    }

    override fun placeId(placeId: String?): SearchConfigRequestDsl = apply {
        this.placeId = placeId
    }

    override fun cityName(cityName: String?): SearchConfigRequestDsl = apply {
        this.cityName = cityName
    }

    override fun addressId(addressId: String?): SearchConfigRequestDsl = apply {
        this.addressId = addressId
    }

    override fun matchUser(matchUser: Int): SearchConfigRequestDsl = apply {
        this.matchUser = matchUser
    }

    override fun locationState(locationState: Int): SearchConfigRequestDsl = apply {
        this.locationState = locationState
    }

    override fun cityId(cityId: String?): SearchConfigRequestDsl = apply {
        this.cityId = cityId
    }
    /**
     * Keys here are the query parameter names sent to the search config API.
     */
    fun toRequestMap(): Map<String, Any?> {
        return mapOf(
            "lat" to lat,
            "lng" to lng,
            "placeId" to placeId,
            "cityName" to cityName,
            "addressId" to addressId,
            "matchUser" to matchUser,
            "locationState" to locationState,
            "cityId" to cityId,
        )
    }
}
