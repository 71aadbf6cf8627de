/*
 * Lists the building types an address can have, pairing each numeric type code with a label
 * string, an icon drawable and a prompt-dialog title resource. findBuildingType turns a stored
 * code back into an entry. findSupportBuildingTypes returns every entry in declaration order.
 */
package com.ca.jalvabex.address.create.model

import ca.jalvabex.android.address.R

/**
 * 文件描述：建筑类型
 */
enum class BuildingTypeEnum(
    val type: Int,
    val desc: Int,
    val icon: Int,
    val promptTitle: Int
) {
    /**
     * Declaration order, not the type code, sets the entries order, so HOUSE (2) comes before FLAT
     * (1). HOUSE and OTHER use 0 for promptTitle, meaning no title resource is set.
     */
    HOUSE(
            2,
            R.string.address_detail_building_type_house,
            R.drawable.resources_common_building_type_house,
                    0),
    FLAT(
                1,
            R.string.address_detail_building_type_flat,
                R.drawable.resources_common_building_type_flat,
            R.string.address_detail_building_type_prompt_dialog_flat_title),
    OFFICE(
            3,
            R.string.address_detail_building_type_office,
            R.drawable.resources_common_building_type_office,
                    R.string.address_detail_building_type_prompt_dialog_office_title),
    HOTEL(
                4,
            R.string.address_detail_building_type_hotel,
                R.drawable.resources_common_building_type_hotel,
            R.string.address_detail_building_type_prompt_dialog_hotel_title),
    OTHER(
        0,
            R.string.address_detail_building_type_other,
            R.drawable.resources_common_building_type_other,
                    0)
    ;

}

/**
 * 按类型值找建筑类型，找不到时为 OTHER
 */
fun findBuildingType(type: Int): BuildingTypeEnum {
    // Codes that match no entry fall back to OTHER. For example, 7 returns OTHER, and so does 0,
    // which is OTHER's own code.
    return BuildingTypeEnum.entries.find { it.type == type } ?: BuildingTypeEnum.OTHER
}

/**
 * 可选的建筑类型，按声明顺序
 */
fun findSupportBuildingTypes(): List<BuildingTypeEnum> {
    // Returns all five entries, with OTHER last.
    return BuildingTypeEnum.entries
}
