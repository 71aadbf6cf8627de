/*
 * Status predicate that compares each value with the DELETED constant's value.
 */
package com.ca.jalvabex.customer.app.market.home.presenter

import com.ca.jalvabex.customer.app.AppConstants

/** Accepts every restaurant status except deleted. */
internal object RequestRestaurantDetailStatusFilter : (Int) -> Boolean {
    override fun invoke(status: Int): Boolean = AppConstants.RestaurantStatus.DELETED.value != status
}
