/*
 * Names three page origins, each paired with a fixed string identifier in source.
 */
package com.ca.jalvabex.address.create.view.activity

/**
 * 页面来源
 */
enum class AddressCreatePageSource(val source: String) {
    USER_ADDRESS("userAddress"),
    CREATE_ORDER("createOrder"),
    MODIFY_ORDER_ADDRESS("modifyOrderAddress");
}
