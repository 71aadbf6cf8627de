/*
 * Holds a web link's URL and title, plus a lucency flag that cannot be null.
 */
package com.ca.jalvabex.customer.base.routes.impls

data class H5InteractionWebRouteLinkModel(
    val url : String?,
    val title : String?,
    val lucency : Boolean
)
