package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

/**
 * Marks an Int that holds a restaurant shipping type; it is only a source-level marker.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ShippingTypes
