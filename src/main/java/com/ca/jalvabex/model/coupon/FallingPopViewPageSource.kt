/*
 * Names the pages that can show a falling pop view, each paired with the string in its type field.
 */
package com.ca.jalvabex.model.coupon

enum class FallingPopViewPageSource(val type: String) {
    FALLING_PAGE_HOME("home"),

    FALLING_PAGE_MINE("mine"),

    FALLING_PAGE_TAKEOUT_LIST("takeoutList"),

    FALLING_PAGE_SELF_LIST("pickList"),

    FALLING_PAGE_ORDER_LIST("orderList"),

    FALLING_PAGE_SEARCH_TAKEOUT("searchTakeout"),
    FALLING_PAGE_SEARCH_SELF("searchPick"),

    FALLING_PAGE_ORDER_DETAIL("orderDetail"),

    /**
     * order pay success page coupon
     */
    FALLING_PAGE_ORDER_PAY_SUCCESS("orderPaySuccess");


}
