/*
 * Carries one landing banner's image URL, an optional link and a default coefficient.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

data class ErrandLandingBannerViewData(
    val url: String?,
    val link: String? = null,
    val bannerCoefficient: Double = 0.1965811966
)
