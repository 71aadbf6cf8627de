/*
 * Maps deal apps to Android package ids; the device helper checks each package and reports the
 * appName of installed ones.
 */
package com.ca.jalvabex.customer.app.device.bizfriend

enum class DealMoonAppEnum(val appName: String, val packageName: String) {
    DealmoonUK("DealmoonUK", "uk.co.com.dealmoon.android"),
    DealmoonAU("DealmoonAU", "au.com.dealmoon.android"),
    DealmoonCA("DealmoonCA", "ca.com.dealmoon.android"),
    DealmoonNorthAm("DealmoonNorthAm", "com.dealmoon.android"),
    /**
     * Names from here on are lowercase and are reported exactly as written.
     */
    SLICKDEALS("slickdeals", "net.slickdeals.android"),
    RAKUTEN("rakuten", "com.ebates"),
}
