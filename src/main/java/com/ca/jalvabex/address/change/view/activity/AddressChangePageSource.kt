/*
 * Names the pages an address change can come from, each paired with the string kept in source.
 */
package com.ca.jalvabex.address.change.view.activity

enum class AddressChangePageSource(val source: String) {
    HOME("home"),
    HOME_UN_OPEN_SERVICE("homeUnOpenService"),
    GROUP_DELIVERY_PAGE("groupDeliveryPage"),
    PICK_UP_PAGE("pickUpPage"),
    CHAIN_STORE_BRAND("brandStorePage"),
    UNKNOWN("unknown")
}
