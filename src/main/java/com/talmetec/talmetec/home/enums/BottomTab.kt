package com.talmetec.talmetec.home.enums

/**
 * A tab of a bottom bar: one of the main screen's tabs, or one of the grocery screen's.
 */
sealed class BottomTab {
    data class Home(val homeTab: HomeTab) : BottomTab()
    data class GroceryTab(val tab: GroceryBottomTab) : BottomTab()
}
