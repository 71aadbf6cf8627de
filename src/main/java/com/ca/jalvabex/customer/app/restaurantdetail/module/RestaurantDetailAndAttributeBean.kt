/*
 * Pairs a restaurant detail bean with its discount bean so both travel as one value; either may be
 * absent and defaults to null.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module

import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean

data class RestaurantDetailAndAttributeBean(val restaurantBean: ChRestaurantDetailBean? = null,
                                            val attributeBean: ChRestaurantDetailDiscountBean? = null
                                            )
