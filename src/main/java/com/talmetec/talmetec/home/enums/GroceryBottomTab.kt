/*
 * Defines the grocery section's bottom tabs. Each tab pairs an active and a normal drawable icon
 * with a string resource for its name.
 */
package com.talmetec.talmetec.home.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.talmetec.talmetec.R

enum class GroceryBottomTab(
    @DrawableRes val activeIcon: Int,
    @DrawableRes val normalIcon: Int,
    @StringRes val nameRes: Int
) {
    HOME(R.drawable.tab_icon_grocery_home_active, R.drawable.tab_icon_grocery_home_normal, R.string.home),
    CATEGORY(R.drawable.tab_icon_grocery_category_active, R.drawable.tab_icon_grocery_category_normal, R.string.category)
}
