/*
 * Lists city-selection behaviours to report, each carrying the lowercase string sent as its type.
 */
package com.ca.jalvabex.address.change.model

enum class SelectCityBehaviorType(val type: String) {

    /**
     * 处于弹窗状态
     */
    POP_UPS("pop_ups"),

    /**
     * 首次浏览
     */
    BROWSE_FIRST("browse_first"),

    /**
     * 选择地址
     */
    CHOOSE_ADDRESS("choose_address"),

    /**
     * 选择空白区域
     */
    CLICK_EMPTY("click_empty"),
}
