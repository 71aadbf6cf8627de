/*
 * Defines the home tabs in declaration order. Each tab holds drawable ids for its active and
 * normal icon states. DINE_IN uses the party-named drawable pair.
 */
package com.talmetec.talmetec.home.enums

import androidx.annotation.DrawableRes
import com.talmetec.talmetec.R

enum class HomeTab(
    @DrawableRes val activeIcon: Int,
    @DrawableRes val normalIcon: Int
) {
    DELIVERY(R.drawable.tab_icon_delivery_active, R.drawable.tab_icon_delivery_normal),
    PICKUP(R.drawable.tab_icon_pickup_active, R.drawable.tab_icon_pickup_normal),
    GROCERY(R.drawable.tab_icon_grocery_active, R.drawable.tab_icon_grocery_normal),
    DINE_IN(R.drawable.tab_icon_party_active, R.drawable.tab_icon_party_normal),
    LUNCH(R.drawable.tab_icon_lunch_active, R.drawable.tab_icon_lunch_normal),
    WALLET(R.drawable.tab_icon_wallet_active, R.drawable.tab_icon_wallet_normal)
}
