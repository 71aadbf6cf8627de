/*
 * Wraps a plain lambda as a LiveData Observer. Equality and hashing both delegate to the wrapped
 * function, so two wrappers built around the same lambda instance match wherever observers are
 * compared with equals.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view

import androidx.lifecycle.Observer

internal class RestaurantDetailChObserver(private val function: (value: Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function(value)
    }

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean {
        return other is RestaurantDetailChObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
