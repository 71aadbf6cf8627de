/*
 * Pairs a web link URL with an extra string, both nullable.
 */
package com.ca.jalvabex.customer.base.routes.impls

data class HybridWebRouteLinkModel(
    val url : String?,
    val extra : String?
)
