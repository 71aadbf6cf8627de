package com.ca.jalvabex.model.order.create

/**
 * Placeholder token marked by ampersands on both sides, meant to be replaced inside text.
 */
const val PICK_UP_DISTANCE = "&distance&"

/**
 * 散账逻辑时 ，点击submit checkPageSource 值
 */
const val CHECK_PAGE_SOURCE_DETAIL = "MERCHANT_DETAIL_PAGE"

/**
 *
 * 拼单逻辑时 ，点击submit checkPageSource 值
 */
const val CHECK_PAGE_SOURCE_BULK = "CHOOSE_GROUP_PAGE"
