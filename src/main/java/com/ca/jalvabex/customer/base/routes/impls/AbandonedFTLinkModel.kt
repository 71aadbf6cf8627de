/*
 * Carries a parsed web URL with its title, display and login flags.
 */
package com.ca.jalvabex.customer.base.routes.impls

data class AbandonedFTLinkModel(
    val link: String?,
    val title: String? = null,
    val lucency: Boolean = false,
    val isFullScreen :Boolean = false,
    val needLogin : Boolean = false
)
