package com.ca.jalvabex.model.good.home

/**
 * 每日特价类型
 */
enum class DailyType(val type: String) {
    /**
     * type holds the styleType string that HomeDailySpecialDealsBean.isShrinkType compares
     * against.
     */
    NORMAL("0"),//正常类型
    SHRINK("1")//缩略图类型
}
