/*
 * Banner image sizes, each carrying a mode string equal to its name.
 */
package com.ca.jalvabex.model.marketingads

enum class PaySuccessBannerImageMode(val mode: String) {
    LARGE("LARGE"), SMALL("SMALL")
}
