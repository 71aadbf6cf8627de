/*
 * Lists the ad providers, each with a desc label string.
 */
package ca.jalvabex.common.ui.marketingads.enums

/**
 *@Description: 广告商
 *
 */
enum class MarketingAdsChannel(val desc: String) {
    DCM("DCM"),
    MATICOO_BANNER("Z_MATICOO")
}
