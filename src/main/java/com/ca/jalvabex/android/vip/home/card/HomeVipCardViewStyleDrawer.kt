/*
 * Defines the skeleton for styling the home VIP card. drawStyle runs the five tier-specific hooks
 * in a fixed order. drawVipProgressEndStyle stays outside that sequence so the progress callback
 * can call it, and Factory maps an integer level to a drawer.
 */
package com.ca.jalvabex.android.vip.home.card

import ca.jalvabex.android.login.databinding.VipHomeCardLayoutBinding

abstract class HomeVipCardViewStyleDrawer(
    private val viewBinding: VipHomeCardLayoutBinding
) {
    fun drawStyle() {
        drawCardBackground()
        drawCardTitleViewStyle()
        drawVipLogoViewStyle()
        drawViewInterestStyle()
        drawProgressStyle()
    }

    abstract fun drawCardBackground()

    abstract fun drawVipLogoViewStyle()

    abstract fun drawCardTitleViewStyle()

    abstract fun drawViewInterestStyle()

    abstract fun drawProgressStyle()

    abstract fun drawVipProgressEndStyle(isEnd: Boolean)

    fun interface Factory {
        fun create(level: Int): HomeVipCardViewStyleDrawer
    }
}
