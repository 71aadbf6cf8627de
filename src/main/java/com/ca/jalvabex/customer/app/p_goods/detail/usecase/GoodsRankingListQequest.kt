/*
 * Carries the ranking list query parameters; all four fields are nullable and define data class
 * equality.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.usecase

data class GoodsRankingListQequest(val restaurantId:String?,val shippingType:Int?,
                                   val rankSource:String?,
                                   val snId:String?)
