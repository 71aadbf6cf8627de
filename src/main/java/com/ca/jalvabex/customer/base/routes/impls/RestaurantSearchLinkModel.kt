/*
 * Holds four nullable strings; the generated copy can change any subset of them and keeps the
 * rest.
 */
package com.ca.jalvabex.customer.base.routes.impls

data class RestaurantSearchLinkModel(
    val trackSource: String?,
    val pageSource: String?,
    val themeCode: String?,
    val scene: String?
)
