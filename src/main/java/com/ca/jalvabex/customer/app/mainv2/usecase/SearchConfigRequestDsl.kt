package com.ca.jalvabex.customer.app.mainv2.usecase

/**
 * Builder used inside the SearchConfigV3UseCase request lambda; each call returns the builder so
 * calls can chain.
 */
interface SearchConfigRequestDsl {

    fun location(lat: Double?, lng: Double?): SearchConfigRequestDsl
    fun placeId(placeId: String?): SearchConfigRequestDsl
    fun cityName(cityName: String?): SearchConfigRequestDsl
    fun addressId(addressId: String?): SearchConfigRequestDsl
    fun matchUser(matchUser: Int): SearchConfigRequestDsl
    fun locationState(locationState: Int): SearchConfigRequestDsl
    fun cityId(cityId: String?): SearchConfigRequestDsl
}
