/*
 * Read-only contract of nullable banner fields; MarketingAdsBannerModel implements it and adds its
 * own display fields.
 */
package com.ca.jalvabex.model.marketingads

interface BaseMarketingAdsBannerModel {

    val bannerType: String?
    val channel: String?
    val popularizePlanId: String?
    val popularizePlanType: String?
    val materialId: String?
    val photoLink: String?
    val skipLink: String?
    val reportLinks: List<String>?
    val idempotent: String?
}
