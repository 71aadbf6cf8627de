/*
 * Declares chainable setters for an address save request: each method takes one value and returns
 * a SaveAddressRequestBuilder, so calls can be strung together. In SaveAddressRequest, every
 * method writes into that same instance and returns it. The restaurantId, bulkSn, batchCode and
 * confirm methods store their values on that class's checker object rather than on its own fields.
 * The interface has no getters or build step, so the implementing object itself is what gets
 * passed on once filled.
 */
package com.ca.jalvabex.model.address.request

import com.ca.jalvabex.model.address.IsForOtherAnnotation

@SaveAddressRequestDsl
interface SaveAddressRequestBuilder {

    fun id(id: String?): SaveAddressRequestBuilder

    fun businessAddress(businessAddress: String?): SaveAddressRequestBuilder

    fun detailAddress(detailAddress: String?): SaveAddressRequestBuilder

    fun fullAddress(fullAddress: String?): SaveAddressRequestBuilder

    fun latitude(latitude: Double?): SaveAddressRequestBuilder

    fun longitude(longitude: Double?): SaveAddressRequestBuilder

    fun placeId(placeId: String?): SaveAddressRequestBuilder

    fun unitNumber(unitNumber: String?): SaveAddressRequestBuilder

    fun buzzCode(buzzCode: String?): SaveAddressRequestBuilder

    fun mobileCountryName(mobileCountryName: String?): SaveAddressRequestBuilder

    fun mobile(mobile: String?): SaveAddressRequestBuilder

    fun name(name: String?): SaveAddressRequestBuilder

    fun isOther(@IsForOtherAnnotation isOther: Int): SaveAddressRequestBuilder

    fun ownerMobileCountryName(ownerMobileCountryName: String?): SaveAddressRequestBuilder

    fun ownerMobile(ownerMobile: String?): SaveAddressRequestBuilder

    fun addressNote(addressNote: String?): SaveAddressRequestBuilder

    fun addressSource(addressSource: String?): SaveAddressRequestBuilder

    /**
     * In SaveAddressRequest, this method and the following seven write into the checker object
     * rather than into top-level fields.
     */
    fun restaurantId(restaurantId: String?): SaveAddressRequestBuilder

    fun bulkSn(bulkSn: String?): SaveAddressRequestBuilder

    /**
     * The parameter is named bulkCode, but the shown implementation stores it as
     * checker.batchCode.
     */
    fun batchCode(bulkCode: String?): SaveAddressRequestBuilder

    fun checkAmbiguationConfirm(checkAmbiguationConfirm: Boolean): SaveAddressRequestBuilder

    fun shippingType(shippingType: String?): SaveAddressRequestBuilder

    fun addressConfirm(addressConfirm: Boolean): SaveAddressRequestBuilder

    fun phoneConfirm(phoneConfirm: Boolean): SaveAddressRequestBuilder

    fun checkInRangeConfirm(checkInRangeConfirm: Boolean): SaveAddressRequestBuilder

    /**
     * Takes a non-null Int, so the builder can set a building type but cannot clear it.
     */
    fun buildingType(buildingType: Int): SaveAddressRequestBuilder

    fun buildingName(buildingName: String?): SaveAddressRequestBuilder

    fun buildingInside(buildingInside: String?): SaveAddressRequestBuilder

    fun addressSupplement(addressSupplement: String?): SaveAddressRequestBuilder

    fun addressTag(addressTag: String?): SaveAddressRequestBuilder

    /**
     * The shown implementation stores this flag as 1 for true and 0 for false.
     */
    fun arriveCallUp(arriveCallUp: Boolean): SaveAddressRequestBuilder

    /**
     * This is the only String setter here whose parameter is non-null.
     */
    fun receivingWay(receivingWay: String): SaveAddressRequestBuilder

    fun addressPhotos(addressPhotos: List<String>?): SaveAddressRequestBuilder

    fun gender(gender: String?): SaveAddressRequestBuilder

    fun visitTime(visitTime: Long?): SaveAddressRequestBuilder

    fun resultSource(resultSource: String?): SaveAddressRequestBuilder

    fun userLat(userLat: Double?): SaveAddressRequestBuilder

    fun userLon(userLon: Double?): SaveAddressRequestBuilder

    fun ambiguousType(ambiguousType: String?): SaveAddressRequestBuilder
}
