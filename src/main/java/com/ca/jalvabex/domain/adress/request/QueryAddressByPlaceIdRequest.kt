/*
 * Pairs a nullable place ID with a nullable full-address string.
 */
package com.ca.jalvabex.domain.adress.request

data class QueryAddressByPlaceIdRequest(val placeId:String?,val fullAddress:String?)
