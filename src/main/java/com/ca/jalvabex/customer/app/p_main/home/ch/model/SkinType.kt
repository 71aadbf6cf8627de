/*
 * Maps each skin to the code string compared against ShopBlockDataVoBean.skinCode.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.model

enum class SkinType(val type: String) {
    PINK_SKIN("pinkSkin"), //粉色皮肤
    YELLOW_SKIN("yellowSkin"), //黄色皮肤
}
