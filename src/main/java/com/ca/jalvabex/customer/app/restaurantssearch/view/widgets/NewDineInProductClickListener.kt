/*
 * Receives the detail link, possibly null, of a tapped dine-in product.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.widgets

interface NewDineInProductClickListener {
    fun onProductClick(productLink: String?)
}
