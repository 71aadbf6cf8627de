/*
 * Lists the style tag kinds, each keyed by an uppercase string equal to its name.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module

enum class StyleTagsType(val style: String) {
    MUST_EAT("MUST_EAT"), // 必吃标签
    REGIONAL_RANK("REGIONAL_RANK"), // 排行榜
    PROMOTION_LABEL("PROMOTION_LABEL"), // 促销标签
    POINTS("POINTS"), // 积分标签
    FEE_RANK("FEE_RANK"),
}
