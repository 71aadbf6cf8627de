/*
 * Names the string keys that tag each extra address form field; getType returns that key.
 */
package com.ca.jalvabex.address.create.model

enum class AddressExtraParamsKeyEnum(private val type: String) {
    //业务名称
    BUILDING_NAME("buildingName"),

    //楼层号
    BUILDING_INSIDE("buildingInside"),

    //地址补充
    ADDRESS_SUPPLEMENT("addressSupplement"),

    //门铃编码
    BUZZ_CODE("buzzcode"),

    //房间号
    UNIT_NUMBER("unitnumber");

    fun getType() = type

}
