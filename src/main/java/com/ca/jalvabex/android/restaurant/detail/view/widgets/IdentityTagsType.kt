/*
 * Maps each tag kind to the integer code stored in IdentityTagsInfo.type.
 */
package com.ca.jalvabex.android.restaurant.detail.view.widgets

enum class IdentityTagsType(val type: Int) {
    // 评分星星
    STARS(1),
    // 人均和分类
    PER_CAPITA_AND_CATEGORY(2),
    // 是否有宣传标签和正向维度排名
    PUBLICIZE(3),
    // 商家是否支持隐私包装
    PRIVACY_PACKAGING(4),
}
