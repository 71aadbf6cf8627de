/*
 * Names three kinds of map positioning, each paired with a fixed action string.
 */
package com.ca.jalvabex.address.create.view.activity

/**
 * 地址定位类型
 */
enum class AddressMapLatLngAction(val action: String) {
    INIT_POINT("initPoint"),
    MOVE_MAP_POINT("moveMapPoint"),
    RELOCATION_POINT("relocationPoint")
}
