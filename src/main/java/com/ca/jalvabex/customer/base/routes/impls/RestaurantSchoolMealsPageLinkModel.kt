/*
 * Holds three nullable string identifiers, any or all of which may be null.
 */
package com.ca.jalvabex.customer.base.routes.impls

data class RestaurantSchoolMealsPageLinkModel(
    val rTraceId: String?,
    val gTraceId: String?,
    val institutionId: String?
)
