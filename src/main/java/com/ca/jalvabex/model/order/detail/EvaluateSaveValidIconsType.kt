/*
 * Names the two score kinds by the string that an icon's type holds.
 */
package com.ca.jalvabex.model.order.detail

enum class EvaluateSaveValidIconsType(val type: String) {
    MERCHANT_SCORE("MERCHANT_SCORE"), //商户评分
    PLATFORM_SCORE("PLATFORM_SCORE") //平台评分
}
