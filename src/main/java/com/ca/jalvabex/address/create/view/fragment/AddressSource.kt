/*
 * Names where an address came from: keyword search, map picking or editing.
 */
package com.ca.jalvabex.address.create.view.fragment

/**
 * 地址来源
 *
 */
enum class AddressSource(val source: String) {

    KEYWORD_RESULT("keywordResult"),//搜索结果地址
    MAP_RESULT("mapResult"),//地图选址
    EDIT_RESULT("editResult"),//编辑地址
}
