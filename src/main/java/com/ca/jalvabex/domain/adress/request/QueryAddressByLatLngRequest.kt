/*
 * Holds the inputs for an address lookup by coordinates: the lat/lon to query, a search type, an
 * action string, an optional address list defaulting to null, and separate nullable user
 * coordinates.
 */
package com.ca.jalvabex.domain.adress.request

import com.jalvabex.ca.dapter.multi.MultiTypeItemData

class QueryAddressByLatLngRequest(val lat: Double,
                                  val lon:Double,
                                  val cityCenterSearchType:Int,
                                  val requestAction:String,
                                  val addressList: List<MultiTypeItemData<*>>?= null,
                                  val userLat:Double?,  // 原始的位置信息，为了做埋点
                                  val userLon:Double?)
