/*
 * Template for styling a VIP level card: drawCardStyle runs eight abstract steps in a fixed order,
 * and each subclass supplies the resources for one card look.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import ca.jalvabex.android.login.databinding.VipDetailLevelCardLayoutBinding

abstract class VipLevelCardViewStyleDrawer(private val viewBinding: VipDetailLevelCardLayoutBinding) {

    abstract fun drawCardViewBackground()

    abstract fun drawVipLevelLogos()

    abstract fun drawVipTitleStyle()

    abstract fun drawVipSubTitleStyle()

    abstract fun drawVipProgressStyle()

    abstract fun drawVipDescStyle()

    abstract fun drawVipManagerStyle()

    abstract fun drawVipCashbackStyle()

    fun drawCardStyle() {
        drawCardViewBackground()
        drawVipLevelLogos()
        drawVipTitleStyle()
        drawVipSubTitleStyle()
        drawVipProgressStyle()
        drawVipDescStyle()
        drawVipManagerStyle()
        drawVipCashbackStyle()
    }


    /**
     * Chooses a drawer from the level and whether levels are open; a null result means no drawer
     * fits, so callers must skip styling.
     */
    interface Factory{

        fun create(
            level: Int,
            openVipLevel: Boolean,
            viewBinding: VipDetailLevelCardLayoutBinding,
        ): VipLevelCardViewStyleDrawer?


    }
}
